/*
 * Holds what identifies one record: three string IDs, an optional array of remote keys and the
 * table, each null until its setter is called.
 */
package com.galririo.mdm.services;

/**
 * Identifies a record by its IDs, its remote keys and its table.
 */
public class RecordIdentifierType {

  private String recordId = null;
  private String externalId = null;
  private String autoId = null;
  /**
   * The array is stored and returned as given, not copied, so later changes a caller makes to its
   * elements show through getRemoteKey().
   */
  private RemoteKeyType[] remoteKey = null;
  private TableType table = null;

  public String getRecordId() {
    return recordId;
  }

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public String getAutoId() {
    return autoId;
  }

  public void setAutoId(String autoId) {
    this.autoId = autoId;
  }

  public RemoteKeyType[] getRemoteKey() {
    return remoteKey;
  }

  public void setRemoteKey(RemoteKeyType[] remoteKey) {
    this.remoteKey = remoteKey;
  }

  public TableType getTable() {
    return table;
  }

  public void setTable(TableType table) {
    this.table = table;
  }
}
