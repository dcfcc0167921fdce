package com.galririo.mdm.services;

/**
 * The field of a data element: its data type and its unified field.
 */
public class FieldType {

  private String dataType = null;
  private UnifiedFieldType unifiedField = null;

  public String getDataType() {
    return dataType;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public UnifiedFieldType getUnifiedField() {
    return unifiedField;
  }

  public void setUnifiedField(UnifiedFieldType unifiedField) {
    this.unifiedField = unifiedField;
  }
}
