package com.galririo.mdm.services.exceptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Gathers and returns all error message information associated with a specified job/process.
 * 
 */
public class MDMExceptionLogBean {

  /**
   * All fields are null until set, except createdDateTime. The error getters read through to the
   * held exception, and each has its own fallback when no exception is set.
   */
  private  String transactionId = null;
  private  String processId = null;
  private  String processName = null;
  private  String source = null;
  private  String environment = null;
  private  String action = null;
  private  String destination = null;
  private  String exchangeFormat = null;
  private  String businessKey = null;
  private  String remediationQueue = null;
  private Date createdDateTime = null;
  private MDMException exception = null;

  /**
   * Instantiate instance variables.
   * @param   none.
   * @return  none.
   */
  private void initFields() {
    this.transactionId = null;
    this.processId = null;
    this.processName = null;
    this.source = null;
    this.environment = null; 
    this.action = null;
    this.destination = null;
    this.exchangeFormat = null;
    this.businessKey = null; 
    this.remediationQueue = null; 
    // Records when the bean was constructed, not when the exception happened, so a bean built
    // later than the failure records the later time.
    this.createdDateTime = Calendar.getInstance().getTime();
    this.exception = null;
  }

  /**
   * Default Contructor.
   * 
   * @param   none.
   * @return  none. 
   */ 
  public MDMExceptionLogBean() {
    initFields();
  }

  /**
   * Sets Transaction ID.
   * 
   * @param   transactionId - JOB transaction ID.
   * @return  none. 
   */ 
  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  /**
   * Gest Transaction ID.
   * 
   * @param   none.
   * @return  job ID. 
   */
  public String getTransactionId() {
    return transactionId;
  }

  /**
   * Sets Process ID.
   * 
   * @param   processId - process message originated.
   * @return  none. 
   */ 
  public void setProcessId(String processId) {
    this.processId = processId;
  }

  /**
   * Gets Process ID.
   * 
   * @param   none.
   * @return  processId - process message originated. 
   */
  public String getProcessId() {
    return processId;
  }

  /**
   * Sets Process Name.
   * 
   * @param   processName - process message originated.
   * @return  none. 
   */
  public void setProcessName(String processName) {
    this.processName = processName;
  }

  /**
   * Gets Process Name.
   * 
   * @param   none.
   * @return  processName - process name. 
   */     
  public String getProcessName() {
    return processName;
  }


  /**
   * Sets Source Sytem.
   * 
   * @param   source - where message originated.
   * @return  none. 
   */  
  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Gets Source System.
   * 
   * @param none.
   * @return  source - where message originated. 
   */    
  public String getSource() {
    return source;
  }
  /**
   * Sets Environment.
   * 
   * @param   environment - system environment.
   * @return  none. 
   */  
  public void setEnvironment(String environment) {
    this.environment = environment;
  }

  /**
   * Gets Environment.
   * 
   * @param none.
   * @return  environment - system environment. 
   */   
  public String getEnvironment() {
    return environment;
  }

  /**
   * Sets Action.
   * 
   * @param   action - message Action.
   * @return  none. 
   */  
  public void setAction(String action) {
    this.action = action;
  }

  /**
   * Gets Action.
   * 
   * @param none.
   * @return  action - message Action. 
   */   
  public String getAction() {
    return action;
  }

  /**
   * Sets Destination.
   * 
   * @param   destination - message destination.
   * @return  none. 
   */   
  public void setDestination(String destination) {
    this.destination = destination;
  }

  /**
   * Gets Destination.
   * 
   * @param none.
   * @return  destination - message destination. 
   */  
  public String getDestination() {
    return destination;
  }

  /**
   * Sets Exchange Format.
   * 
   * @param   exchangeFormat - message format.
   * @return  none. 
   */  
  public void setExchangeFormat(String exchangeFormat) {
    this.exchangeFormat = exchangeFormat;
  }


  /**
   * Gets Exchange Format.
   * 
   * @param none.
   * @return  exchangeFormat - message format. 
   */  
  public String getExchangeFormat() {
    return exchangeFormat;
  }

  /**
   * Sets Business Key.
   * 
   * @param   businessKey - key for remediation of message.
   * @return  none. 
   */
  public void setBusinessKey(String businessKey) {
    this.businessKey = businessKey;
  }


