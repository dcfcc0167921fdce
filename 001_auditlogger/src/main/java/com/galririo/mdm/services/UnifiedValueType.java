package com.galririo.mdm.services;

/**
 * A unified value, which holds its value.
 */
public class UnifiedValueType {

  private ValueType value = null;

  public ValueType getValue() {
    return value;
  }

  public void setValue(ValueType value) {
    this.value = value;
  }
}
