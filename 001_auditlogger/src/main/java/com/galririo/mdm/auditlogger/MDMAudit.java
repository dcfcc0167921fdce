/*
 * Builds one audit entry field by field, turns it into XML and puts it on the audit JMS queue.
 * Callers create an instance, fill its AuditData through the setters and call log(); the other log
 * overloads also wrap data in an AuditRequest and hand it to log(AuditRequest), which marshals it
 * with Castor and sends the text through the shared JMSAdapter. The RecordType overloads of
 * setNewRecord and setOldRecord render a record as a namespaced DOM tree via getRecordElement and
 * getRecordIdentifierElement and store the printed XML string. Because Castor escapes that string
 * as text, marshalAuditRequest unescapes it before sending. Errors at every step are printed, not
 * thrown.
 */
package com.galririo.mdm.auditlogger;

import com.galririo.mdm.auditlogger.castor.AuditData;
import com.galririo.mdm.auditlogger.castor.AuditRequest;
import com.galririo.mdm.services.DataElementType;
import com.galririo.mdm.services.RecordIdentifierType;
import com.galririo.mdm.services.RecordType;
import com.galririo.mdm.services.RemoteKeyType;

import java.io.StringWriter;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.xml.parser.v2.XMLDocument;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A class that facilitates logging a new entry into the MDM Audit log.
 */
public class MDMAudit
{
  /**
   * Namespace URI given to every element that getRecordElement and getRecordIdentifierElement
   * create.
   */
  private static final String serviceNameSpace = "http://www.mdm-vendor.example/mdm/services";
  /**
   * Group 1 is an opening new-record or old-record tag with its attributes, group 2 is new or old,
   * and group 3 is the body up to the matching closing tag; the lookahead leaves that closing tag
   * unconsumed, (?s) lets the body span lines, and the lazy body stops at the first closing tag of
   * the same kind.
   */
  private static final Pattern recordContent = Pattern.compile("(?s)(<(new|old)-record[^>]*>)(.*?)(?=</\\2-record>)");
  private AuditData auditDataObject;

  private void initFields()
  {
  	auditDataObject = null;
  }

  public MDMAudit()
  {
    initFields();
    // Each instance owns one AuditData and every setter writes straight into it, so setting a
    // field twice keeps the last value.
    auditDataObject = new AuditData();
  }

  public void setBusinessKey(String businessKey)
  {
    auditDataObject.setBusinessKey(businessKey);
  }
  
  public void setCreatedDateTime(Date createdDateTime)
  {
  	auditDataObject.setCreatedDateTime(createdDateTime);
  }
  
  public void setDestination(String destination)
  {
  	auditDataObject.setDestination(destination);
  }

  /**
   * Chosen when the argument's static type is not RecordType; the object is stored as given,
   * whereas the RecordType overload below stores an XML string.
   */
  public void setNewRecord(Object newRecord)
  {
  	auditDataObject.setNewRecord(newRecord);
  }

  public void setNewRecord(RecordType newRecord)
  {
    String newRecordXML = null;
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    Document doc = null;
    Element recordElement = null;
    StringWriter stringWriter = null;
    
    try{
      factory = DocumentBuilderFactory.newInstance();
      builder = factory.newDocumentBuilder();
      doc = builder.newDocument();
      recordElement = getRecordElement(doc, newRecord);
      doc.appendChild(recordElement);
      // The cast assumes DocumentBuilderFactory returned the Oracle XML parser's DOM, whose print
      // writes the tree as text; any exception here, a failed cast included, is printed and the
      // new record is set to null.
      XMLDocument xmlDocument = (XMLDocument)doc;
      stringWriter = new StringWriter();
      xmlDocument.print(stringWriter);
      newRecordXML = stringWriter.toString();
    }catch(Exception e){
      e.printStackTrace();
    }
  	auditDataObject.setNewRecord(newRecordXML);
  }

  public void setOldRecord(Object oldRecord)
  {
  	auditDataObject.setOldRecord(oldRecord);
  }

