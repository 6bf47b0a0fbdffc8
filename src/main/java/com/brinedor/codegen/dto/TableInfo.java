/*
 * A table's name and comment with the list of its columns.
 */
package com.brinedor.codegen.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 表信息
 */
@Data
@Accessors(chain = true)
public class TableInfo {
    private String name;
    private String comment;
    private List<TableField> fields;
}
