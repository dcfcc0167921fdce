package com.galririo.mdm.exceptionlogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * An adapter that JMS specific implementations are put in and provide an API
 * for these JMS specific operations for other programs to call.
 * <p>
 */
public class JMSAdapter {
	/**
	 * Created eagerly when the class is initialized, so the properties load and JNDI lookups run
	 * once, on first use, in the thread that triggers it. Every caller shares this one instance.
	 */
	private static JMSAdapter jms= new JMSAdapter();
	private Context jndiContext;
	private String queueName;
	private String queueFactoryName;
	private QueueConnectionFactory queueConnectionFactory;
	private Queue queue;
	private String INITIAL_CONTEXT_FACTORY;
	private String PROVIDER_URL;
	private String SECURITY_PRINCIPAL;
	private String SECURITY_CREDENTIALS;

	/**
	 * Runs first in the constructor, so every field is null until the properties file supplies a
	 * value.
	 */
	private void initFields() {
		jndiContext= null;
		queueName= null;
		queueFactoryName= null;
		queueConnectionFactory= null;
		queue= null;
		INITIAL_CONTEXT_FACTORY= null;
		PROVIDER_URL= null;
		SECURITY_PRINCIPAL= null;
		SECURITY_CREDENTIALS= null;
	}

	private JMSAdapter() {
		/*
		 * The JNDI settings (INITIAL_CONTEXT_FACTORY, PROVIDER_URL,
		 * SECURITY_PRINCIPAL, SECURITY_CREDENTIALS) are read from
		 * exception_jms_jndi.properties, which also has 2
		 * properties(gss.mdm.exception.queueName,
		 * gss.mdm.exception.queueConnFactoryName) which are used to get
		 * queueName and queueFactoryName.
		 */
		initFields();

		Properties jmsProperties= new Properties();
		// The file is found through the current thread's context class loader, not this
		// class's own loader.
		try (InputStream jmsPropertiesStream= Thread.currentThread().getContextClassLoader().getResourceAsStream(
				"exception_jms_jndi.properties")) {
			if (jmsPropertiesStream == null) throw new FileNotFoundException("exception_jms_jndi.properties is not on the class path");
			jmsProperties.load(jmsPropertiesStream);
			INITIAL_CONTEXT_FACTORY= jmsProperties.getProperty("java.naming.factory.initial");
			PROVIDER_URL= jmsProperties.getProperty("java.naming.provider.url");
			SECURITY_PRINCIPAL= jmsProperties.getProperty("java.naming.security.principal");
			SECURITY_CREDENTIALS= jmsProperties.getProperty("java.naming.security.credentials");
			
			queueName= jmsProperties.getProperty("gss.mdm.exception.queueName");
			queueFactoryName= jmsProperties.getProperty("gss.mdm.exception.queueConnFactoryName");
			
			// The credentials value is never printed; a fixed mask takes its place in the line.
			System.out.println("[MDMExceptionLogger]Properties got are -- " + INITIAL_CONTEXT_FACTORY + " | " + PROVIDER_URL + " | " + SECURITY_PRINCIPAL + " | **** | " + queueName + " | " + queueFactoryName);
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		// create naming context
		try {
			// Hashtable accepts no null values, so all four JNDI keys must be present in the
			// properties file for these puts to succeed; else the context is not created.
			Hashtable env= new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
			env.put(Context.PROVIDER_URL, PROVIDER_URL);
			env.put(Context.SECURITY_PRINCIPAL, SECURITY_PRINCIPAL);
			env.put(Context.SECURITY_CREDENTIALS, SECURITY_CREDENTIALS);
			jndiContext= new InitialContext(env);
			System.out.println("context is" + jndiContext.toString());
		}
		catch (NamingException | NullPointerException e) {
			System.out.println("Could not create JNDI API context: " + e.toString());
			return;
		}

		// lookup the admin object from JNDI
		System.out.println("Queue name is "+queueName);
		try {
			System.out.println("trying for QConnFactory and Queue");
			// Both names come from the properties file. The factory is looked up before the queue.
			queueConnectionFactory= (QueueConnectionFactory) jndiContext.lookup(queueFactoryName);
			System.out.println("got the connection factory - " + queueConnectionFactory);
			queue= (Queue) jndiContext.lookup(queueName);
			System.out.println("found Q: " + queue.getQueueName());
		}
		catch (NamingException | NullPointerException e) {
			// A failed lookup or a missing name leaves this adapter without a queue; each send then fails.
			System.out.println("JNDI API lookup failed: " + e.toString());
		}
		catch (JMSException e) {
			e.printStackTrace();
		}
	}

	public static JMSAdapter getInstance() {
		return jms;
	}

	public void queueSender(String msg) throws JMSException {
		QueueSession queueSession= null;
		QueueConnection queueConnection= null;
		QueueSender queueSender= null;
		TextMessage message= null;
		try {
			// Each call opens and closes its own connection; nothing is pooled between messages.
			queueConnection= queueConnectionFactory.createQueueConnection();
			// The session is non-transacted, so the send takes effect without a commit. The
			// acknowledge mode only matters for receiving.
			queueSession= queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			queueSender= queueSession.createSender(queue);
			message= queueSession.createTextMessage();
			message.setText(msg);
			queueSender.send(message);
		}
		catch (JMSException e) {
			System.out.println("Exception occurred: " + e.toString());
			throw e;
		}
		finally {
			if (queueConnection != null) {
				try {
					// Closing the connection also closes the session and sender made from it. The
					// connection is never started, because sending does not need it.
					queueConnection.close();
				}
				catch (JMSException e) {
					System.out.println("Exception occurred: " + e.toString());
				}
			}
		}
	}
}
