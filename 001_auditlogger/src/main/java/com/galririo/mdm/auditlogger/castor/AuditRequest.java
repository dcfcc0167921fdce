package com.galririo.mdm.auditlogger.castor;

/**
 * Class AuditRequest: the audit entries sent in one message, in order.
 */
public class AuditRequest implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.List _auditDataList;


      //----------------/
     //- Constructors -/
    //----------------/

    public AuditRequest() {
        super();
        this._auditDataList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAuditData
     */
    public void addAuditData(final com.galririo.mdm.auditlogger.castor.AuditData vAuditData)
    throws java.lang.IndexOutOfBoundsException
    {
        this._auditDataList.add(vAuditData);
    }

    /**
     * Method getAuditData.
     * 
     * @return this collection as an Array
     */
    public com.galririo.mdm.auditlogger.castor.AuditData[] getAuditData()
    {
        final com.galririo.mdm.auditlogger.castor.AuditData[] array = new com.galririo.mdm.auditlogger.castor.AuditData[0];
        return (com.galririo.mdm.auditlogger.castor.AuditData[]) this._auditDataList.toArray(array);
    }

}
