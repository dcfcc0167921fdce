/*
 * Builds one error report and sends it as XML over JMS. Each setter passes its value straight into
 * a single ErrorHandlerRequest. log() wraps that request as the only item of an
 * ErrorHandlerRequests, marshals it to an XML string with Castor, and hands the string to the
 * shared JMSAdapter to put on its queue. Setters may be called in any order before log(), and
 * log() never throws.
 */
package com.galririo.mdm.exceptionlogger;

import com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequest;
import com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequests;
import com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestsItem;

import java.io.StringWriter;
import java.util.Date;

import javax.jms.JMSException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * The MDMexceptionLogger handles exception logging for mdm
 * to be used by MDM components across the architecture.
 * <p>
 */
public class MDMExceptionLogger
{
	/**
	 * The one request this logger fills. Every setter writes into it and log() sends it; nothing
	 * clears it, so a second log() sends the same request again with any later changes.
	 */
	private ErrorHandlerRequest errorHandlerRequest;
	
	private void initFields()
	{
		errorHandlerRequest = null;
	}
	
	public MDMExceptionLogger()
	{
		initFields();
		// Creating the request here means no setter ever meets a null; the null from initFields is
		// overwritten at once.
		errorHandlerRequest = new ErrorHandlerRequest();
	}

	public void setAction(String action)
	{
		errorHandlerRequest.setAction(action);
		
	}

	public void setBusinessKey(String businessKey)
	{
		errorHandlerRequest.setBusinessKey(businessKey);
	}

	public void setData(Object data)
	{
		errorHandlerRequest.setData(data);
	}

	public void setDateTime(Date dateTime)
	{
		errorHandlerRequest.setCreatedDateTime(dateTime);
	}
	
	public void setDestination(String destination)
	{
		errorHandlerRequest.setDestination(destination);
	}

	public void setEnvironment(String environment)
	{
		errorHandlerRequest.setEnvironment(environment);
	}

	public void setErrorID(String errorID)
	{
		errorHandlerRequest.setErrorID(errorID);
	}

	public void setErrorMessage(String errorMessage)
	{
		errorHandlerRequest.setErrorMessage(errorMessage);
	}

	public void setErrorMessageCode(String errorMessageCode)
	{
		errorHandlerRequest.setErrorMessageCode(errorMessageCode);
	}

	public void setExchangeFormat(String exchangeFormat)
	{
		errorHandlerRequest.setExchangeFormat(exchangeFormat);
	}

	public void setGroupID(String groupID)
	{
		errorHandlerRequest.setGroupID(groupID);
	}

	public void setInputData(String inputData)
	{
		errorHandlerRequest.setInputData(inputData);
	}

	public void setProcessID(String processID)
	{
		errorHandlerRequest.setProcessID(processID);
	}
	
	public void setTransactionID(String transactionId)
	{
		errorHandlerRequest.setTransactionID(transactionId);
	}

	public void setProcessName(String processName)
	{
		errorHandlerRequest.setProcessName(processName);
	}

	public void setRemediationQueue(String remediationQueue)
	{
		errorHandlerRequest.setRemediationQueue(remediationQueue);
	}

	public void setSource(String source)
	{
		errorHandlerRequest.setSource(source);
	}

	public void setStackTrace(String stackTrace)
	{
		errorHandlerRequest.setStackTrace(stackTrace);
	}

	public void setType(String type)
	{
		errorHandlerRequest.setType(type);
	}

	public void log()
	{
		ErrorHandlerRequests errorHandlerRequests = null;
		ErrorHandlerRequestsItem errorHandlerRequestItem = null;
		String jmsExceptionString = null;
		StringWriter stringWriter = null;
		JMSAdapter jmsAdapter = null;
		
		try
		{	
			errorHandlerRequests = new ErrorHandlerRequests();
			errorHandlerRequestItem = new ErrorHandlerRequestsItem();
			// The logger's request becomes the single item in a new list, so each log() call
			// produces exactly one request in the XML.
			errorHandlerRequestItem.setErrorHandlerRequest(errorHandlerRequest);
			errorHandlerRequests.addErrorHandlerRequestsItem(errorHandlerRequestItem);
			stringWriter = new StringWriter();
			// Castor can throw MarshalException or ValidationException here; either way nothing is
			// sent to the queue.
			errorHandlerRequests.marshal(stringWriter);
			jmsExceptionString = stringWriter.toString();
			System.out.println("[MDMException][log] The JMS exception string is " + jmsExceptionString);
			// The adapter is one instance created when JMSAdapter is first loaded. If its JNDI
			// setup failed, its factory is null, and queueSender fails with a NullPointerException
			// that the last catch prints.
			jmsAdapter = JMSAdapter.getInstance();
			jmsAdapter.queueSender(jmsExceptionString);
		}
		catch(ValidationException ve)
		{
			ve.printStackTrace();
		}
		catch(MarshalException me)
		{
			me.printStackTrace();
		}
		catch(JMSException jmse)
		{
			jmse.printStackTrace();
		}
		catch(Exception e)
		{
			// Runtime failures such as a NullPointerException land here too, so a failed log()
			// never reaches the caller.
			e.printStackTrace();
		}
	}
}
