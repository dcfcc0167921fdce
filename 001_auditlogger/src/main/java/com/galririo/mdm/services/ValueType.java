/*
 * Holds one value as text, which a unified value wraps.
 */
package com.galririo.mdm.services;

/**
 * A value as text.
 */
public class ValueType {

  private String value = null;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
