package com.galririo.mdm.services;

/**
 * A unified field, known by its field name.
 */
public class UnifiedFieldType {

  private FieldNameType fieldName = null;

  public FieldNameType getFieldName() {
    return fieldName;
  }

  public void setFieldName(FieldNameType fieldName) {
    this.fieldName = fieldName;
  }
}
