/*
 * Java types a column can map to. Each pairs the type name written into generated code with the
 * class to import, or null where no import is needed.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 字段类型
 */
public enum FieldType implements IEnum {

    STRING("String", null), // 字符串
    LONG("Long", null), // 长整型
    BOOLEAN("Boolean", null), // 布尔
    INTEGER("Integer", null), // 整型
    BIG_DECIMAL("BigDecimal", "java.math.BigDecimal"), // 高精度数
    CLOB("Clob", "java.sql.Clob"), // 字符大对象
    BLOB("Blob", "java.sql.Blob"), // 二进制大对象
    BYTE_ARRAY("byte[]", null), // 字节数组
    FLOAT("Float", null), // 单精度浮点
    DOUBLE("Double", null), // 双精度浮点
    DATE("Date", "java.util.Date"); // 日期

    private String type;
    private String pkg;

    FieldType(String type, String pkg) {
        this.type = type;
        this.pkg = pkg;
    }

    /**
     * The enum value is the constant name, such as BIG_DECIMAL, not the type name BigDecimal.
     */
    @Override
    public String getValue() {
        return name();
    }

    public String getType() {
        return type;
    }

    public String getPkg() {
        return pkg;
    }
}
