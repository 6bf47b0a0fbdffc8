/*
 * Checks how MySQL column type strings map to FieldType, covering upper case, length and unsigned
 * suffixes, and the text, binary, numeric and date families.
 */
package com.brinedor.codegen.database.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brinedor.codegen.enums.FieldType;
import org.junit.jupiter.api.Test;

class MysqlColumnTypeConverterTest {

  private final MysqlColumnTypeConverter converter = new MysqlColumnTypeConverter();

  @Test
  void convertsByOrderedRules() {
    // bigint and tinyint(1) are checked before the general int rule
    assertEquals(FieldType.LONG, converter.convert("BIGINT(20)"));
    // Display width decides the result here: tinyint(1) is BOOLEAN, while tinyint(4) falls to
    // INTEGER.
    assertEquals(FieldType.BOOLEAN, converter.convert("tinyint(1)"));
    assertEquals(FieldType.INTEGER, converter.convert("tinyint(4)"));
    // Trailing qualifiers such as unsigned do not change the result.
    assertEquals(FieldType.INTEGER, converter.convert("int(11) unsigned"));
    assertEquals(FieldType.STRING, converter.convert("varchar(64)"));
    assertEquals(FieldType.STRING, converter.convert("longtext"));
    assertEquals(FieldType.BOOLEAN, converter.convert("bit(1)"));
    assertEquals(FieldType.BIG_DECIMAL, converter.convert("decimal(10,2)"));
    assertEquals(FieldType.BLOB, converter.convert("mediumblob"));
    // varbinary gives a byte array, while blob types give BLOB.
    assertEquals(FieldType.BYTE_ARRAY, converter.convert("varbinary(16)"));
    assertEquals(FieldType.FLOAT, converter.convert("float"));
    assertEquals(FieldType.DOUBLE, converter.convert("double"));
    // json and enum columns are both expected as STRING.
    assertEquals(FieldType.STRING, converter.convert("json"));
    assertEquals(FieldType.STRING, converter.convert("enum('a','b')"));
    // datetime, timestamp and year all give DATE.
    assertEquals(FieldType.DATE, converter.convert("datetime"));
    assertEquals(FieldType.DATE, converter.convert("timestamp"));
    assertEquals(FieldType.DATE, converter.convert("year"));
    // no rule matches
    assertEquals(FieldType.STRING, converter.convert("geometry"));
  }
}
