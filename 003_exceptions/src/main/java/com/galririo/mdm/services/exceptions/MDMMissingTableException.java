package com.galririo.mdm.services.exceptions;

/**
 * MDM Missing Table Exception.
 * 
 */
public class MDMMissingTableException
    extends com.galririo.mdm.services.exceptions.MDMException {
  /**
   * This class carries no detail fields, only severity, which defaults to MEDIUM rather than the
   * HIGH used by the connection and database exceptions. No constructor takes a stack trace array.
   */
  private final static String ID = "GSS-MDM-00004"; //Default ID for Missing Table Exception.
  private final static String type = "DATABASE ERROR"; // Default Type for Missing Table Exception.

  private String severity = null;


  /**
   * Instantiate instance variables.
   * @param   none.
   * @return  none.
   */
  private void initFields() {
    // Called after super() in every constructor, so each instance starts at MEDIUM.
    severity = "MEDIUM";
  }

  /**
   * Default Contructor.
   * 
   * @param   none.
   * @return  none. 
   */  
  public MDMMissingTableException() {
    super();
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @return  none. 
   */  
  public MDMMissingTableException(String  message) {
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
  public MDMMissingTableException(String message, Throwable cause) {
    super(message, cause);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param cause - The cause is saved for retrieval by the getCause() method.
   * @return  none.
   */
  public MDMMissingTableException(Throwable cause) {
    super(cause);
    initFields();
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
    // Returns null, not "", unlike the details of the other exceptions here.
    // MDMExceptionLogBean.getInputData passes that null on.
    return null;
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
