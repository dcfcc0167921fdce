package com.galririo.mdm.services;

/**
 * A remote key's value and whether it is the default key.
 */
public class KeyType {

  private String isDefault = null;
  private String value = null;

  public String getIsDefault() {
    return isDefault;
  }

  public void setIsDefault(String isDefault) {
    this.isDefault = isDefault;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