  public void setOldRecord(RecordType oldRecord)
  {
    String oldRecordXML = null;
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    Document doc = null;
    Element recordElement = null;
    StringWriter stringWriter = null;    

    try{
      factory = DocumentBuilderFactory.newInstance();
      builder = factory.newDocumentBuilder();
      doc = builder.newDocument();
      // Same conversion as setNewRecord(RecordType); a failure stores null as the old record.
      recordElement = getRecordElement(doc, oldRecord);
      doc.appendChild(recordElement);
      XMLDocument xmlDocument = (XMLDocument)doc;
      stringWriter = new StringWriter();
      xmlDocument.print(stringWriter);
      oldRecordXML = stringWriter.toString();
    }catch(Exception e){
      e.printStackTrace();
    }
    auditDataObject.setOldRecord(oldRecordXML);
  }

  public void setProcessDescription(String processDescription)
  {
  	auditDataObject.setProcessDescription(processDescription);
  }

  public void setProcessName(String processName)
  {
  	auditDataObject.setProcessName(processName);
  }

  public void setProjectName(String projectName)
  {
  	auditDataObject.setProjectName(projectName);
  }

  public void setSource(String source)
  {
  	auditDataObject.setSource(source);
  }

  public void setSourceDescription(String sourceDescription)
  {
  	auditDataObject.setSourceDescription(sourceDescription);
  }

  public void setStatusFlag(String statusFlag)
  {
  	auditDataObject.setStatusFlag(statusFlag);
  }

  public void setTransactionId(String transactionId)
  {
  	auditDataObject.setTransactionId(transactionId);
  }

  public void setUserId(String userId)
  {
  	auditDataObject.setUserId(userId);
  }

  public void log()
  {
  	AuditRequest auditRequest = null;
  	
  	try
  	{
      auditRequest = new AuditRequest();
      // This instance's AuditData becomes the only entry of a fresh request.
      auditRequest.addAuditData(auditDataObject);
  		this.log(auditRequest);
  	}
  	catch(Exception e)
  	{
  		e.printStackTrace();
  	}
  }

  public void log(AuditData auditData)
  {
  	AuditRequest auditRequest = null;
  	
  	try
  	{
      auditRequest = new AuditRequest();
      // The given AuditData is sent instead of the one filled through the setters, which stays
      // unchanged.
      auditRequest.addAuditData(auditData);
  		this.log(auditRequest);
  	}
  	catch(Exception e)
  	{
  		e.printStackTrace();
  	}
  }

  /**
   * Logs an entry into the MDM Audit log queue.
   */
  public void log(AuditRequest auditRequest)
  {
    JMSAdapter jms = null;
    String auditRequestString = null;
    
  	try
  	{
      // Any failure, including a JMSException rethrown by queueSender, is printed here and never
      // reaches the caller.
      jms = JMSAdapter.getInstance();

      auditRequestString = marshalAuditRequest(auditRequest);
      jms.queueSender(auditRequestString);
  	}
  	catch(Exception e)
  	{
  		e.printStackTrace();
  	}
  }

