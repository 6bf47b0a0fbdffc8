package com.brinedor.codegen.database;

import com.brinedor.codegen.enums.FieldType;

/**
 * 数据库字段类型转换器
 *
 * @see FieldType
 */
public interface ColumnTypeConverter {
  /**
   * 将数据库字段类型转换为FieldType
   *
   * @param columnType 数据库字段类型
   * @return FieldType 转换后的类型
   */
  FieldType convert(String columnType);
}
