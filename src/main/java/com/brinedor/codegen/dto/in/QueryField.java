/*
 * A filter field for generated queries: column and property name, type, comment, how it compares
 * and how it is shown.
 */
package com.brinedor.codegen.dto.in;

import com.brinedor.codegen.enums.FieldType;
import com.brinedor.codegen.enums.QueryType;
import com.brinedor.codegen.enums.ShowType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 查询字段
 */
@Data
@Accessors(chain = true)
public class QueryField {
    private String columnName;
    private String name;
    private FieldType type;
    private String comment;
    private QueryType queryType;
    private ShowType showType;
}
