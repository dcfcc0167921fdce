package com.galririo.mdm.services.exceptions;

import java.util.List;

/**
 * MDM Database Query Exception.
 * 
 */
public class MDMQueryFormationException
    extends com.galririo.mdm.services.exceptions.MDMException {
  /**
   * "QUERY ERROR" is the only type in this package that is not "DATABASE ERROR". Severity starts
   * at MEDIUM.
   */
  private final static String ID = "GSS-MDM-00002";  // Default Database Query Id.
  private final static String type = "QUERY ERROR"; // Default Database Query Type.
  private String severity = null;
  /**
   * These are raw List fields held by reference: setters keep the caller's list, so later changes
   * to it show up in getInputDetails. Element types are not checked.
   */
  private List queryResult = null;
  private List fromTablesList = null;
  private List referenceTablesList = null;
  private List joinWheresList = null;
  private List projection = null;
  private List columnDataTypes = null;
  private List columnNames = null;
  private List columnValues = null;
  private String query = null;
  private String tableName = null;


  /**
   * Instantiate instance variables.
   * @param   none.
   * @return  none.
   */
  private void initFields() {
    // Runs after super() in every constructor, so severity is always MEDIUM on a new instance.
    severity = "MEDIUM";
    queryResult = null;
    fromTablesList = null;
    referenceTablesList = null;
    joinWheresList = null;
    projection = null;
    columnDataTypes = null;
    columnNames = null;
    columnValues = null;
    query = null;
    tableName = null;
  }

  /**
   * Default Contructor.
   * 
   * @param   none.
   * @return  none. 
   */
  public MDMQueryFormationException() {
    super();
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @return  none. 
   */  
  public MDMQueryFormationException(String  message) {
    super(message);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @param cause The cause is saved for retrieval by the getCause() method.
   * @return  none. 
   */  
  public MDMQueryFormationException(String message, Throwable cause) {
    super(message, cause);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param cause The cause is saved for retrieval by the getCause() method.
   * @return  none. 
   */  
  public MDMQueryFormationException(Throwable cause) {
    super(cause);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @param cause The cause is saved for retrieval by the getCause() method.
   * @param stackTraceElements - array of exception stack trace.
   * @return  none. 
   */   
  public MDMQueryFormationException(String message, Throwable cause, StackTraceElement[] stackTraceElements) {
    super(message, cause);
    initFields();

    // Overwrites the trace captured at construction. Throwable.setStackTrace throws
    // NullPointerException for a null array or a null element.
    this.setStackTrace(stackTraceElements);
  }

  /**
   * Gets error ID.
   * 
   * @param none. 
   * @return  String value of error ID.
   */    
  public String getErrorId() {
    return ID;
  }

  /**
   * Gets input details.
   * 
   * @param none. 
   * @return  String value of input details.
   */    
  public String getInputDetails() {
    String details = null;
    // Each list prints as NAME(size)=contents, using getSize and the matching String getter. A
    // null list shows (0)=[NULL] and an empty one shows (0)=[]. Example with columnNames [ID,
    // NAME]: " [QUERYITEM_NAMES(2)=[ID, NAME]]". Every bracket after the TABLE one starts with a
    // space.
    details = this.getClass().getSimpleName();
    details+= "{";
    details+= "[TABLE=" + getTableName() + "]";
    // The whole query result is printed through List.toString, so the details string grows with
    // the size of the result.
    details+= " [QUERYRESULTMODEL(" + getSize(getQueryResult()) + ")=" + getQueryResultString() + "]";
    details+= " [QUERYSELETION(" + getSize(getProjection()) + ")=" + getProjectionString() + "]";
    details+= " [FROMTABLES(" + getSize(getFromTablesList()) + ")=" + getFromTablesListString() + "]";
    details+= " [JOINS_WHERES(" + getSize(getJoinWheresList()) + ")=" + getJoinWheresListString() + "]";
    details+= " [REFRENCETABLES(" + getSize(getReferenceTablesList()) + ")=" + getReferenceTablesListString() + "]";
    details+= " [QUERYITEM_NAMES(" + getSize(getColumnNames()) + ")=" + getColumnNamesString() + "]";
    details+= " [QUERYITEM_TYPES(" + getSize(getColumnDataTypes()) + ")=" + getColumnDataTypesString() + "]";
    details+= " [QUERYITEM_VALUES(" + getSize(getColumnValues()) + ")=" + getColumnValuesString() + "]";
    details+= " [QUERY=" + getQuery() + "]";
    details+= "}";

    return details;
  }

  /**
   * Get Exception Type.
   * 
   * @param none. 
   * @return  String value of Exception Type.
   */  
  public String getType() {
    return type == null ? "" : type;
  }

  /**
   * Sets Query Result List.
   * 
   * @param queryResult - retrieved data. 
   * @return  none.
   */
  public void setQueryResult(List queryResult) {
    this.queryResult = queryResult;
  }

  /**
   * Gets Query Result List.
   * 
   * @param none. 
   * @return  queryResult.
   */
  public List getQueryResult() {
    return queryResult;
  }

  /**
   * Get Size of List.
   * 
   * @param list of retrieved data . 
   * @return  String value of size of List.
   */
  public String getSize(List list) {
    // Returns "0" for both null and empty lists; only the String getters tell them apart.
    String size = "0";
    
    if(list != null){
       size = ""+ list.size();
     }
    
    return size;
  }
  
  /**
   * Get Query Result String.
   * 
   * @param none. 
   * @return  String value of data.
   */  
  public String getQueryResultString() {
    // "[NULL]" marks an unset list, as distinct from "[]" for an empty one.
    return queryResult == null ? "[NULL]" : queryResult.toString();
  }

  /**
   * Sets From Tables List.
   * 
   * @param fromTablesList - tables being queried. 
   * @return  none. 
   */   
  public void setFromTablesList(List fromTablesList) {
    this.fromTablesList = fromTablesList;
  }

  /**
   * Gets From Tables List.
   * 
   * @param none.
   * @return  fromTableList. 
   */   
  public List getFromTablesList() {
    return fromTablesList;
  }

  /**
   * Gets From Tables String.
   * 
   * @param none.
   * @return  String from tables string. 
   */  
  public String getFromTablesListString() {
    return fromTablesList == null ? "[NULL]" : fromTablesList.toString();
  }

 /**
   * Sets Reference Tables List.
   * 
   * @param  referenceTablesList.
   * @return  none. 
   */
  public void setReferenceTablesList(List referenceTablesList) {
    this.referenceTablesList = referenceTablesList;
  }

  /**
   * Gets Reference Tables List.
   * 
   * @param none.
   * @return  referanceTableList. 
   */  
  public List getReferenceTablesList() {
    return referenceTablesList;
  }

  /**
   * Gets Reference Tables String.
   * 
   * @param none.
   * @return  String reference table string. 
   */    
  public String getReferenceTablesListString() {
    return referenceTablesList == null ? "[NULL]" : referenceTablesList.toString();
  }

  /**
   * Sets Join and Where List.
   * 
   * @param  joinWhereList.
   * @return  none. 
   */
  public void setJoinWheresList(List joinWheresList) {
    this.joinWheresList = joinWheresList;
 }

  /**
   * Gets Join and Where List.
   * 
   * @param none.
   * @return  joinWhereList. 
   */  
  public List getJoinWheresList() {
    return joinWheresList;
  }

  /**
   * Gets Join and Where String .
   * 
   * @param none.
   * @return  String join and where string. 
   */    
  public String getJoinWheresListString() {
    return joinWheresList == null ? "[NULL]" : joinWheresList.toString();
  }

  /**
   * Sets Projection List.
   * 
   * @param  projection.
   * @return  none. 
   */
  public void setProjection(List projection) {
    this.projection = projection;
 }

  /**
   * Gets Projection List.
   * 
   * @param none. 
   * @return  projection List.
   */
  public List getProjection() {
    return projection;
  }

  /**
   * Gets Projection String.
   * 
   * @param none. 
   * @return  String projection string.
   */  
  public String getProjectionString() {
    return projection == null ? "[NULL]" : projection.toString();
  }

  /**
   * Sets Column Data List.
   * 
   * @param  columnDataTypes.
   * @return  none. 
   */
  public void setColumnDataTypes(List columnDataTypes) {
    this.columnDataTypes = columnDataTypes;
  }

  /**
   * Gets Column Data List.
   * 
   * @param none. 
   * @return  columnDataTypes.
   */    
  public List getColumnDataTypes() {
    return columnDataTypes;
  }

  /**
   * Gets Column Data String.
   * 
   * @param none.
   * @return  String column data type string.
   */ 
  public String getColumnDataTypesString() {
    return columnDataTypes == null ? "[NULL]" : columnDataTypes.toString();
  }

  /**
   * Sets Column Name List.
   * 
   * @param  columnNames.
   * @return  none. 
   */    
  public void setColumnNames(List columnNames) {
    this.columnNames = columnNames;
  }

  /**
   * Gets Column Name List.
   * 
   * @param none.
   * @return  columnNames. 
   */  
  public List getColumnNames() {
    return columnNames;
  }

  /**
   * Gets Column Name String .
   * 
   * @param none.
   * @return  String column name string.
   */ 
  public String getColumnNamesString() {
    return columnNames == null ? "[NULL]" : columnNames.toString();
  }

  /**
   * Sets Column Value List.
   * 
   * @param  columnValues.
   * @return  none. 
   */
  public void setColumnValues(List columnValues) {
    this.columnValues = columnValues;
  }

  /**
   * Gets Column Value List.
   * 
   * @param none.
   * @return  columnValues. 
   */  
  public List getColumnValues() {
    return columnValues;
  }

  /**
   * Gets Column Value String.
   * 
   * @param none.
   * @return  String column value string.
   */  
  public String getColumnValuesString() {
    return columnValues == null ? "[NULL]" : columnValues.toString();
  }

  /**
   * Sets Query String.
   * 
   * @param query. 
   * @return  none. 
   */   
  public void setQuery(String query) {
    this.query = query;
  }


  /**
   * Gets Query String.
   * 
   * @param none. 
   * @return  String value of Query.
   */
  public String getQuery() {
    // Null becomes "", so an unset query prints as [QUERY=].
    return query == null ? "" : query;
  }


  /**
   * Sets Table Name. 
   * 
   * @param   Table Name.
   * @return  none. 
   */  
  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  /**
   * Gets Table Name.
   * 
   * @param none. 
   * @return  String value of Table Name.
   */
  public String getTableName() {
    // Null becomes "", so an unset table prints as [TABLE=].
    return tableName == null ? "" : tableName;
  }

  /**
   * Gets Exception Severity.
   * 
   * @param none. 
   * @return  String value of Exception Severity.
   */ 
  public String getSeverity() {
    return severity == null ? "" : severity;
  }
  
  /**
   * Sets Exception Severity.
   * 
   * @param severity. 
   * @return  none. 
   */  
  public void setSeverity(String severity) {
    this.severity = severity;
  }

}
