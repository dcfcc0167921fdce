/*
 * Checks each exception subclass for its fixed error id, type and severity, and for the exact text
 * that getInputDetails builds from the values set on it. That text has the form
 * ClassName{[KEY=value]...}. Keys come in a fixed order, unset strings print empty, and a password
 * prints as four asterisks once it is set.
 */
package com.galririo.mdm.services.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ExceptionClassesTest {

  /**
   * Compares the three classifying values in one place and fails on the first one that differs.
   */
  private static void assertKind(MDMException e, String id, String type, String severity) {
    assertEquals(id, e.getErrorId());
    assertEquals(type, e.getType());
    assertEquals(severity, e.getSeverity());
  }

  @Test
  public void databaseException() {
    MDMDatabaseException e = new MDMDatabaseException("failed");
    e.setQuery("SELECT 1");
    e.setSqlState("42000");
    assertKind(e, "GSS-MDM-00001", "DATABASE ERROR", "HIGH");
    // The connection, statement and result set were never set, so they print as empty values ahead
    // of the query and SQL state.
    assertEquals("MDMDatabaseException{[CONNECTION=][STATEMENT=][RESULTSET=][QUERY=SELECT 1][SQLSTATE=42000]}",
        e.getInputDetails());
  }

  @Test
  public void missingTableException() {
    MDMMissingTableException e = new MDMMissingTableException("no table");
    assertKind(e, "GSS-MDM-00004", "DATABASE ERROR", "MEDIUM");
    // Only the message is given, and the details come back null rather than as the empty braces
    // the runtime exception prints.
    assertNull(e.getInputDetails());
  }

  @Test
  public void queryFormationExceptionTellsNullFromEmptyLists() {
    MDMQueryFormationException e = new MDMQueryFormationException();
    e.setTableName("T");
    e.setColumnNames(Arrays.asList("ID", "NAME"));
    e.setProjection(new ArrayList());
    assertKind(e, "GSS-MDM-00002", "QUERY ERROR", "MEDIUM");
    // Each list prints its size in parentheses before its contents. Lists never set show
    // (0)=[NULL], and the empty projection list shows (0)=[] under QUERYSELETION. The two column
    // names show (2)=[ID, NAME], and the unset query prints empty.
    assertEquals("MDMQueryFormationException{[TABLE=T] [QUERYRESULTMODEL(0)=[NULL]] [QUERYSELETION(0)=[]]"
        + " [FROMTABLES(0)=[NULL]] [JOINS_WHERES(0)=[NULL]] [REFRENCETABLES(0)=[NULL]]"
        + " [QUERYITEM_NAMES(2)=[ID, NAME]] [QUERYITEM_TYPES(0)=[NULL]] [QUERYITEM_VALUES(0)=[NULL]] [QUERY=]}",
        e.getInputDetails());
  }

  @Test
  public void repositoryConnectionExceptionMasksPassword() {
    MDMRepositoryConnectionException e = new MDMRepositoryConnectionException("down");
    e.setRepositoryName("MDM");
    e.setServerName("db1");
    e.setUserName("app");
    assertKind(e, "GSS-MDM-00006", "DATABASE ERROR", "HIGH");
    // With no password set, the field prints empty rather than masked.
    assertEquals("MDMRepositoryConnectionException{[REPOSITORYNAME=MDM][REPOSITORYPORT=][SERVER=db1][DRIVERCLASS=]"
        + "[USERNAME=app][PASSWORD=][DATALANGUAGE=][SCHEMALANGUAGE=]}", e.getInputDetails());
    // Once a password is set, the details hold [PASSWORD=****] in place of the value.
    e.setPassword("secret");
    assertEquals(true, e.getInputDetails().contains("[PASSWORD=****]"));
  }

  @Test
  public void invalidRepositoryExceptionMasksPassword() {
    MDMInvalidRepositoryException e = new MDMInvalidRepositoryException("bad");
    e.setRepositoryPort("5432");
    e.setDriverClass("Driver");
    e.setPassword("secret");
    e.setDataLang("EN");
    e.setSchemaLang("DE");
    assertKind(e, "GSS-MDM-00007", "DATABASE ERROR", "HIGH");
    // This uses the same key layout as the connection exception, with the unset name, server and
    // user printing empty.
    assertEquals("MDMInvalidRepositoryException{[REPOSITORYNAME=][REPOSITORYPORT=5432][SERVER=][DRIVERCLASS=Driver]"
        + "[USERNAME=][PASSWORD=****][DATALANGUAGE=EN][SCHEMALANGUAGE=DE]}", e.getInputDetails());
  }

  @Test
  public void serviceException() {
    MDMServiceException e = new MDMServiceException("call failed");
    e.setServiceEndPoint("h");
    e.setPort("80");
    e.setRequest("req");
    e.setResponse("resp");
    e.setServiceUsername("u");
    e.setServicePassword("p");
    assertKind(e, "GSS-MDM-00009", "SERVICE ERROR", "MEDIUM");
    assertEquals("MDMServiceException{[SERVICE_ENDPOINT=h][SERVICE_PORT=80][SERVICE_REQUEST=req]"
        + "[SERVICE_RESPONSE=resp][SERVICE_USERNAME=u][SERVICE_PASSWORD=****]}", e.getInputDetails());
  }

  @Test
  public void workflowException() {
    MDMWorkflowException e = new MDMWorkflowException("stuck");
    e.setWorkflowName("W");
    e.setWorkflowId("1");
    e.setStepID("2");
    e.setInitialStep("start");
    e.setCaller("c");
    e.setSimpleStep("s");
    e.setWorkflowQuery("q");
    e.setPropertySet("ps");
    e.setProcessId("not shown");
    assertKind(e, "GSS-MDM-000013", "WORKFLOW ERROR", "HIGH");
    // The process id set above is absent from the keys, and the simple step prints under STEP.
    assertEquals("MDMWorkflowException{[WORKFLOWNAME=W][WORKFLOWID=1][STEPID=2][INITIALSTEP=start][CALLER=c]"
        + "[STEP=s][WORKFLOWQUERY=q][PROPERTYSET=ps]}", e.getInputDetails());
  }

  @Test
  public void xmlException() {
    MDMXMLException e = new MDMXMLException("parse");
    e.setSource("<a/>");
    e.setLocation("line 3");
    assertKind(e, "GSS-MDM-00011", "XML ERROR", "MEDIUM");
    assertEquals("MDMXMLException{[XMLSOURCE=<a/>][LOCATION=line 3]}", e.getInputDetails());
  }

  @Test
  public void runtimeException() {
    MDMRuntimeException e = new MDMRuntimeException("boom");
    assertKind(e, "GSS-MDM-00012", "RUNTIME EXCEPTION", "MEDIUM");
    // With no input data the details are empty braces, and each setInputData pair then adds
    // [key=value].
    assertEquals("MDMRuntimeException{}", e.getInputDetails());
    e.setInputData("a", "1");
    assertEquals("MDMRuntimeException{[a=1]}", e.getInputDetails());
  }
}
