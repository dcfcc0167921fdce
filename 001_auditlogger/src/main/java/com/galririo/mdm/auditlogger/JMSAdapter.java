/*
 * Sends text messages to a JMS queue through one shared instance built when the class is first
 * initialized. The private constructor reads JNDI settings and queue names from a class-path
 * properties file, opens an InitialContext with them, then looks up the queue connection factory
 * and the queue and keeps both in fields. queueSender reuses those two fields for every message.
 * Setup failures are printed rather than thrown, so getInstance returns the same instance even
 * when setup stopped early and left the factory or queue null.
 */
package com.galririo.mdm.auditlogger;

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

public class JMSAdapter 
{
  /**
   * Created eagerly at class initialization, so the properties file is read and the lookups run
   * once per class loader, and nothing retries them later.
   */
  private static JMSAdapter jms = new JMSAdapter();

  private Context jndiContext;
  private String queueName;
  private String queueFactoryName;
  private QueueConnectionFactory queueConnectionFactory;
  private Queue queue;

  private String INITIAL_CONTEXT_FACTORY; 
  private String PROVIDER_URL;
  private String SECURITY_PRINCIPAL;
  private String SECURITY_CREDENTIALS;

  private void initFields()
  {
    jndiContext = null;
    queueName = null;
    queueFactoryName = null;
    queueConnectionFactory = null;
    queue = null;

    INITIAL_CONTEXT_FACTORY = null;
    PROVIDER_URL = null;
    SECURITY_PRINCIPAL = null;
    SECURITY_CREDENTIALS = null;
  }

  private JMSAdapter()
  {
    initFields();

    Properties jmsProperties = new Properties();

    // The file is found through the thread's context class loader and closed by
    // try-with-resources; a missing file becomes FileNotFoundException so it takes the same
    // printed-error path as a read failure, leaving every setting null.
    try (InputStream jmsPropertiesStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("audit_jms_jndi.properties"))
    {
      if (jmsPropertiesStream == null) throw new FileNotFoundException("audit_jms_jndi.properties is not on the class path");
      jmsProperties.load(jmsPropertiesStream);
      INITIAL_CONTEXT_FACTORY = jmsProperties.getProperty("java.naming.factory.initial");
      PROVIDER_URL = jmsProperties.getProperty("java.naming.provider.url");
      SECURITY_PRINCIPAL = jmsProperties.getProperty("java.naming.security.principal");
      SECURITY_CREDENTIALS = jmsProperties.getProperty("java.naming.security.credentials");
      queueName = jmsProperties.getProperty("gss.mdm.audit.queueName");
      queueFactoryName = jmsProperties.getProperty("gss.mdm.audit.queueConnFactoryName");
      // The credentials are printed as a fixed mask, never as their actual text.
      System.out.println("[MDMAuditLogger]Properties got are - "+INITIAL_CONTEXT_FACTORY+" | "+
                      PROVIDER_URL+" | "+SECURITY_PRINCIPAL+" | "+		
                      "****"+" | "+queueName+" | "+queueFactoryName);
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }

    try 
    {
      // Hashtable rejects null values, so any setting absent from the file makes put throw
      // NullPointerException, which is caught below together with naming errors.
      Hashtable env = new Hashtable();
      env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,INITIAL_CONTEXT_FACTORY);
      env.put(javax.naming.Context.PROVIDER_URL,PROVIDER_URL);
      env.put(javax.naming.Context.SECURITY_PRINCIPAL,SECURITY_PRINCIPAL);
      env.put(javax.naming.Context.SECURITY_CREDENTIALS, SECURITY_CREDENTIALS);

      jndiContext = new InitialContext(env);
      System.out.println("context is"+jndiContext.toString());
    } 
    catch (NamingException | NullPointerException e) 
    {
      System.out.println("Could not create JNDI API context: " + e.toString());
      // Returning here skips both lookups, so queueConnectionFactory and queue stay null.
      return;
    }

    System.out.println("Queue name is " + queueName); 
    try 
    {
      System.out.println("trying for QConnFactory and Queue");
      // The factory is resolved before the queue, so a failing first lookup leaves both fields
      // null, while a failing second one leaves only queue null.
      queueConnectionFactory = (QueueConnectionFactory)jndiContext.lookup(queueFactoryName);
      System.out.println("got the connection factory - "+queueConnectionFactory);
      queue = (Queue)jndiContext.lookup(queueName);
      // getQueueName can throw JMSException, which is printed by the separate catch; queue is
      // already assigned by then.
      System.out.println("found Q: "+queue.getQueueName());
    } 
    catch (NamingException | NullPointerException e) 
    {
      System.out.println("JNDI API lookup failed: " + e.toString());
    }
    catch(JMSException e)
    {
      e.printStackTrace();
    }

  }

  public static JMSAdapter getInstance()
  {
    return jms;
  }

  /**
   * Opens a new connection for each message and closes it in the finally block. Closing the
   * connection also closes the session and sender created from it. A failed send is printed and
   * thrown to the caller.
   */
  public void queueSender(String msg) 
    throws JMSException 
  {
    QueueSession queueSession = null; 
    QueueConnection queueConnection = null; 
    QueueSender queueSender = null; 
    TextMessage message = null;

    try 
    {
      queueConnection = queueConnectionFactory.createQueueConnection();
      // The session is not transacted and uses automatic acknowledgement, so the send takes effect
      // without a commit call.
      queueSession =
        queueConnection.createQueueSession(false, 
        Session.AUTO_ACKNOWLEDGE);
      queueSender = queueSession.createSender(queue);
      message = queueSession.createTextMessage();
      message.setText(msg);
      queueSender.send(message);
    } 
    catch (JMSException e) 
    {
      System.out.println("Exception occurred: " + e.toString());
      // The finally block still closes the connection before this exception reaches the caller.
      throw e;
    } 
    finally 
    {
      if (queueConnection != null) 
      {
        try 
        {
          queueConnection.close();
        } 
        catch (JMSException e) 
        {
          System.out.println("Exception occurred: " + e.toString());
        }
      }
    }
  }

}
