/*
 * A field that identifies the record in a generated detail lookup.
 */
package com.brinedor.codegen.dto.in;

import com.brinedor.codegen.enums.FieldType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 详情查询字段
 */
@Data
@Accessors(chain = true)
public class GetField {
    private String name;
    private FieldType type;
    private String comment;
}
