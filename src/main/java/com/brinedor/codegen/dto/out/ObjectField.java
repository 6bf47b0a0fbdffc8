/*
 * One field returned in a generated detail result.
 */
package com.brinedor.codegen.dto.out;

import com.brinedor.codegen.enums.FieldType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 详情结果字段
 */
@Data
@Accessors(chain = true)
public class ObjectField {
    private String name;
    private FieldType type;
    private String comment;
}
