package com.galririo.mdm.services;

/**
 * A lookup value of a data element: the record it points at.
 */
public class LookupValueType {

  private RecordType record = null;

  public RecordType getRecord() {
    return record;
  }

  public void setRecord(RecordType record) {
    this.record = record;
  }
}
