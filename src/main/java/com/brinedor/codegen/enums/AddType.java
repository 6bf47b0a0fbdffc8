/*
 * Lists the three ways a field can take part in add operations; getValue returns the constant
 * name, e.g. REQUIRED, while getType returns the paired code such as AddRequired.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 新增类型
 */
public enum AddType implements IEnum {

    NONE("AddNone", "不新增"), // 不新增
    REQUIRED("AddRequired", "新增必选"), // 新增必选
    OPTIONAL("AddOptional", "新增可选"); // 新增可选

    private String type;
    private String desc;

    AddType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @Override
    public String getValue() {
        return name();
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
