package com.galririo.mdm.services;

/**
 * One field of a record with either a simple value or a lookup value.
 */
public class DataElementType {

  private FieldType field = null;
  private SimpleValueType simpleValue = null;
  private LookupValueType lookupValue = null;

  public FieldType getField() {
    return field;
  }

  public void setField(FieldType field) {
    this.field = field;
  }

  public SimpleValueType getSimpleValue() {
    return simpleValue;
  }

  public void setSimpleValue(SimpleValueType simpleValue) {
    this.simpleValue = simpleValue;
  }

  public LookupValueType getLookupValue() {
    return lookupValue;
  }

  public void setLookupValue(LookupValueType lookupValue) {
    this.lookupValue = lookupValue;
  }
}