  /**
   * Gets Business Key.
   * 
   * @param none.
   * @return  businessKey - key for remediation of message. 
   */
  public String getBusinessKey() {
    return businessKey;
  }

  /**
   * Sets Remediation Queue.
   * 
   * @param   remediaionQueue - queue for message reprocessing.
   * @return  none. 
   */  
  public void setRemediationQueue(String remediationQueue) {
    this.remediationQueue = remediationQueue;
  }

  /**
   * Gets Remediation Queue.
   * 
   * @param none.
   * @return  remediaionQueue - queue for message reprocessing. 
   */  
  public String getRemediationQueue() {
    return remediationQueue;
  }

  /**
   * Sets MDM Exception.
   * 
   * @param exception - message exception.
   * @return  none. 
   */  
  public void setException(MDMException exception) {
    this.exception = exception;
  }

  /**
   * Gets MDM Exception.
   * 
   * @param none.
   * @return  exception - message exception. 
   */
  public MDMException getException() {
    return exception;
  }

  /**
   * Gets Error ID.
   * 
   * @param none.
   * @return  error ID. 
   */   
  public String getErrorID() {
    // Returns "NO_ERRORID" when no exception is held; otherwise returns the exception's own fixed
    // ID.
    String errorId = "NO_ERRORID";
    
    if(exception != null) {
      errorId = exception.getErrorId();
    }
    
    return errorId;
  }

  /**
   * Gets Error Message.
   * 
   * @param none.
   * @return  error message. 
   */  
  public String getErrorMessage() {
    // "NO_ErrorMessage" appears only when no exception is held. A held exception with no message
    // gives "", since MDMException.getMessage never returns null.
    String errorMessage = "NO_ErrorMessage";
    
    if(exception != null) {
      errorMessage = exception.getMessage();
    }
    
    return errorMessage;
  }

  /**
   * Gets  Error Message code.
   * 
   * @param none.
   * @return  error message code. 
   */ 
  public String getErrorMessageCode() {
    // There are two different markers: "NO_ErrorMessageCode" when no exception is held, and
    // "NOCODE" when the exception has no original code.
    String errorMessageCode = "NO_ErrorMessageCode";
    
    if(exception != null) {
      errorMessageCode = exception.getOriginalErrorCode();
    }
    
    return errorMessageCode;
  }

  /**
   * Gets  Exception Data.
   * 
   * @param none.
   * @return  exception data. 
   */
  public Object getData() {
    // Returns null when no exception is held, but "" when the exception holds no data, so callers
    // must handle both.
    Object data = null;
    
    if(exception != null) {
      data = exception.getData();
    }
    
    return data;
  }

  /**
   * Gets Group ID.
   * 
   * @param none.
   * @return  group ID. 
   */
  public String getGroupID() {
    // Same split as getData: null without an exception, "" for an exception whose group is unset.
    String groupID = null;
    
    if(exception != null) {
      groupID = exception.getGroup();
    }
    
    return groupID;
  }

  /**
   * Gets details of Job input.
   * 
   * @param none.
   * @return  job input details. 
   */
  public String getInputData() {
    // Null without an exception, and also null for MDMMissingTableException, whose getInputDetails
    // returns null.
    String inputData = null;
    
    if(exception != null) {
      inputData = exception.getInputDetails();
    }
     
    return inputData;
  }

  /**
   * Gets stack of exceptions where error occurred.
   * 
   * @param none.
   * @return  stack trace. 
   */
  public String getStackTrace() {
    // This is not Throwable.getStackTrace; the bean is not an exception. It returns the held
    // exception's formatted trace string, or null.
    String stackTrace = null;
    if (exception != null) {
      stackTrace = exception.getStackTraceString();
    }
    return stackTrace;
  }
    

  /**
   * Gets error type.
   * 
   * @param none.
   * @return  error type category. 
   */
  public String getType() {
    // Null without an exception. Several exception classes share the type "DATABASE ERROR", so use
    // getErrorID to distinguish them.
    String type = null;
    if (exception != null) {
      type = exception.getType();
    }
    return type;
  }
      
  /**
   * Gets exception date and timestamp.
   * 
   * @param none.
   * @return  date . 
   */  
  public Date getDateTime() {
    return this.createdDateTime;
  }  

}
