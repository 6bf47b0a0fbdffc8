/*
 * MySQL version: tables come from SHOW TABLE STATUS and fields from SHOW FULL FIELDS, and the
 * other methods name the result columns to read.
 */
package com.brinedor.codegen.database.impl;

import com.brinedor.codegen.database.TableQuery;

/**
 * MySQL表信息查询
 *
 * @see TableQuery
 */
public class MysqlTableQuery implements TableQuery {

  @Override
  public String allTableSql() {
    return "show table status";
  }

  @Override
  public String tableSql() {
    return "show table status where Name = '%s'";
  }

  @Override
  public String tableFieldsSql() {
    // Backticks quote the table name; FULL is needed because only the full form returns the
    // Comment column.
    return "show full fields from `%s`";
  }

  @Override
  public String tableName() {
    return "Name";
  }

  @Override
  public String tableComment() {
    return "Comment";
  }

  @Override
  public String fieldName() {
    return "Field";
  }

  @Override
  public String fieldType() {
    return "Type";
  }

  @Override
  public String fieldComment() {
    return "Comment";
  }

  @Override
  public String key() {
    return "Key";
  }
}
