/*
 * One field returned in each row of a generated list result.
 */
package com.brinedor.codegen.dto.out;

import com.brinedor.codegen.enums.FieldType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 列表结果字段
 */
@Data
@Accessors(chain = true)
public class ListField {
    private String name;
    private FieldType type;
    private String comment;
}