  private Element getRecordElement(Document doc, RecordType record)
  {
    DataElementType[] dataElementTypes = null;
    DataElementType dataElementType = null;
    RecordType lookupRecord = null;
    
    Element recordElement = null;
    Element recordIdentifierElement = null;
    Element dataElement = null;
    Element fieldElement = null;
    Element dataTypeElement = null;
    Element unifiedFieldElement = null;
    Element fieldNameElement = null;
    Element nameElement = null;
    Element simpleValueElement = null;
    Element unifiedValueElement = null;
    Element valuesElement = null;
    Element valueElement = null;
    Element lookupValueElement = null;
    Element lookupRecordElement = null;
    
    try{
      // The result is record, then one dataElement per entry, then recordIdentifier; each
      // dataElement holds field (dataType and unifiedField/fieldName/name) followed by either
      // simpleValue or lookupValue.
      recordElement = doc.createElementNS(serviceNameSpace, "record");
      dataElementTypes = record.getDataElement();
      for (int i = 0; i < dataElementTypes.length;i++){
        dataElementType = dataElementTypes[i];
        dataElement = doc.createElementNS(serviceNameSpace, "dataElement");
        fieldElement = doc.createElementNS(serviceNameSpace, "field");
        dataTypeElement = doc.createElementNS(serviceNameSpace, "dataType"); 
        unifiedFieldElement = doc.createElementNS(serviceNameSpace, "unifiedField"); 
        fieldNameElement = doc.createElementNS(serviceNameSpace, "fieldName");
        nameElement = doc.createElementNS(serviceNameSpace, "name");
        dataTypeElement.appendChild(doc.createTextNode(dataElementType.getField().getDataType()));
        nameElement.appendChild(doc.createTextNode(dataElementType.getField().getUnifiedField().getFieldName().getName()));
        fieldNameElement.appendChild(nameElement);
        unifiedFieldElement.appendChild(fieldNameElement);
        fieldElement.appendChild(dataTypeElement);
        fieldElement.appendChild(unifiedFieldElement);
        dataElement.appendChild(fieldElement);
        // A non-null simple value takes this branch; any other entry is treated as a lookup and
        // its lookup value is dereferenced.
        if(dataElementType.getSimpleValue() != null){
          simpleValueElement = doc.createElementNS(serviceNameSpace, "simpleValue");
          unifiedValueElement = doc.createElementNS(serviceNameSpace, "unifiedValue");
          // The two nested value elements mirror getUnifiedValue().getValue().getValue();
          // valuesElement is the outer one.
          valuesElement = doc.createElementNS(serviceNameSpace, "value");
          valueElement = doc.createElementNS(serviceNameSpace, "value");
          valueElement.appendChild(doc.createTextNode(dataElementType.getSimpleValue().getUnifiedValue().getValue().getValue()));
          valuesElement.appendChild(valueElement);
          unifiedValueElement.appendChild(valuesElement);
          simpleValueElement.appendChild(unifiedValueElement);
          dataElement.appendChild(simpleValueElement);
        }else{
          lookupValueElement = doc.createElementNS(serviceNameSpace, "lookupValue");
          lookupRecord = dataElementType.getLookupValue().getRecord();
          // A lookup value is itself a record, rendered by this same method into the same
          // document, so lookups nest as deeply as the data does.
          lookupRecordElement = getRecordElement(doc, lookupRecord);
          lookupValueElement.appendChild(lookupRecordElement);
          dataElement.appendChild(lookupValueElement);
        }
        recordElement.appendChild(dataElement);
      }
      // The identifier is appended after every data element, so it is the record's last child.
      recordIdentifierElement = getRecordIdentifierElement(doc,record.getRecordIdentifier());
      recordElement.appendChild(recordIdentifierElement);
    }
    catch(Exception e)
    {
      // On an exception the partly built element is returned with the children appended so far, so
      // a failed identifier leaves a record without recordIdentifier.
      e.printStackTrace();
      
    }
    return recordElement;
  }

