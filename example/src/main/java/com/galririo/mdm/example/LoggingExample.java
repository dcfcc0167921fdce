/*
 * Runs the audit logger and the exception logger end to end against a broker started in this
 * process, then reads back one message from each queue. main loads two JNDI property files and
 * binds the broker to the audit file's provider URL. It then logs an audit entry around a sample
 * customer record, copies an exception log bean's values into an exception logger and logs that.
 * Finally it consumes from both queues, and the finally block stops the broker even if logging or
 * reading throws.
 */
package com.galririo.mdm.example;

import com.galririo.mdm.auditlogger.MDMAudit;
import com.galririo.mdm.exceptionlogger.MDMExceptionLogger;
import com.galririo.mdm.services.DataElementType;
import com.galririo.mdm.services.FieldNameType;
import com.galririo.mdm.services.FieldType;
import com.galririo.mdm.services.RecordIdentifierType;
import com.galririo.mdm.services.RecordType;
import com.galririo.mdm.services.SimpleValueType;
import com.galririo.mdm.services.TableNameType;
import com.galririo.mdm.services.TableType;
import com.galririo.mdm.services.UnifiedFieldType;
import com.galririo.mdm.services.UnifiedValueType;
import com.galririo.mdm.services.ValueType;
import com.galririo.mdm.services.exceptions.MDMDatabaseException;
import com.galririo.mdm.services.exceptions.MDMExceptionLogBean;

import java.util.Date;
import java.util.Properties;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.apache.activemq.broker.BrokerService;

/**
 * Logs one audit entry and one exception as a caller would, against an embedded ActiveMQ broker
 * at the URL of the shipped properties files, and prints what arrives on the two queues.
 */
public class LoggingExample {

  public static void main(String[] args) throws Exception {
    Properties audit = settings("audit_jms_jndi.properties");
    Properties exception = settings("exception_jms_jndi.properties");

    BrokerService broker = new BrokerService();
    // Non-persistent keeps messages in memory only, so nothing is left on disk between runs, and
    // with JMX off no management beans are registered.
    broker.setPersistent(false);
    broker.setUseJmx(false);
    broker.addConnector(audit.getProperty("java.naming.provider.url"));
    broker.start();
    try {
      MDMAudit mdmAudit = new MDMAudit();
      mdmAudit.setBusinessKey("CUST-42");
      mdmAudit.setCreatedDateTime(new Date());
      mdmAudit.setProcessName("CustomerLoad");
      mdmAudit.setSource("CRM");
      mdmAudit.setStatusFlag("C");
      mdmAudit.setUserId("jdoe");
      mdmAudit.setNewRecord(customer());
      mdmAudit.log();

      MDMDatabaseException databaseException = new MDMDatabaseException("Insert into CUSTOMERS failed");
      databaseException.setQuery("INSERT INTO CUSTOMERS (ID, NAME) VALUES (?, ?)");
      databaseException.setSqlState("23000");
      MDMExceptionLogBean bean = new MDMExceptionLogBean();
      bean.setException(databaseException);
      bean.setTransactionId("tx-1001");
      bean.setProcessId("P-7");
      bean.setProcessName("CustomerLoad");
      bean.setSource("CRM");
      bean.setEnvironment("DEV");

      // The bean itself is never handed over; each value is copied by a setter call, so a bean
      // field reaches the logger only if it is copied here.
      MDMExceptionLogger logger = new MDMExceptionLogger();
      logger.setTransactionID(bean.getTransactionId());
      logger.setProcessID(bean.getProcessId());
      logger.setProcessName(bean.getProcessName());
      logger.setSource(bean.getSource());
      logger.setEnvironment(bean.getEnvironment());
      logger.setDateTime(bean.getDateTime());
      logger.setErrorID(bean.getErrorID());
      logger.setErrorMessage(bean.getErrorMessage());
      logger.setErrorMessageCode(bean.getErrorMessageCode());
      logger.setType(bean.getType());
      logger.setGroupID(bean.getGroupID());
      logger.setData(bean.getData());
      logger.setInputData(bean.getInputData());
      logger.setStackTrace(bean.getStackTrace());
      logger.log();

      // Queues hold messages until a consumer takes them, so reading after both log calls still
      // finds them.
      System.out.println("Received from the audit queue:\n" + receive(audit, "gss.mdm.audit."));
      System.out.println("Received from the exception queue:\n" + receive(exception, "gss.mdm.exception."));
    } finally {
      broker.stop();
    }
  }

  /**
   * Reads a classpath resource through the context class loader. A missing resource gives a null
   * stream, which Properties.load rejects with a NullPointerException.
   */
  private static Properties settings(String name) throws Exception {
    Properties properties = new Properties();
    properties.load(Thread.currentThread().getContextClassLoader().getResourceAsStream(name));
    return properties;
  }

  private static String receive(Properties settings, String prefix) throws Exception {
    InitialContext context = new InitialContext(settings);
    // JNDI names come from keys built from the prefix, so "gss.mdm.audit." plus "queueName" reads
    // the key gss.mdm.audit.queueName.
    QueueConnectionFactory factory = (QueueConnectionFactory) context.lookup(settings.getProperty(prefix + "queueConnFactoryName"));
    Queue queue = (Queue) context.lookup(settings.getProperty(prefix + "queueName"));
    QueueConnection connection = factory.createQueueConnection();
    try {
      // A JMS connection delivers nothing until it is started, so without this call receive would
      // just time out.
      connection.start();
      Session session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
      // Waits up to 10000 ms and returns null on timeout, which prints as "(nothing)". The cast
      // expects a text message.
      TextMessage message = (TextMessage) session.createConsumer(queue).receive(10000);
      return message == null ? "(nothing)" : message.getText();
    } finally {
      // Closing the connection also closes the session and consumer created from it.
      connection.close();
    }
  }

  /**
   * Builds a one-field sample record: STRING field NAME with value "Acme Ltd", record id 42,
   * external id CRM-42 and auto id 1, in table CUST named Customers. Each value sits inside its
   * own wrapper type, built from the inside out.
   */
  private static RecordType customer() {
    FieldNameType fieldName = new FieldNameType();
    fieldName.setName("NAME");
    UnifiedFieldType unifiedField = new UnifiedFieldType();
    unifiedField.setFieldName(fieldName);
    FieldType field = new FieldType();
    field.setDataType("STRING");
    field.setUnifiedField(unifiedField);
    ValueType value = new ValueType();
    value.setValue("Acme Ltd");
    UnifiedValueType unifiedValue = new UnifiedValueType();
    unifiedValue.setValue(value);
    SimpleValueType simpleValue = new SimpleValueType();
    simpleValue.setUnifiedValue(unifiedValue);
    DataElementType name = new DataElementType();
    name.setField(field);
    name.setSimpleValue(simpleValue);

    TableNameType tableName = new TableNameType();
    tableName.setName("Customers");
    TableType table = new TableType();
    table.setCode("CUST");
    table.setTableName(tableName);
    RecordIdentifierType identifier = new RecordIdentifierType();
    identifier.setRecordId("42");
    identifier.setExternalId("CRM-42");
    identifier.setAutoId("1");
    identifier.setTable(table);

    RecordType record = new RecordType();
    record.setDataElement(new DataElementType[] {name});
    record.setRecordIdentifier(identifier);
    return record;
  }
}
