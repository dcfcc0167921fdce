package com.galririo.mdm.services;

/**
 * The name of a table, in an optional language.
 */
public class TableNameType {

  private String language = null;
  private String name = null;

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
