package com.galririo.mdm.services.exceptions;

/**
 * MDM Repository Connection Exception.
 * 
 */
public class MDMRepositoryConnectionException
    extends com.galririo.mdm.services.exceptions.MDMException {
  /**
   * Same fields, getters and details format as MDMInvalidRepositoryException; only the ID differs,
   * and both report the type "DATABASE ERROR".
   */
  private final static String ID = "GSS-MDM-00006"; //Default ID for Repository Connection Exception.
  private final static String type = "DATABASE ERROR"; //Default Type for Repository Connection Exception.

  /**
   * Null until set. Every getter returns "" for null, so the details string never contains "null".
   */
  private String severity = null;
  private String repositoryName = null;
  private String repositoryPort = null;
  private String serverName = null;
  private String dataLang = null;
  private String schemaLang = null;
  private String userName = null;
  private String password = null;
  private String driverClass = null;



  /**
   * Instantiate instance variables.
   * @param   none.
   * @return  none.
   */
  private void initFields() {
    // Runs after super() in each constructor, so a new instance always starts at severity HIGH;
    // setSeverity may change it.
    severity = "HIGH";
    repositoryName = null;
    repositoryPort = null;
    serverName = null;
    dataLang = null;
    schemaLang = null;
    userName = null;
    password = null;
    driverClass = null;
  }


  /**
   * Gets error ID.
   * 
   * @param none. 
   * @return  String value of error ID.
   */  
  public String getErrorId() {
    // Fixed per class. MDMExceptionLogBean reports this as the error ID.
    return ID;
  }

  /**
   * Default Contructor.
   * 
   * @param   none.
   * @return  none. 
   */   
  public MDMRepositoryConnectionException() {
    super();
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @return  none. 
   */  
  public MDMRepositoryConnectionException(String  message) {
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
  public MDMRepositoryConnectionException(String message, Throwable cause) {
    super(message, cause);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param cause The cause is saved for retrieval by the getCause() method.
   * @return  none. 
   */  
  public MDMRepositoryConnectionException(Throwable cause) {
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
  public MDMRepositoryConnectionException(String message, Throwable cause, StackTraceElement[] stackTraceElements) {
    super(message, cause);
    initFields();
    // Overwrites the trace captured at construction. Throwable.setStackTrace throws
    // NullPointerException for a null array or any null element.
    this.setStackTrace(stackTraceElements);
  }

  
  /**
   * Gets input details; the password is masked.
   * 
   * @param none. 
   * @return  String value of input details.
   */  
  public String getInputDetails() {
    String details = null;
    // Example with repository "MDM", server "db1" and user "app" set, and no password:
    // MDMRepositoryConnectionException{[REPOSITORYNAME=MDM][REPOSITORYPORT=][SERVER=db1][DRIVERCLASS=][USERNAME=app][PASSWORD=][DATALANGUAGE=][SCHEMALANGUAGE=]}.
    details = this.getClass().getSimpleName();
    details+= "{";
    details+= "[REPOSITORYNAME=" + getRepositoryName() + "]";
    details+= "[REPOSITORYPORT=" + getRepositoryPort() + "]";
    details+= "[SERVER=" + getServerName() + "]";
    details+= "[DRIVERCLASS=" + getDriverClass() + "]";
    details+= "[USERNAME=" + getUserName() + "]";
    // Masked to four asterisks whatever the password length, and an unset or empty password prints
    // nothing, so the output shows only whether one was set.
    details+= "[PASSWORD=" + (getPassword().length() == 0 ? "" : "****") + "]";
    details+= "[DATALANGUAGE=" + getDataLang() + "]";
    details+= "[SCHEMALANGUAGE=" + getSchemaLang() + "]";
    details+= "}";


    return details;
  }

  /**
   * Sets Repository Name.
   * 
   * @param   repositoryName. 
   * @return  none. 
   */  
  public void setRepositoryName(String repositoryName) {
    this.repositoryName = repositoryName;
  }

  /**
   * Gets Repository Name.
   * 
   * @param none. 
   * @return  String value of Repository Name.
   */ 
  public String getRepositoryName() {
    return repositoryName == null ? "" : repositoryName;
  }

  /**
   * Sets Repository Port.
   * 
   * @param   repositoryPort. 
   * @return  none. 
   */  
  public void setRepositoryPort(String repositoryPort) {
    this.repositoryPort = repositoryPort;
  }

  /**
   * Gets Repository Port.
   * 
   * @param none. 
   * @return  String value of Repository Port.
   */
  public String getRepositoryPort() {
    return repositoryPort == null ? "" : repositoryPort;
  }

  /**
   * Sets Repository Server.
   * 
   * @param   serverName. 
   * @return  none. 
   */  
  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  /**
   * Gets Repository Server.
   * 
   * @param none. 
   * @return  String value of Repository Server.
   */ 
  public String getServerName() {
    return serverName == null ? "" : serverName;
  }

  /**
   * Sets Repository Data Language.
   * 
   * @param   dataLang. 
   * @return  none. 
   */  
  public void setDataLang(String dataLang) {
    this.dataLang = dataLang;
  }

  /**
   * Gets Repository Data Language.
   * 
   * @param none. 
   * @return  String value of Repository Data Language.
   */ 
  public String getDataLang() {
    return dataLang == null ? "" : dataLang;
  }


  /**
   * Sets Repository Schema Language.
   * 
   * @param   schemaLang. 
   * @return  none. 
   */  
  public void setSchemaLang(String schemaLang) {
    this.schemaLang = schemaLang;
  }

  /**
   * Gets Repository Schema Language.
   * 
   * @param none. 
   * @return  String value of Repository Schema Language.
   */  
  public String getSchemaLang() {
    return schemaLang == null ? "" : schemaLang;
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
   * Sets User name.
   * 
   * @param   userName. 
   * @return  none. 
   */  
  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * Gets User name.
   * 
   * @param none. 
   * @return  String value of User name.
   */ 
  public String getUserName() {
    return userName == null ? "" : userName;
  }
  /**
   * Sets Password.
   * 
   * @param   password. 
   * @return  none. 
   */  
  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Gets Password.
   * 
   * @param none. 
   * @return  String value of Password.
   */ 
  public String getPassword() {
    // Never null, which the length() call in getInputDetails relies on.
    return password == null ? "" : password;
  }
  /**
   * Sets Driver class.
   * 
   * @param   driverClass. 
   * @return  none. 
   */  
  public void setDriverClass(String driverClass) {
    this.driverClass = driverClass;
  }


  /**
   * Gets Driver class.
   * 
   * @param none. 
   * @return  String value of Driver class.
   */  
  public String getDriverClass() {
    return driverClass == null ? "" : driverClass;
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
