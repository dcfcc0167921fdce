package com.galririo.mdm.services;

/**
 * A simple value of a data element, held as a unified value.
 */
public class SimpleValueType {

  private UnifiedValueType unifiedValue = null;

  public UnifiedValueType getUnifiedValue() {
    return unifiedValue;
  }

  public void setUnifiedValue(UnifiedValueType unifiedValue) {
    this.unifiedValue = unifiedValue;
  }
}
