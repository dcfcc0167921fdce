package com.galririo.mdm.services.exceptions;

/**
 * Records workflow and step identifiers for a failed workflow. Severity defaults to HIGH here,
 * where the other exceptions in this package use MEDIUM.
 */
public class MDMWorkflowException extends MDMException {
    /*
     * This is the exception identification number.
     */
    private static final String ID = "GSS-MDM-000013";
    
    /*
     * This is the exception type.
     */
    private static final String type = "WORKFLOW ERROR";
    
    /*
     * This is the exception severity.
     */
    private String severity;
    
    /*
    * This is the exception workflowName.
    */
    private String workflowName;
    
    /*
    * This is the exception workflowId.
    */
    private String workflowId;
    
    /*
    * This is the exception stepID.
    */
    private String stepID;

    /*
    * This is the exception processId.
    */
    private String processId;

    /*
    * This is the exception initialStep.
    */
    private String initialStep;

    /*
    * This is the exception caller.
    */
    private String caller;

    /*
    * This is the exception simpleStep.
    */
    private String simpleStep;

    /*
    * This is the exception workflowQuery.
    */
    private String workflowQuery;

    /*
    * This is the exception propertySet.
    */
    private String propertySet;
    
    /**
     * Has its own getter and setter, but is not written by getInputDetails.
     */
    private String status;
    
    /**
	 * This method initializes the exception.
	 */
        private void initialize()
	{
            // Only severity is assigned here; the other fields keep the Java default of null, and
            // their getters return "" for it.
            this.severity = "HIGH";
	}
    
    /**
     * Creates a new instance of MDMWorkflowException
     */
    public MDMWorkflowException() {
        super();
        this.initialize();
    }
    
    /**
	 * This constructor takes a message and a cause.
	 * @param message the workflow exception message.
     * @param cause the cause of the exception.
	 */
        public MDMWorkflowException(String message, Throwable cause)
	{
            super(message, cause);
            this.initialize();
	}
     /**
      * This constructor takes a message
      * @param message the workflow exception message.
     */     
        public MDMWorkflowException(String message)
	{
            super(message);
            this.initialize();
        }
    /**
     * This constructor takes a cause
     * @param cause the cause of the exception.
     */
        public MDMWorkflowException(Throwable cause)
	{
            super(cause);
            this.initialize();
        }
    
    /**
    * This constructor takes a message, cause, and stack trace elements.
    * @param message the workflow exception message.
    * @param cause the cause of the exception.
    * @param stackTraceElements the stack trace elements for the exception.
    */
        public MDMWorkflowException(String message, Throwable cause, StackTraceElement[] stackTraceElements)
	{
            super(message, cause);
            this.initialize();
            // Set after super so the supplied elements replace the trace captured at construction;
            // a null array or element throws NullPointerException.
            this.setStackTrace(stackTraceElements);
	}
        
