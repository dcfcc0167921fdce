package com.galririo.mdm.services;

/**
 * The table a record belongs to: its code and its name.
 */
public class TableType {

  private String code = null;
  private TableNameType tableName = null;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public TableNameType getTableName() {
    return tableName;
  }

  public void setTableName(TableNameType tableName) {
    this.tableName = tableName;
  }
}
