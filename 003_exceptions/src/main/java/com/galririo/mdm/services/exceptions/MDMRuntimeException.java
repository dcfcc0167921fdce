package com.galririo.mdm.services.exceptions;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds free-form label/value pairs as its input details, where the other exceptions in this
 * package have fixed fields.
 */
public class MDMRuntimeException extends MDMException {

	/**
	 * This is the runtime exception identifier for MDM.
	 */
	private static final String ID = "GSS-MDM-00012";
	
	/**
	 * This is the runtime exception type.
	 */
	private static final String type = "RUNTIME EXCEPTION";
	
	/**
	 * This is the runtime exception severity.
	 */
	private String severity;
	
	/**
	 * This is the input data for the runtime exception.
	 */
	private Hashtable inputData;
	
	/**
	 * This method initializes the runtime exception.
	 */
	private void initialize()
	{
		this.severity = "MEDIUM";
		// Every constructor calls initialize, so inputData is never null and the other methods use
		// it without a check.
		this.inputData = new Hashtable();
	}
	
	/**
	 * This is the default constructor for the runtime exception.
	 */
	public MDMRuntimeException()
	{
		super();
		this.initialize();
	}
	
	/**
	 * This constructor takes a message.
	 * @param message the runtime exception message.
	 */
	public MDMRuntimeException(String message)
	{
		super(message);
		this.initialize();
	}
	
	/**
	 * This constructor takes a message and a cause.
	 * @param message the runtime exception message.
	 * @param cause the cause of the exception.
	 */
	public MDMRuntimeException(String message, Throwable cause)
	{
		super(message, cause);
		this.initialize();
	}
	
    /**
     * This constructor takes a message, cause, and stack trace elements.
     * @param message the runtime exception message.
     * @param cause the cause of the exception.
     * @param stackTraceElements the stack trace elements for the exception.
     */
	public MDMRuntimeException(String message, Throwable cause, StackTraceElement[] stackTraceElements)
	{
		super(message, cause);
		this.initialize();
		// This replaces the trace captured at construction with the supplied elements;
		// Throwable.setStackTrace throws NullPointerException for a null array or a null element.
		this.setStackTrace(stackTraceElements);
	}
	
    /**
     * This constructor takes a cause.
     * @param cause the cause of the exception.
     */
	public MDMRuntimeException(Throwable cause)
	{
		super(cause);
		this.initialize();
	}
	
	/**
	 * This method gets the error identifier for the runtime exception.
	 * @return the MDM runtime exception identifier.
	 */
	public String getErrorId()
	{
		return MDMRuntimeException.ID;
	}
	
	/**
	 * This method gets the input details (data values) for the runtime exception.
	 * @return the MDM runtime exception input details (data values).
	 */	
	public String getInputDetails()
	{
		String key = null;
		String value = null;
		
		Set keys = this.inputData.keySet();
		Iterator it = keys.iterator();
		String details = null;
		// Output has the form "MDMRuntimeException{[a=1][b=2]}", or "MDMRuntimeException{}" when
		// nothing was set. Hashtable iteration order is unspecified, so pairs need not appear in
		// insertion order.
		details = this.getClass().getSimpleName();
		details = details + "{";
		while(it.hasNext())
		{
			// The casts hold because setInputData is the only way to add entries and it takes
			// Strings only.
			key = (String)it.next();
			value = (String)this.inputData.get(key);
			details = details + "[" + key + "=" + value + "]";
		}
		
		details = details + "}";
		return details;
	}
	
	/**
	 * This method gets the runtime exception type.
	 * @return the MDM runtime exception type.
	 */
	public String getType()
	{
		return (MDMRuntimeException.type == null) ? "" : MDMRuntimeException.type;
	}
		
	/**
	 * This method gets the runtime exception severity.
	 * @return the MDM runtime exception severity.
	 */
	public String getSeverity()
	{
		return (this.severity == null) ? "" : this.severity;
	}
	
	/**
	 * This method sets the runtime exception severity.
	 * @param severity the MDM runtime exception severity.
	 */
	public void setSeverity(String severity)
	{
		this.severity = severity;
	}
	
	/**
	 * This method sets the runtime exception input data (data values).
	 * @param label the input data label.
	 * @param value the input data value.
	 */
	public void setInputData(String label, String value)
	{
		// Hashtable throws NullPointerException for a null label or value, and a repeated label
		// overwrites the earlier value.
		this.inputData.put(label, value);
	}

}
