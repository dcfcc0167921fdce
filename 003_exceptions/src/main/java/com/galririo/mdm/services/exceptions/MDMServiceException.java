package com.galririo.mdm.services.exceptions;

/**
 * Records the endpoint, port, credentials, request and response of a service call, all reported
 * together by getInputDetails.
 */
public class MDMServiceException extends MDMException {
	/**
	 * This is the service exception identification number.
	 */
	private static final String ID = "GSS-MDM-00009";
	
	/**
	 * This is the service exception type.
	 */
	private static final String type = "SERVICE ERROR";
	
	/**
	 * This is the severity for the service exception.
	 */
	private String severity;

	/**
	 * This is the end point for the service exception.
	 */
	private String serviceEndPoint;
	
	/**
	 * This is the username for the service exception.
	 */
	private String serviceUsername;
	
	/**
	 * This is the password for the service exception.
	 */
	private String servicePassword;
	
	/**
	 * This is the port for the service exception.
	 */
	private String port;
	
	/**
	 * This is the request for the service exception.
	 */
	private String request;
	
	/**
	 * This is the response for the service exception.
	 */
	private String response;

	/**
	 * This method initializes the service exception.
	 */
	private void initialize()
	{
		// Severity starts at MEDIUM and every other field starts at null, so each getter returns
		// "" until its setter is called.
		this.severity = "MEDIUM";
		
		this.serviceEndPoint = null;
		this.serviceUsername = null;
		this.servicePassword = null;
		this.port = null;
		this.request = null;
		this.response = null;
	}
	
	
	
	public MDMServiceException()
	{
		super();
		this.initialize();
	}
	
	public MDMServiceException(String message)
	{
		super(message);
		this.initialize();
	}
	
	public MDMServiceException(String message, Throwable cause)
	{
		super(message, cause);
		this.initialize();
	}
	
	public MDMServiceException(Throwable cause)
	{
		super(cause);
		this.initialize();
	}
	
	public MDMServiceException(String message, Throwable cause, StackTraceElement[] stackTraceElements)
	{
		super(message, cause);
		this.initialize();
		// Set after super so the supplied elements replace the trace captured at construction; a
		// null array or element throws NullPointerException.
		this.setStackTrace(stackTraceElements);
	}



	/*
	 * This method gets the error identifier for the service exception.
	 * @return the MDM service exception identifier.
	 */
	public String getErrorId()
	{
		return MDMServiceException.ID;
	}
	
	/**
	 * This method gets the input details (data values) for the service exception.
	 * @return the MDM service exception input details (data values).
	 */
	public String getInputDetails()
	{
		String details = null;
		
		// getSimpleName uses the runtime class, so a subclass reports its own name here.
		details = this.getClass().getSimpleName();
		details = details + "{";
		// All six fields always appear in this fixed order, including the username; a set password
		// shows as ****. The getters turn null into "", so with only the endpoint set to "h" the output
		// begins "MDMServiceException{[SERVICE_ENDPOINT=h][SERVICE_PORT=]".
		details = details + "[SERVICE_ENDPOINT=" + this.getServiceEndPoint() + "]";
		details = details + "[SERVICE_PORT=" + this.getPort() + "]";
		details = details + "[SERVICE_REQUEST=" + this.getRequest() + "]";
		details = details + "[SERVICE_RESPONSE=" + this.getResponse() + "]";
		details = details + "[SERVICE_USERNAME=" + this.getServiceUsername() + "]";
		details = details + "[SERVICE_PASSWORD=" + (this.getServicePassword().length() == 0 ? "" : "****") + "]";
		details = details + "}";
		
		return details;
	}
	
	/**
	 * This method gets the service exception type.
	 * @return the MDM service exception type.
	 */
	public String getType()
	{
		return (MDMServiceException.type == null) ? "" : MDMServiceException.type;
	}
	
	
	/**
	 * This method gets the service exception severity.
	 * @return the MDM service exception severity.
	 */
	public String getSeverity()
	{
		// setSeverity accepts null, so the check is needed to keep the result non-null.
		return (this.severity == null) ? "" : this.severity;
	}
	
	/**
	 * This method sets the service exception severity.
	 * @param severity the MDM service exception severity.
	 */
	public void setSeverity(String severity)
	{
		this.severity = severity;
	}
	
	/**
	 * This method gets the service exception end point .
	 * @return the MDM service exception end point.
	 */
	public String getServiceEndPoint()
	{
		return (this.serviceEndPoint == null) ? "" : this.serviceEndPoint;
	}
	
	/**
	 * This method sets the service exception end point .
	 * @param serviceEndPoint the MDM service exception end point.
	 */
	public void setServiceEndPoint(String serviceEndPoint)
	{
		this.serviceEndPoint = serviceEndPoint;
	}
	
	/**
	 * This method gets the service exception username.
	 * @return the MDM service exception username.
	 */
	public String getServiceUsername()
	{
		return (this.serviceUsername == null) ? "" : this.serviceUsername;
	}
	
	/**
	 * This method sets the service exception username.
	 * @param serviceUsername the MDM service exception username.
	 */
	public void setServiceUsername(String serviceUsername)
	{
		this.serviceUsername = serviceUsername;
	}
	
	/**
	 * This method gets the service exception password.
	 * @return the MDM service exception password.
	 */
	public String getServicePassword()
	{
		return (this.servicePassword == null) ? "" : this.servicePassword;
	}
	
	/**
	 * This method sets the service exception password.
	 * @param servicePassword the MDM service exception password.
	 */
	public void setServicePassword(String servicePassword)
	{
		this.servicePassword = servicePassword;
	}
	
	/**
	 * This method gets the service exception port.
	 * @return the MDM service exception port.
	 */
	public String getPort()
	{
		// The port is kept as a String and is never checked to be numeric.
		return (port == null) ? "" : port;
	}
	
	/**
	 * This method sets the service exception port.
	 * @param port the MDM service exception port.
	 */
	public void setPort(String port)
	{
		this.port = port; 
	}
			
	/**
	 * This method gets the service exception request.
	 * @return the MDM service exception request.
	 */
	public String getRequest()
	{
		return (request == null) ? "" : request;
	}
	
	/**
	 * This method sets the service exception request.
	 * @param request the MDM service exception request.
	 */
	public void setRequest(String request)
	{
		this.request = request;
	}
	
	/**
	 * This method gets the service exception response.
	 * @return the MDM service exception response.
	 */
	public String getResponse()
	{
		return (response == null) ? "" : response;
	}
	
	/**
	 * This method sets the service exception response.
	 * @param response the MDM service exception response.
	 */
	public void setResponse(String response)
	{
		this.response = response;
	}
	
	
}
