/*
 * One database column: its raw name and type, the derived property name and FieldType, its comment
 * and its primary-key flag.
 */
package com.brinedor.codegen.dto;

import com.brinedor.codegen.enums.FieldType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 表字段信息
 */
@Data
@Accessors(chain = true)
public class TableField {
    /**
     * 是否主键
     */
    private Boolean pk;
    private String columnName;
    private String columnType;
    /**
     * 属性名
     */
    private String name;
    private FieldType type;
    private String comment;
}
