package com.galririo.mdm.auditlogger.castor;

/**
 * Class AuditData: one entry of the MDM Audit log.
 */
public class AuditData implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _businessKey;

    private java.util.Date _createdDateTime;

    private java.lang.String _destination;

    private java.lang.Object _newRecord;

    private java.lang.Object _oldRecord;

    private java.lang.String _processDescription;

    private java.lang.String _processName;

    private java.lang.String _projectName;

    private java.lang.String _source;

    private java.lang.String _sourceDescription;

    private java.lang.String _statusFlag;

    private java.lang.String _transactionId;

    private java.lang.String _userId;


      //----------------/
     //- Constructors -/
    //----------------/

    public AuditData() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'businessKey'.
     * 
     * @return the value of field 'businessKey'.
     */
    public java.lang.String getBusinessKey()
    {
        return this._businessKey;
    }

    /**
     * Returns the value of field 'createdDateTime'.
     * 
     * @return the value of field 'createdDateTime'.
     */
    public java.util.Date getCreatedDateTime()
    {
        return this._createdDateTime;
    }

    /**
     * Returns the value of field 'destination'.
     * 
     * @return the value of field 'destination'.
     */
    public java.lang.String getDestination()
    {
        return this._destination;
    }

    /**
     * Returns the value of field 'newRecord'.
     * 
     * @return the value of field 'newRecord'.
     */
    public java.lang.Object getNewRecord()
    {
        return this._newRecord;
    }

    /**
     * Returns the value of field 'oldRecord'.
     * 
     * @return the value of field 'oldRecord'.
     */
    public java.lang.Object getOldRecord()
    {
        return this._oldRecord;
    }

    /**
     * Returns the value of field 'processDescription'.
     * 
     * @return the value of field 'processDescription'.
     */
    public java.lang.String getProcessDescription()
    {
        return this._processDescription;
    }

    /**
     * Returns the value of field 'processName'.
     * 
     * @return the value of field 'processName'.
     */
    public java.lang.String getProcessName()
    {
        return this._processName;
    }

    /**
     * Returns the value of field 'projectName'.
     * 
     * @return the value of field 'projectName'.
     */
    public java.lang.String getProjectName()
    {
        return this._projectName;
    }

    /**
     * Returns the value of field 'source'.
     * 
     * @return the value of field 'source'.
     */
    public java.lang.String getSource()
    {
        return this._source;
    }

    /**
     * Returns the value of field 'sourceDescription'.
     * 
     * @return the value of field 'sourceDescription'.
     */
    public java.lang.String getSourceDescription()
    {
        return this._sourceDescription;
    }

    /**
     * Returns the value of field 'statusFlag'.
     * 
     * @return the value of field 'statusFlag'.
     */
    public java.lang.String getStatusFlag()
    {
        return this._statusFlag;
    }

    /**
     * Returns the value of field 'transactionId'.
     * 
     * @return the value of field 'transactionId'.
     */
    public java.lang.String getTransactionId()
    {
        return this._transactionId;
    }

    /**
     * Returns the value of field 'userId'.
     * 
     * @return the value of field 'userId'.
     */
    public java.lang.String getUserId()
    {
        return this._userId;
    }

    /**
     * Sets the value of field 'businessKey'.
     * 
     * @param businessKey the value of field 'businessKey'.
     */
    public void setBusinessKey(final java.lang.String businessKey)
    {
        this._businessKey = businessKey;
    }

    /**
     * Sets the value of field 'createdDateTime'.
     * 
     * @param createdDateTime the value of field 'createdDateTime'.
     */
    public void setCreatedDateTime(final java.util.Date createdDateTime)
    {
        this._createdDateTime = createdDateTime;
    }

    /**
     * Sets the value of field 'destination'.
     * 
     * @param destination the value of field 'destination'.
     */
    public void setDestination(final java.lang.String destination)
    {
        this._destination = destination;
    }

    /**
     * Sets the value of field 'newRecord'.
     * 
     * @param newRecord the value of field 'newRecord'.
     */
    public void setNewRecord(final java.lang.Object newRecord)
    {
        this._newRecord = newRecord;
    }

    /**
     * Sets the value of field 'oldRecord'.
     * 
     * @param oldRecord the value of field 'oldRecord'.
     */
    public void setOldRecord(final java.lang.Object oldRecord)
    {
        this._oldRecord = oldRecord;
    }

    /**
     * Sets the value of field 'processDescription'.
     * 
     * @param processDescription the value of field 'processDescription'.
     */
    public void setProcessDescription(final java.lang.String processDescription)
    {
        this._processDescription = processDescription;
    }

    /**
     * Sets the value of field 'processName'.
     * 
     * @param processName the value of field 'processName'.
     */
    public void setProcessName(final java.lang.String processName)
    {
        this._processName = processName;
    }

    /**
     * Sets the value of field 'projectName'.
     * 
     * @param projectName the value of field 'projectName'.
     */
    public void setProjectName(final java.lang.String projectName)
    {
        this._projectName = projectName;
    }

    /**
     * Sets the value of field 'source'.
     * 
     * @param source the value of field 'source'.
     */
    public void setSource(final java.lang.String source)
    {
        this._source = source;
    }

    /**
     * Sets the value of field 'sourceDescription'.
     * 
     * @param sourceDescription the value of field 'sourceDescription'.
     */
    public void setSourceDescription(final java.lang.String sourceDescription)
    {
        this._sourceDescription = sourceDescription;
    }

    /**
     * Sets the value of field 'statusFlag'.
     * 
     * @param statusFlag the value of field 'statusFlag'.
     */
    public void setStatusFlag(final java.lang.String statusFlag)
    {
        this._statusFlag = statusFlag;
    }

    /**
     * Sets the value of field 'transactionId'.
     * 
     * @param transactionId the value of field 'transactionId'.
     */
    public void setTransactionId(final java.lang.String transactionId)
    {
        this._transactionId = transactionId;
    }

    /**
     * Sets the value of field 'userId'.
     * 
     * @param userId the value of field 'userId'.
     */
    public void setUserId(final java.lang.String userId)
    {
        this._userId = userId;
    }

}
