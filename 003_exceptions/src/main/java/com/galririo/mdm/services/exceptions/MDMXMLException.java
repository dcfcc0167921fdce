package com.galririo.mdm.services.exceptions;

/**
 * Records the XML source data and the location where an XML failure occurred.
 */
public class MDMXMLException extends MDMException {

	/**
	 * This is the XML exception identification number.
	 */
	private static final String ID = "GSS-MDM-00011";
	
        /**
	 * This is the XML exception type.
	 */
	private static final String type = "XML ERROR";
	
        /**
	 * This is the severity for the XML exception.
	 */
	private String severity;

        /**
	 * This is the XML source for the XML exception.
	 */
	private String source;
	
        /**
	 * This is the location for the XML exception.
	 */
	private String location;
    
        /**
         * This method initializes the XML exception.
         */
        private void initialize()
	{
            // Severity starts at MEDIUM, and source and location start at null, so both getters
            // return "" until their setters are called.
            this.severity = "MEDIUM";
		
            this.source = null;
            this.location = null;
	}
    
        /**
	 * This constructor is the default for the XML exception.
	 */
        public MDMXMLException()
	{
	    super();
            this.initialize();
	}
    
        
        /**
	 * This constructor takes a message.
	 * @param message the XML exception message.
	 */
	public MDMXMLException(String message)
	{
            super(message);
            this.initialize();
	}
        
         /**
	 * This constructor takes a message and a cause.
	 * @param message the XML exception message.
	 * @param cause the cause of the exception.
	 */
	public MDMXMLException(String message, Throwable cause)
	{
            super(message, cause);
            this.initialize();
	}

         /**
	 * This constructor takes a cause.
	 * @param cause the cause of the exception.
	 */
        public MDMXMLException(Throwable cause)
	{
            super(cause);
            this.initialize();
	}
    
        /**
         * This constructor takes a message, cause, and stack trace elements.
         * @param message the XML exception message.
         * @param cause the cause of the exception.
         * @param stackTraceElements the stack trace elements for the exception.
         */
        public MDMXMLException(String message, Throwable cause, StackTraceElement[] stackTraceElements)
	{
            super(message, cause);
            this.initialize();
            // Set after super so the supplied elements replace the trace captured at construction;
            // a null array or element throws NullPointerException.
            this.setStackTrace(stackTraceElements);
	}
     
        /**
	 * This method gets the error identifier for the XML exception.
	 * @return the MDM XML exception identifier.
         * This method overrides the base MDMException method.
	 */
        public String getErrorId()
	{
            return MDMXMLException.ID;
	}
    	
    
        /**
	 * This method gets the input details (data values) for the XML exception.
	 * @return the MDM XML exception input details (data values).
         * This method overrides the base MDMException method.
	 */
        public String getInputDetails()
	{
            
            String details = null;
            
            details = this.getClass().getSimpleName();
            details = details + "{";
            // The whole source String is embedded in the output. With source "<a/>" and location
            // "line 3" the result is "MDMXMLException{[XMLSOURCE=<a/>][LOCATION=line 3]}".
            details = details + "[XMLSOURCE=" + this.getSource() + "]";
            details = details + "[LOCATION=" + this.getLocation() + "]";
            details = details + "}";
            
            return details;
        }
        
        /**
	 * This method gets the XML exception type.
	 * @return the MDM XML exception type.
	 */
	public String getType()
	{
            return (MDMXMLException.type == null) ? "" : MDMXMLException.type;
	}
       
        
        /**
         * This method sets the XML source data which caused the exception.
         * @param source XML source data which caused the exception.
         */
        public void setSource(String source)
	{
            this.source = source;
	}
	
        /**
         * This method gets the XML source data which caused the exception.
         * @return the XML source that caused the exception.
         */        
        public String getSource()
	{
            // Returns "" rather than null when no source was set.
            return (source == null) ? "" : this.source;
	}
        
        /**
	 * This method gets the XML exception severity.
	 * @return the MDM XML exception severity.
	 */
	public String getSeverity()
	{
            // setSeverity accepts null, so this check keeps the result non-null.
            return (this.severity == null) ? "" : this.severity;
	}
	
	 /**
	 * This method sets the XML exception severity.
	 * @param severity the MDM XML exception severity.
	 */
	public void setSeverity(String severity)
	{
            this.severity = severity;
	}
        
        public String getLocation()
	{
            // Returns "" rather than null when no location was set.
            return (location == null) ? "" : location;
	}
	
	/**
	 * This method sets the XML exception location .
	 * @param location the MDM XML exception location.
	 */
	public void setLocation(String location)
	{
            this.location = location;
	}
}
