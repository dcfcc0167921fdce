package com.galririo.mdm.services;

/**
 * A record: its data elements, in order, and the identifier that names it.
 */
public class RecordType {

  private DataElementType[] dataElement = null;
  private RecordIdentifierType recordIdentifier = null;

  public DataElementType[] getDataElement() {
    return dataElement;
  }

  public void setDataElement(DataElementType[] dataElement) {
    this.dataElement = dataElement;
  }

  public RecordIdentifierType getRecordIdentifier() {
    return recordIdentifier;
  }

  public void setRecordIdentifier(RecordIdentifierType recordIdentifier) {
    this.recordIdentifier = recordIdentifier;
  }
}
