package com.galririo.mdm.services.exceptions;

/**
 * MDM Root Exception.
 * 
 */
public abstract class MDMException
    extends Exception {

  /**
   * These fields are shared by every subclass and each stays null until set. The getters
   * substitute "" for group and data, and "NOCODE" for the error code.
   */
  protected String group = null;
  protected Object data = null;
  protected String originalErrorCode = null;


  /**
   * Instantiate instance variables.
   * 
   * @param none.
   * @return  none.
   */
  private void initFields() {
    group = null;
    data = null;
    originalErrorCode = null;
  }

  /**
   * Default Contructor.
   * 
   * @param   none.
   * @return  none. 
   */ 
  public MDMException() {
    super();
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param message The message is saved for retrieval by the getMessage method.
   * @return  none. 
   */  
  public MDMException(String  message) {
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
  public MDMException(String message, Throwable cause) {
    super(message, cause);
    initFields();
  }

  /**
   * Overloaded Contructor.
   * 
   * @param cause The cause is saved for retrieval by the getCause() method.
   * @return  none. 
   */ 
  public MDMException(Throwable cause) {
    super(cause);
    initFields();
  }

  /**
   * Sets group ID.
   * 
   * @param group. 
   * @return  none. 
   */ 
  public void setGroup(String group) {
    this.group = group;
  }

  /**
   * Gets group ID.
   * 
   * @param none. 
   * @return  group ID. 
   */ 
  public String getGroup() {
    return group == null ? "" : group;
  }

  /**
   * Sets MDM Error data; string data has its escaped markup restored.
   * 
   * @param data. 
   * @return  none. 
   */ 
  public void setData(Object data) {
    // Only String data is rewritten; any other object, and null, is stored as given. Example:
    // "&lt;a&gt;x&#xd;" becomes "<a>x". The patterns contain no regex metacharacters, so
    // replaceAll matches them literally.
    if (data != null && data instanceof String) {
      String dataString = (String)data;
      dataString = dataString.replaceAll("&lt;", "<");
      dataString = dataString.replaceAll("&gt;", ">");
      dataString = dataString.replaceAll("&#xd;", "");
      data = dataString;
    } else {
      System.out.println("EXCEPTION DATA IS NOT STRING - " + data);
    }
    this.data = data;    
  }

  /**
   * Gets MDM Error.
   * 
   * @param none. 
   * @return  data error. 
   */ 
  public Object getData() {
    return data == null ? "" : data;
  }

  /**
   * Sets Original error code.
   * 
   * @param error code. 
   * @return  none. 
   */ 
  public void setOriginalErrorCode(String originalErrorCode) {
    this.originalErrorCode = originalErrorCode;
  }


  /**
   * Gets Original error code
   * 
   * @param none. 
   * @return  error code. 
   */ 
  public String getOriginalErrorCode() {
    // "NOCODE" marks an unset code, and MDMExceptionLogBean passes it through unchanged.
    return originalErrorCode == null ? "NOCODE" : originalErrorCode;
  }

  /**
   * Gets Error Message
   * 
   * @param none. 
   * @return  error message. 
   */ 
  public String getMessage(){ 
    // Never returns null. With the cause-only constructor, Throwable takes cause.toString() as the
    // message (or null when cause is null), and that text then shows here.
    return super.getMessage() == null ? "" : super.getMessage();
  }

  /**
   * Gets the stack trace as a string.
   * 
   * @param none. 
   * @return  stackTraceString. 
   */  
  public String getStackTraceString() {
    // Format is one header line "class: message", then one line per frame as
    // Class.method(File:line), with no newline after the last frame. getFileName may be null and
    // getLineNumber negative when a frame lacks that information. An empty trace yields only the
    // header with its trailing newline.
    String stackTraceString = this.getClass().getName()+": "+this.getMessage()+"\n";
    StackTraceElement[] stackTraceElements = null;
    StackTraceElement stackTraceElement = null;
    
    stackTraceElements = this.getStackTrace();
   
    if(stackTraceElements != null && stackTraceElements.length != 0) {
      int length = stackTraceElements.length;

      for(int i=0;i < length;i++) {
        stackTraceElement = stackTraceElements[i];
        stackTraceString+= stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() +
                           "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() +
                           ")";
        if(i != length-1) {
          stackTraceString+= "\n";
        }
      }
    }
    return stackTraceString;
  }

  /**
   * Gets Error ID.
   * 
   * @param none. 
   * @return  error Id.
   */  
  abstract public String getErrorId();

  /**
   * Gets Input details.
   * 
   * @param none. 
   * @return  Input details.
   */    
  abstract public String getInputDetails();

  /**
   * Gets Exception type.
   * 
   * @param none. 
   * @return  exception type.
   */      
  abstract public String getType();

  /**
   * Gets Severity .
   * 
   * @param none. 
   * @return  severity type.
   */        
  abstract public String getSeverity();

  /**
   * Sets severity.
   * 
   * @param severity - Severity of error.
   * @return  
   */
  abstract public void setSeverity(String severity);
}
