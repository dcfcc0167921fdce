/*
 * Holds one error report for Castor XML binding. Its fields come from ErrorHandlerRequestType, and
 * this subclass adds writing it as XML, reading it back, and checking it against its schema.
 */
package com.galririo.mdm.exceptionlogger.castor;

/**
 * Class ErrorHandlerRequest.
 */
public class ErrorHandlerRequest extends ErrorHandlerRequestType
        implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public ErrorHandlerRequest() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // isValid turns the ValidationException from validate into false, so callers get a yes
            // or no instead of an exception.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The static Castor marshaller writes this object to the writer as XML.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled object
     */
    public static com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestType unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The XML is bound to ErrorHandlerRequest, but the declared return type is the base type,
        // so callers that need the subclass must cast.
        return (com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequestType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.galririo.mdm.exceptionlogger.castor.ErrorHandlerRequest.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // Each call uses a fresh Validator, and any rule the object breaks is thrown as a
        // ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