    /**
	 * This method set the workflow name for the exception.
	 * @param workflowName the workflow name.
	 */         
        public void setWorkflowName(String workflowName)
	{
            this.workflowName = workflowName;
	}
    /**
	 * This method get the workflow name for the exception.
	 * @return the workflow name.
	 */         
        public String getWorkflowName()
	{
            // Like every getter in this class, this turns null into "", so callers always receive
            // a non-null String.
            return (this.workflowName == null) ? "" : this.workflowName;
        }
    /**
	 * This method set the workflow Id for the exception.
	 * @param workflowId the workflow Id.
	 */ 
        public void setWorkflowId(String workflowId)
	{
            this.workflowId = workflowId;
        }
         /**
	 * This method get the workflowId for the exception.
	 * @return the workflowId.
	 */
        public String getWorkflowId()
	{
            return (this.workflowId == null) ? "" : this.workflowId;
        }
    /**
	 * This method set the stepId for the exception.
	 * @param stepID the step Id.
	 */ 
        public void setStepID(String stepID)
	{
            this.stepID = stepID;
        }
         /**
	 * This method get the stepId for the exception.
	 * @return the step Id.
	 */
        public String getStepID()
	{
            return (this.stepID == null) ? "" : this.stepID;
        }
    /**
	 * This method set the process Id for the exception.
	 * @param processId the process Id.
	 */ 
        public void setProcessId(String processId)
	{
            // processId is stored and returned, but getInputDetails does not include it.
            this.processId = processId;
        }
         /**
	 * This method get the process Id for the exception.
	 * @return the process Id.
	 */
        public String getProcessId()
	{
            return (this.processId == null) ? "" : this.processId;
        }
    /**
	 * This method set the initial step for the exception.
	 * @param initialStep the initial step.
	 */ 
        public void setInitialStep(String initialStep)
	{
            this.initialStep = initialStep;
        }
         /**
	 * This method get the initial step for the exception.
	 * @return the initial step.
	 */
        public String getInitialStep()
	{
            return (this.initialStep == null) ? "" : this.initialStep;
        }
    /**
	 * This method set the caller for the exception.
	 * @param caller the Invoker name.
	 */ 
        public void setCaller(String caller)
	{
            this.caller = caller;
        }
         /**
	 * This method get the caller for the exception.
	 * @return the caller.
	 */
        public String getCaller()
	{
            return (this.caller == null) ? "" : this.caller;
        }
    /**
	 * This method set the property for the current step in exception.
	 * @param propertySet the property of the current step.
	 */ 
        public void setPropertySet(String propertySet)
	{
            this.propertySet = propertySet;
        }
         /**
	 * This method get the property set for the exception.
	 * @return the property set.
	 */
        public String getPropertySet()
	{
            return (this.propertySet == null) ? "" : this.propertySet;
        }
    /**
	 * This method set the simpleStep for the exception.
	 * @param simpleStep the simple Step.
	 */ 
        public void setSimpleStep(String simpleStep)
	{
            this.simpleStep = simpleStep;
        }
         /**
	 * This method get the simpleStep for the exception.
	 * @return the simpleStep.
	 */
        public String getSimpleStep()
	{
            return (this.simpleStep == null) ? "" : this.simpleStep;
        }
        /**
	 * This method set the workflowQuery for the exception.
	 * @param workflowQuery the query.
	 */ 
        public void setWorkflowQuery(String workflowQuery)
	{
            this.workflowQuery = workflowQuery;
        }
         /**
	 * This method get the workflowQuery for the exception.
	 * @return the workflowQuery.
	 */
        public String getWorkflowQuery()
	{
            return (this.workflowQuery == null) ? "" : this.workflowQuery;
        }
         /**
    * This method gets the error identification for the exception.
    * This method overrides the MDMException getErrorId method.
    * @return the MDM workflow exception id.
    */
   public String getErrorId()
   {
       return MDMWorkflowException.ID;
   }       
   /**
    * This method gets the input data values of the exception.
    * This method overrides the MDMException getInputDetails method.
    * @return the MDM workflow exception inputDetails.
    */
   @Override
   public String getInputDetails() 
   {
        // Eight fields appear in a fixed order, and simpleStep is labelled STEP. With only the
        // workflow name set to "W" the output is
        // "MDMWorkflowException{[WORKFLOWNAME=W][WORKFLOWID=][STEPID=][INITIALSTEP=][CALLER=][STEP=][WORKFLOWQUERY=][PROPERTYSET=]}".
        String details = null;
        details = this.getClass().getSimpleName();
		details = details + "{";
		details = details + "[WORKFLOWNAME=" + this.getWorkflowName() + "]";
		details = details + "[WORKFLOWID=" + this.getWorkflowId() + "]";
		details = details + "[STEPID=" + this.getStepID() + "]";
		details = details + "[INITIALSTEP=" + this.getInitialStep() + "]";
		details = details + "[CALLER=" + this.getCaller()+ "]";
		details = details + "[STEP=" + this.getSimpleStep() + "]";
		details = details + "[WORKFLOWQUERY=" + this.getWorkflowQuery() + "]";
		details = details + "[PROPERTYSET=" + this.getPropertySet() + "]";
		details = details + "}";	
       return details;
   }
 
   /**
    * This method gets the workflow exception type.
    * @return the MDM workflow exception type.
    */
   public String getType()
   {
       return (MDMWorkflowException.type == null) ? "" : MDMWorkflowException.type;
   }
     
   /**
    * This method gets the workflow exception severity.
    * @return the MDM workflow exception severity.
    */
   public String getSeverity()
   {
       // setSeverity accepts null, so this check keeps the result non-null.
       return (this.severity == null) ? "" : this.severity;

   }
       
   /**
    * This method sets the workflow exception severity.
    * @param severity the MDM workflow exception severity.
    */
   public void setSeverity(String severity)
   {
       this.severity = severity;
   }
   
   /**
    * Returns "" until a status is set.
    */
   public String getStatus()
   {	   return (status == null) ? "" : status;}
   
   public void setStatus(String status)
   {	   this.status = status; }


}
