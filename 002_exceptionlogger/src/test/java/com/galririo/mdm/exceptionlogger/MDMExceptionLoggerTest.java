/*
 * Tests MDMExceptionLogger against an in-memory ActiveMQ broker, started once for the class from
 * its own JNDI settings file. One test logs an error and reads the message back from the exception
 * queue. Another test loads the logger and JMSAdapter through a new class loader for each changed
 * or missing settings case. It expects log() to return normally in each case.
 */
package com.galririo.mdm.exceptionlogger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Date;
import java.util.Properties;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MDMExceptionLoggerTest {

  private static Properties settings;
  private static BrokerService broker;

  @BeforeClass
  public static void startBroker() throws Exception {
    settings = new Properties();
    // If the settings file is not on the test class path, load is given null and throws before any
    // test runs.
    settings.load(MDMExceptionLoggerTest.class.getClassLoader().getResourceAsStream("exception_jms_jndi.properties"));
    broker = new BrokerService();
    broker.setPersistent(false);
    broker.setUseJmx(false);
    // The broker listens on the URL the JNDI provider setting names, so both the logger and this
    // test reach it.
    broker.addConnector(settings.getProperty("java.naming.provider.url"));
    broker.start();
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    broker.stop();
  }

  @Test
  public void logSendsTheRequestToTheQueue() throws Exception {
    MDMExceptionLogger logger = new MDMExceptionLogger();
    logger.setErrorID("GSS-MDM-00001");
    logger.setErrorMessage("insert failed");
    logger.setTransactionID("tx-42");
    // Data that holds markup, used to check how it is carried inside the XML.
    logger.setData("<row id=\"7\"/>");
    logger.setDateTime(new Date(0));
    logger.log();

    InitialContext context = new InitialContext(settings);
    QueueConnectionFactory factory = (QueueConnectionFactory) context.lookup(settings.getProperty("gss.mdm.exception.queueConnFactoryName"));
    Queue queue = (Queue) context.lookup(settings.getProperty("gss.mdm.exception.queueName"));
    QueueConnection connection = factory.createQueueConnection();
    try {
      // Without start() the consumer is given no messages.
      connection.start();
      Session session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      // Waits up to 10 seconds; on timeout receive gives null, which the next assertion reports.
      TextMessage message = (TextMessage) session.createConsumer(queue).receive(10000);
      assertNotNull("no message on the queue", message);
      String xml = message.getText();
      assertTrue(xml, xml.contains(">GSS-MDM-00001<"));
      assertTrue(xml, xml.contains(">insert failed<"));
      assertTrue(xml, xml.contains(">tx-42<"));
      // The markup in the data must arrive escaped as text, with only the angle brackets turned
      // into entities.
      assertTrue(xml, xml.contains("&lt;row id=\"7\"/&gt;"));
      // Only the date of the epoch is checked, not the time or the zone format.
      assertTrue(xml, xml.contains("1970-01-01"));
    } finally {
      connection.close();
    }
  }

  /** Loads MDMExceptionLogger and JMSAdapter afresh, so the adapter is built again from these settings (null: no settings file). */
  private static ClassLoader loaderWith(final Properties jndiSettings) {
    final ClassLoader parent = MDMExceptionLoggerTest.class.getClassLoader();
    return new ClassLoader(parent) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Classes other than these two come from the parent, so JMS types and the test's own types
        // stay shared.
        if (!name.equals(MDMExceptionLogger.class.getName()) && !name.equals(JMSAdapter.class.getName())) {
          return super.loadClass(name, resolve);
        }
        // A second defineClass for the same name in this loader would throw LinkageError.
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
          return loaded;
        }
        try (InputStream code = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
          byte[] bytes = code.readAllBytes();
          return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }

      @Override
      public InputStream getResourceAsStream(String name) {
        if (!name.equals("exception_jms_jndi.properties")) {
          return super.getResourceAsStream(name);
        }
        // Returning null makes the settings file look absent.
        if (jndiSettings == null) {
          return null;
        }
        try {
          ByteArrayOutputStream text = new ByteArrayOutputStream();
          jndiSettings.store(text, null);
          return new ByteArrayInputStream(text.toByteArray());
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    };
  }

  private static Properties settingsWith(String key, String value) {
    // A clone keeps the shared settings unchanged; a null value removes the key.
    Properties changed = (Properties) settings.clone();
    if (value == null) {
      changed.remove(key);
    } else {
      changed.setProperty(key, value);
    }
    return changed;
  }

  @Test
  public void logReportsMissingOrWrongSettingsAndReturns() throws Exception {
    Properties[] wrongSettings = {null,
        settingsWith("java.naming.factory.initial", "com.galririo.mdm.NoSuchContextFactory"),
        settingsWith("java.naming.security.credentials", null),
        settingsWith("gss.mdm.exception.queueName", "MDM.EXCEPTION"),
        settingsWith("gss.mdm.exception.queueConnFactoryName", null)};
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    try {
      for (Properties jndiSettings : wrongSettings) {
        ClassLoader loader = loaderWith(jndiSettings);
        thread.setContextClassLoader(loader);
        // The logger is loaded through this case's loader and called by reflection; any exception
        // from log() fails the test.
        Object logger = loader.loadClass(MDMExceptionLogger.class.getName()).getConstructor().newInstance();
        logger.getClass().getMethod("log").invoke(logger);
      }
    } finally {
      // Restores the context loader even when a case fails.
      thread.setContextClassLoader(previous);
    }
  }
}
