package com.galririo.mdm.services;

/**
 * The name of a field.
 */
public class FieldNameType {

  private String name = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
