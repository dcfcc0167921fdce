package com.galririo.mdm.services.exceptions;

/**
 * MDM Database Exception.
 * 
 */
public class MDMDatabaseException
    extends com.galririo.mdm.services.exceptions.MDMException {
  /**
   * Error ID returned by getErrorId. Each exception class in this package has its own ID, but
   * several share the type "DATABASE ERROR", so the ID is what tells them apart.
   */
  private final static String ID = "GSS-MDM-00001"; //Default ID for Database Exception.
  private final static String type = "DATABASE ERROR"; // Default Type for Database Exception.

  /**
   * All detail fields stay null until a setter is called. The getters turn null into an empty
   * string, so getInputDetails never prints "null".
   */
  private String severity = null;
  private String connection = null;
  private String statement = null;
  private String resultSet = null;
  private String query = null;
  private String sqlState = null;


  /**
   * Instantiate instance variables.
   * @param   none.
   * @return  none.
   */
  private void initFields() {
    // Every constructor calls this after super(), so a new instance always starts at severity
    // HIGH. setSeverity can change it afterwards, and setting null makes getSeverity return "".
    severity = "HIGH";
    connection = null;
    statement = null;
    resultSet = null;
    query = null;
    sqlState = null;
  }

  /**
   * Default Contructor.
   * 
   * @param   none.
   * @return  none. 
   */  
  public MDMDatabaseException() {
    super();
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @return  none. 
   */  
  public MDMDatabaseException(String  message) {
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
  public MDMDatabaseException(String message, Throwable cause) {
    super(message, cause);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param cause - The cause is saved for retrieval by the getCause() method.
   * @return  none.
   */
  public MDMDatabaseException(Throwable cause) {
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
  public MDMDatabaseException(String message, Throwable cause, StackTraceElement[] stackTraceElements) {
    super(message, cause);
    initFields();

    // Replaces the trace captured when this object was built. Throwable.setStackTrace throws
    // NullPointerException for a null array or a null element, so callers must pass a complete
    // array.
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
    // getSimpleName uses the runtime class, so a subclass prints its own name. Example with only
    // sqlState "42000" set:
    // MDMDatabaseException{[CONNECTION=][STATEMENT=][RESULTSET=][QUERY=][SQLSTATE=42000]}.
    details = this.getClass().getSimpleName();
    details+= "{";
    details+= "[CONNECTION=" + getConnection() + "]";
    details+= "[STATEMENT=" + getStatement() + "]";
    details+= "[RESULTSET=" + getResultSet() + "]";
    details+= "[QUERY=" + getQuery() + "]";
    details+= "[SQLSTATE=" + getSqlState() + "]";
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
   * Sets Query String.
   * 
   * @param query. 
   * @return  none. 
   */   
  public void setQuery(String query) {
    this.query = query;
  }


  /**
   * Get Query String.
   * 
   * @param none. 
   * @return  String value of Query.
   */  
  public String getQuery() {
    return query == null ? "" : query;
  }

  /**
   * Sets Connection Object.
   * 
   * @param connection. 
   * @return  none. 
   */  
  public void setConnection(String connection) {
    this.connection = connection;
  }


  /**
   * Get Connection Object.
   * 
   * @param none. 
   * @return  String value of Connection Object.
   */  
  public String getConnection() {
    return connection == null ? "" : connection;
  }

  /**
   * Sets Statement Object.
   * 
   * @param statement. 
   * @return  none. 
   */  
  public void setStatement(String statement) {
    this.statement = statement;
  }


  /**
   * Gets Statement Object.
   * 
   * @param none. 
   * @return  String value of Statement Object.
   */ 
  public String getStatement() {
    return statement == null ? "" : statement;
  }
  /**
   * Sets ResultSet Object.
   * 
   * @param resultSet. 
   * @return  none. 
   */  
  public void setResultSet(String resultSet) {
    this.resultSet = resultSet;
  }

  /**
   * Gets ResultSet Object.
   * 
   * @param none. 
   * @return  String value of ResultSetObject.
   */
  public String getResultSet() {
    return resultSet == null ? "" : resultSet;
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
      
  /**
   * Sets SqlState.
   * 
   * @param sqlState. 
   * @return  none. 
   */  
  public void setSqlState(String sqlState) {
    this.sqlState = sqlState;
  }

  /**
   * Gets SqlState.
   * 
   * @param none. 
   * @return  String value of SqlState.
   */  
  public String getSqlState() {
    return sqlState == null ? "" : sqlState;
  }
}
