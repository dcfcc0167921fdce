package com.galririo.mdm.auditlogger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

public class MDMAuditTest {

  private static Properties settings;
  private static BrokerService broker;

  @BeforeClass
  public static void startBroker() throws Exception {
    settings = new Properties();
    settings.load(MDMAuditTest.class.getClassLoader().getResourceAsStream("audit_jms_jndi.properties"));
    broker = new BrokerService();
    broker.setPersistent(false);
    broker.setUseJmx(false);
    broker.addConnector(settings.getProperty("java.naming.provider.url"));
    broker.start();
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    broker.stop();
  }

  private static String receive() throws Exception {
    InitialContext context = new InitialContext(settings);
    QueueConnectionFactory factory = (QueueConnectionFactory) context.lookup(settings.getProperty("gss.mdm.audit.queueConnFactoryName"));
    Queue queue = (Queue) context.lookup(settings.getProperty("gss.mdm.audit.queueName"));
    QueueConnection connection = factory.createQueueConnection();
    try {
      connection.start();
      Session session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      TextMessage message = (TextMessage) session.createConsumer(queue).receive(10000);
      assertNotNull("no message on the audit queue", message);
      return message.getText();
    } finally {
      connection.close();
    }
  }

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
    identifier.getTable().setCode("CUST");
    identifier.getTable().getTableName().setLanguage("EN");

    RecordType record = new RecordType();
    record.setDataElement(new DataElementType[] {nameElement, countryElement});
    record.setRecordIdentifier(identifier);
    return record;
  }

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
      String record = xml.substring(xml.indexOf("<" + field[0]), xml.indexOf("</" + field[0] + ">"));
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

    assertInOrder(receive(), ">first-key<", ">second-key<");
  }
}
