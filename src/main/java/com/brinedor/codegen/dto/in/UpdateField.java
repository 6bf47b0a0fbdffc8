/*
 * One input parameter of a generated edit operation, with whether it is required.
 */
package com.brinedor.codegen.dto.in;

import com.brinedor.codegen.enums.FieldType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 编辑字段
 */
@Data
@Accessors(chain = true)
public class UpdateField {
    private String name;
    private FieldType type;
    private String comment;
    private Boolean required;
}