  private Element getRecordIdentifierElement(Document doc, RecordIdentifierType recordIdentifier)
  {
    RemoteKeyType remoteKeyType = null;

    Element recordIdentifierElement = null;
    Element recordIdElement = null;
    Element externalIdElement = null;
    Element autoIdElement = null;
    Element tableElement = null;
    Element codeElement = null;
    Element tableNameElement = null;
    Element languageElement = null;
    Element nameElement = null;
    Element remoteKeyElement = null;
    Element keyElement = null;
    Element isDefaultElement = null;
    Element valueElement = null;
    Element remoteSystemElement = null;

    // Children are appended as recordId, externalId, autoId, each remoteKey, then table; the three
    // id elements are always written, while remote keys, isDefault, value, remoteSystem, language
    // and code appear only when their values are non-null.
    recordIdentifierElement = doc.createElementNS(serviceNameSpace, "recordIdentifier");
    recordIdElement = doc.createElementNS(serviceNameSpace, "recordId");
    externalIdElement = doc.createElementNS(serviceNameSpace, "externalId");
    autoIdElement = doc.createElementNS(serviceNameSpace, "autoId");
    tableElement = doc.createElementNS(serviceNameSpace, "table");
    codeElement = doc.createElementNS(serviceNameSpace, "code");
    tableNameElement = doc.createElementNS(serviceNameSpace, "tableName");
    languageElement = doc.createElementNS(serviceNameSpace, "language");
    nameElement = doc.createElementNS(serviceNameSpace, "name");

    recordIdElement.appendChild(doc.createTextNode(recordIdentifier.getRecordId()));
    externalIdElement.appendChild(doc.createTextNode(recordIdentifier.getExternalId()));
    autoIdElement.appendChild(doc.createTextNode(recordIdentifier.getAutoId()));
    recordIdentifierElement.appendChild(recordIdElement);
    recordIdentifierElement.appendChild(externalIdElement);
    recordIdentifierElement.appendChild(autoIdElement);
    
    if(recordIdentifier.getRemoteKey() != null){
      // Each remote key gets its own remoteKey element; one with neither key nor remote system
      // still yields an empty remoteKey.
      for(int i = 0; i < recordIdentifier.getRemoteKey().length;i++){
          remoteKeyType = recordIdentifier.getRemoteKey()[i];
          remoteKeyElement = doc.createElementNS(serviceNameSpace, "remoteKey");
          if(remoteKeyType.getKey() != null){
            keyElement = doc.createElementNS(serviceNameSpace, "key");
            if(remoteKeyType.getKey().getIsDefault() != null){
              isDefaultElement = doc.createElementNS(serviceNameSpace, "isDefault");
              isDefaultElement.appendChild(doc.createTextNode(remoteKeyType.getKey().getIsDefault()));
              keyElement.appendChild(isDefaultElement);
            }
            if(remoteKeyType.getKey().getValue() != null){
              valueElement = doc.createElementNS(serviceNameSpace, "value");
              valueElement.appendChild(doc.createTextNode(remoteKeyType.getKey().getValue()));
              keyElement.appendChild(valueElement);
            }
            remoteKeyElement.appendChild(keyElement);
          }
          if(remoteKeyType.getRemoteSystem() != null){
            remoteSystemElement = doc.createElementNS(serviceNameSpace, "remoteSystem");
            remoteSystemElement.appendChild(doc.createTextNode(remoteKeyType.getRemoteSystem()));
            remoteKeyElement.appendChild(remoteSystemElement);
          }
          recordIdentifierElement.appendChild(remoteKeyElement);
      }
    }

    // Inside tableName the optional language precedes name, and inside table the optional code
    // precedes tableName; a null table or table name throws here and is caught by
    // getRecordElement.
    if(recordIdentifier.getTable().getTableName().getLanguage() != null){
      languageElement.appendChild(doc.createTextNode(recordIdentifier.getTable().getTableName().getLanguage()));
      tableNameElement.appendChild(languageElement);
    }
    nameElement.appendChild(doc.createTextNode(recordIdentifier.getTable().getTableName().getName()));
    tableNameElement.appendChild(nameElement);
    if(recordIdentifier.getTable().getCode() != null){
      codeElement.appendChild(doc.createTextNode(recordIdentifier.getTable().getCode()));
      tableElement.appendChild(codeElement);
    }
    tableElement.appendChild(tableNameElement);
    recordIdentifierElement.appendChild(tableElement);
    return recordIdentifierElement;
  }
  
  //The string with unwanted strings is returned by Castor API. This needs to be cleaned.
  private String marshalAuditRequest(AuditRequest auditRequest)
  {
    StringWriter stringWriter = null;
    String auditRequestString = null;
    
    try{
      stringWriter = new StringWriter();
      // The record strings stored by the RecordType setters come out as escaped text inside
      // new-record and old-record.
      Marshaller.marshal(auditRequest, stringWriter);
      auditRequestString = stringWriter.toString();
      // Only the body of each new-record or old-record element is unescaped, turning the record
      // text back into markup; &amp; is replaced last so an escaped ampersand stays one. Example:
      // &lt;a&gt;x &amp;amp; y&lt;/a&gt; becomes <a>x &amp; y</a>. quoteReplacement keeps any $ or
      // backslash in the record literal.
      auditRequestString = recordContent.matcher(auditRequestString).replaceAll(record -> Matcher.quoteReplacement(record.group(1)
          + record.group(3).replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;", "&")));
      // Carriage-return character references are dropped everywhere in the document, not only
      // inside records.
      auditRequestString = auditRequestString.replaceAll("&#xd;", "");

    }catch(ValidationException e){
      e.printStackTrace();
    }catch(MarshalException e){
      e.printStackTrace();
    }
    // Null when Castor reports a validation or marshalling error.
    return auditRequestString;
  }	
}
