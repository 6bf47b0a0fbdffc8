/*
 * Maps a MySQL column type string to a FieldType by lowercase substring checks tried in a fixed
 * order, so the first match wins.
 */
package com.brinedor.codegen.database.impl;

import com.brinedor.codegen.database.ColumnTypeConverter;
import com.brinedor.codegen.enums.FieldType;

/**
 * MySQL类型转换
 *
 * @see ColumnTypeConverter
 */
public class MysqlColumnTypeConverter implements ColumnTypeConverter {
  @Override
  public FieldType convert(String columnType) {
    // Lowercasing lets VARCHAR or BigInt match; a null columnType throws NullPointerException
    // here.
    String t = columnType.toLowerCase();
    if (t.contains("char")) {
      return FieldType.STRING;
    }
    // Must precede the int check, since bigint also contains int.
    if (t.contains("bigint")) {
      return FieldType.LONG;
    }
    // Checked before int, so tinyint(1) becomes BOOLEAN while tinyint(4) falls through to INTEGER.
    if (t.contains("tinyint(1)")) {
      return FieldType.BOOLEAN;
    }
    if (t.contains("int")) {
      return FieldType.INTEGER;
    }
    if (t.contains("text")) {
      return FieldType.STRING;
    }
    if (t.contains("bit")) {
      return FieldType.BOOLEAN;
    }
    if (t.contains("decimal")) {
      return FieldType.BIG_DECIMAL;
    }
    if (t.contains("clob")) {
      return FieldType.CLOB;
    }
    if (t.contains("blob")) {
      return FieldType.BLOB;
    }
    if (t.contains("binary")) {
      return FieldType.BYTE_ARRAY;
    }
    if (t.contains("float")) {
      return FieldType.FLOAT;
    }
    if (t.contains("double")) {
      return FieldType.DOUBLE;
    }
    if (t.contains("json") || t.contains("enum")) {
      return FieldType.STRING;
    }
    if (t.contains("date") || t.contains("time") || t.contains("year")) {
      return FieldType.DATE;
    }
    // Unrecognised types fall back to STRING.
    return FieldType.STRING;
  }
}
