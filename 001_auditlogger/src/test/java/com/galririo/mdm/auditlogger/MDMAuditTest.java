/*
 * Tests MDMAudit end to end against an in-memory ActiveMQ broker, started once for the class from
 * the JNDI settings file, and reads each sent message back from the audit queue as XML text.
 * Helper methods build a nested record (a simple value, a lookup value holding another record, a
 * remote key and a table) and check that expected fragments occur in order. Two tests load
 * MDMAudit and JMSAdapter through a new class loader that serves changed or missing settings.
 * Those tests swap the thread's context class loader for the call and restore it afterwards.
 */
package com.galririo.mdm.auditlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galririo.mdm.auditlogger.castor.AuditData;
import com.galririo.mdm.auditlogger.castor.AuditRequest;
import com.galririo.mdm.services.DataElementType;
import com.galririo.mdm.services.FieldNameType;
import com.galririo.mdm.services.FieldType;
import com.galririo.mdm.services.KeyType;
import com.galririo.mdm.services.LookupValueType;
import com.galririo.mdm.services.RecordIdentifierType;
import com.galririo.mdm.services.RecordType;
import com.galririo.mdm.services.RemoteKeyType;
import com.galririo.mdm.services.SimpleValueType;
import com.galririo.mdm.services.TableNameType;
import com.galririo.mdm.services.TableType;
import com.galririo.mdm.services.UnifiedFieldType;
import com.galririo.mdm.services.UnifiedValueType;
import com.galririo.mdm.services.ValueType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;
import java.util.Date;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class MDMAuditTest {

  /**
   * Loaded once and shared by the broker setup, receive() and settingsWith(); settingsWith()
   * clones it rather than changing it.
   */
  private static Properties settings;
  private static BrokerService broker;

  @BeforeClass
  public static void startBroker() throws Exception {
    settings = new Properties();
    // The settings file must be on the test class path; if it is missing, getResourceAsStream
    // returns null, load throws and no test in the class runs.
    settings.load(MDMAuditTest.class.getClassLoader().getResourceAsStream("audit_jms_jndi.properties"));
    broker = new BrokerService();
    // Messages are kept in memory only, so nothing is carried over from an earlier run.
    broker.setPersistent(false);
    broker.setUseJmx(false);
    // Listening on the URL that the JNDI provider setting names lets both the code under test and
    // receive() reach this broker.
    broker.addConnector(settings.getProperty("java.naming.provider.url"));
    broker.start();
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    broker.stop();
  }

  /**
   * Looks up the factory and the queue by the names in the settings, so it reads from the same
   * queue the code under test sends to.
   */
  private static String receive() throws Exception {
    InitialContext context = new InitialContext(settings);
    QueueConnectionFactory factory = (QueueConnectionFactory) context.lookup(settings.getProperty("gss.mdm.audit.queueConnFactoryName"));
    Queue queue = (Queue) context.lookup(settings.getProperty("gss.mdm.audit.queueName"));
    QueueConnection connection = factory.createQueueConnection();
    try {
      // Without start() the consumer is given no messages and receive would only time out.
      connection.start();
      Session session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      // Waits up to 10 seconds and gets null on timeout, which the next line turns into a named
      // failure; AUTO_ACKNOWLEDGE removes the message, so a later test does not read it again.
      TextMessage message = (TextMessage) session.createConsumer(queue).receive(10000);
      assertNotNull("no message on the audit queue", message);
      return message.getText();
    } finally {
      // Runs even when the assertion fails, so no connection stays open into the next test.
      connection.close();
    }
  }

  /**
   * The field gets data type STRING and the given name but no value; the caller adds a simple or a
   * lookup value.
   */
  private static DataElementType element(String name) {
    FieldNameType fieldName = new FieldNameType();
    fieldName.setName(name);
    UnifiedFieldType unifiedField = new UnifiedFieldType();
    unifiedField.setFieldName(fieldName);
    FieldType field = new FieldType();
    field.setDataType("STRING");
    field.setUnifiedField(unifiedField);
    DataElementType element = new DataElementType();
    element.setField(field);
    return element;
  }

  /**
   * For example, identifier("42", "Customers") gives external ID ext-42 and auto ID 7, with a
   * table that has only a name; the remote keys and the table code stay null.
   */
  private static RecordIdentifierType identifier(String recordId, String tableName) {
    TableNameType name = new TableNameType();
    name.setName(tableName);
    TableType table = new TableType();
    table.setTableName(name);
    RecordIdentifierType identifier = new RecordIdentifierType();
    identifier.setRecordId(recordId);
    identifier.setExternalId("ext-" + recordId);
    identifier.setAutoId("7");
    identifier.setTable(table);
    return identifier;
  }

  /** A record with a simple value, a lookup value holding a nested record, a remote key and a table with code and language. */
  private static RecordType record(String customerName) {
    ValueType value = new ValueType();
    value.setValue(customerName);
    UnifiedValueType unifiedValue = new UnifiedValueType();
    unifiedValue.setValue(value);
    SimpleValueType simpleValue = new SimpleValueType();
    simpleValue.setUnifiedValue(unifiedValue);
    DataElementType nameElement = element("NAME");
    nameElement.setSimpleValue(simpleValue);

    RecordType country = new RecordType();
    // An empty array rather than null: the nested country record has no data elements but still
    // carries the identifier DE in Countries.
    country.setDataElement(new DataElementType[0]);
    country.setRecordIdentifier(identifier("DE", "Countries"));
    LookupValueType lookupValue = new LookupValueType();
    lookupValue.setRecord(country);
    DataElementType countryElement = element("COUNTRY");
    countryElement.setLookupValue(lookupValue);

    KeyType key = new KeyType();
    key.setIsDefault("true");
    key.setValue("R-1");
    RemoteKeyType remoteKey = new RemoteKeyType();
    remoteKey.setKey(key);
    remoteKey.setRemoteSystem("CRM");
    RecordIdentifierType identifier = identifier("42", "Customers");
    identifier.setRemoteKey(new RemoteKeyType[] {remoteKey});
    // getTable() returns the table built in identifier(), so the code and the language are set on
    // the table this record carries.
    identifier.getTable().setCode("CUST");
    identifier.getTable().getTableName().setLanguage("EN");

    RecordType record = new RecordType();
    record.setDataElement(new DataElementType[] {nameElement, countryElement});
    record.setRecordIdentifier(identifier);
    return record;
  }

  /**
   * Each part is searched for only after the end of the previous match, so parts must occur in the
   * given order without overlap; in "<a><b>" with parts "<a", "<b", "<a" is found at 0, the search
   * goes on from 2 and finds "<b" at 3, while parts "<b", "<a" fail.
   */
  private static void assertInOrder(String xml, String... parts) {
    int at = 0;
    for (String part : parts) {
      int found = xml.indexOf(part, at);
      assertTrue(part + " not in order in " + xml, found >= 0);
      at = found + part.length();
    }
  }

  @Test
  public void logSendsTheAuditEntryWithItsRecords() throws Exception {
    MDMAudit audit = new MDMAudit();
    audit.setBusinessKey("CUST-42");
    // Date(0) is the epoch; the assertion below expects it as 1970-01-01T00:00:00.000Z, which pins
    // UTC with milliseconds.
    audit.setCreatedDateTime(new Date(0));
    audit.setProcessName("load");
    audit.setUserId("jdoe");
    audit.setTransactionId("tx-1");
    audit.setNewRecord(record("Acme New"));
    audit.setOldRecord(record("Acme Old"));
    audit.log();

    String xml = receive();
    assertTrue(xml, xml.contains(">CUST-42<") && xml.contains(">1970-01-01T00:00:00.000Z<"));
    assertTrue(xml, xml.contains(">load<") && xml.contains(">jdoe<") && xml.contains(">tx-1<"));
    for (String[] field : new String[][] {{"new-record", "Acme New"}, {"old-record", "Acme Old"}}) {
      // Cuts the text from the start tag to its end tag, so the new-record check cannot be met by
      // the old record; if either tag is missing, indexOf gives -1 and substring throws.
      String record = xml.substring(xml.indexOf("<" + field[0]), xml.indexOf("</" + field[0] + ">"));
      // Because the search moves on past each match, the repeated "<value>" and "<name>" parts
      // tell the simple value from the remote key value and the field names from the table names,
      // and the nested country record must lie inside lookupValue, ahead of the outer record's
      // identifier.
      assertInOrder(record, "<record", "<dataElement", "<dataType>STRING</dataType>", "<name>NAME</name>",
          "<simpleValue>", "<value>" + field[1] + "</value>", "<dataElement", "<name>COUNTRY</name>",
          "<lookupValue>", "<record", "<recordId>DE</recordId>", "<name>Countries</name>", "</lookupValue>",
          "<recordIdentifier>", "<recordId>42</recordId>", "<externalId>ext-42</externalId>", "<autoId>7</autoId>",
          "<remoteKey>", "<isDefault>true</isDefault>", "<value>R-1</value>", "<remoteSystem>CRM</remoteSystem>",
          "<table>", "<code>CUST</code>", "<tableName>", "<language>EN</language>", "<name>Customers</name>",
          "</record>");
    }
  }

  @Test
  public void logOfARequestSendsAllItsEntriesInOneMessage() throws Exception {
    AuditData first = new AuditData();
    first.setBusinessKey("first-key");
    AuditData second = new AuditData();
    second.setBusinessKey("second-key");
    AuditRequest request = new AuditRequest();
    request.addAuditData(first);
    request.addAuditData(second);
    new MDMAudit().log(request);

    // Both entries must arrive in the single message that receive() reads, the first before the
    // second as they were added.
    assertInOrder(receive(), ">first-key<", ">second-key<");
  }

  @Test
  public void logKeepsMarkupInValuesAsText() throws Exception {
    MDMAudit audit = new MDMAudit();
    audit.setProcessDescription("<b>bulk</b> load");
    audit.setNewRecord(record("Smith & Sons <UK>"));
    audit.log();

    // Parsing needs well-formed XML, so a raw "&" or "<UK>" in the message would make this line
    // throw.
    Document message = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(receive())));
    // getTextContent returns the unescaped text, so the equality holds only if the tags in the
    // description were sent as text and not as child elements.
    assertEquals("<b>bulk</b> load", message.getElementsByTagName("process-description").item(0).getTextContent());
    assertTrue(message.getElementsByTagName("new-record").item(0).getTextContent().contains("Smith & Sons <UK>"));
  }

  /** Loads MDMAudit and JMSAdapter afresh, so the adapter is built again from these settings (null: no settings file). */
  private static ClassLoader loaderWith(final Properties jndiSettings) {
    final ClassLoader parent = MDMAuditTest.class.getClassLoader();
    return new ClassLoader(parent) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Every other class is delegated to the parent, so JMS, JUnit and the record types stay
        // shared; this is why the instanceof JMSException check below can succeed.
        if (!name.equals(MDMAudit.class.getName()) && !name.equals(JMSAdapter.class.getName())) {
          return super.loadClass(name, resolve);
        }
        // Defining the same name twice in one loader throws LinkageError, so a class already
        // defined here is reused.
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
          return loaded;
        }
        // The class bytes come from the parent's class path but are defined in this loader, so
        // each new loader gets its own copy with its own static fields.
        try (InputStream code = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
          byte[] bytes = code.readAllBytes();
          return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }

      @Override
      public InputStream getResourceAsStream(String name) {
        // Only the settings file is replaced; this loader is both the context loader the tests set
        // and the loader of the copied classes, so a lookup through either one finds these
        // settings.
        if (!name.equals("audit_jms_jndi.properties")) {
          return super.getResourceAsStream(name);
        }
        if (jndiSettings == null) {
          // Returning null makes the settings file look absent.
          return null;
        }
        try {
          ByteArrayOutputStream text = new ByteArrayOutputStream();
          // Properties.store writes a form that Properties.load reads back to the same keys and
          // values.
          jndiSettings.store(text, null);
          return new ByteArrayInputStream(text.toByteArray());
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    };
  }

  private static Properties settingsWith(String key, String value) {
    // Clones the shared settings so that no case affects another; a null value removes the key
    // instead of setting it.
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
    // The cases are: no settings file, an unknown context factory, no credentials, a different
    // queue name and no connection factory name.
    Properties[] wrongSettings = {null,
        settingsWith("java.naming.factory.initial", "com.galririo.mdm.NoSuchContextFactory"),
        settingsWith("java.naming.security.credentials", null),
        settingsWith("gss.mdm.audit.queueName", "MDM.AUDIT"),
        settingsWith("gss.mdm.audit.queueConnFactoryName", null)};
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    try {
      for (Properties jndiSettings : wrongSettings) {
        ClassLoader loader = loaderWith(jndiSettings);
        thread.setContextClassLoader(loader);
        // Reflection is needed because this copy of MDMAudit is a different class from the one the
        // test was compiled against; an exception thrown by log() would leave invoke and fail the
        // test, so each case passes only if log() returns.
        Object audit = loader.loadClass(MDMAudit.class.getName()).getConstructor().newInstance();
        audit.getClass().getMethod("log").invoke(audit);
      }
    } finally {
      // Restores the context loader even after a failure, so later tests run with the usual
      // loader.
      thread.setContextClassLoader(previous);
    }
  }

  @Test
  public void queueSenderThrowsWhenNoBrokerAnswers() throws Exception {
    String freeAddress;
    // Port 0 asks the system for a free port; the socket closes at the end of the block, so
    // nothing listens on that address.
    try (ServerSocket closedOnceFound = new ServerSocket(0)) {
      freeAddress = "tcp://localhost:" + closedOnceFound.getLocalPort();
    }
    ClassLoader loader = loaderWith(settingsWith("java.naming.provider.url", freeAddress));
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    thread.setContextClassLoader(loader);
    try {
      Class<?> adapter = loader.loadClass(JMSAdapter.class.getName());
      // getInstance is static, so it is invoked with a null target; the send must throw, and
      // reaching fail() means it did not.
      adapter.getMethod("queueSender", String.class).invoke(adapter.getMethod("getInstance").invoke(null), "lost");
      fail("the failed send was not reported");
    } catch (InvocationTargetException e) {
      // invoke wraps whatever the method threw, so the wrapped cause is the exception checked.
      assertTrue(e.getCause().toString(), e.getCause() instanceof JMSException);
    } finally {
      thread.setContextClassLoader(previous);
    }
  }
}
