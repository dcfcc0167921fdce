package com.galririo.mdm.exceptionlogger.castor;

/**
 * Class ErrorHandlerRequestsItem.
 */
public class ErrorHandlerRequestsItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequest _errorHandlerRequest;


      //----------------/
     //- Constructors -/
    //----------------/

    public ErrorHandlerRequestsItem() {
        // Wraps one request. The field stays null until setErrorHandlerRequest is called, which
        // log() does before marshalling.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'errorHandlerRequest'.
     * 
     * @return the value of field 'errorHandlerRequest'.
     */
    public com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequest getErrorHandlerRequest()
    {
        return this._errorHandlerRequest;
    }

    /**
     * Sets the value of field 'errorHandlerRequest'.
     * 
     * @param errorHandlerRequest the value of field
     * 'errorHandlerRequest'.
     */
    public void setErrorHandlerRequest(final com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequest errorHandlerRequest)
    {
        // Keeps the reference, so later changes to the request show up when this item is
        // marshalled.
        this._errorHandlerRequest = errorHandlerRequest;
    }

}
