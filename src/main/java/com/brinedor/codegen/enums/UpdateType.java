/*
 * Lists the three ways a field can take part in update operations; getValue returns the constant
 * name, e.g. OPTIONAL, while getType returns the paired code UpdateOptional.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 编辑类型
 */
public enum UpdateType implements IEnum {

    NONE("UpdateNone", "不更新"), // 不更新
    REQUIRED("UpdateRequired", "更新必选"), // 更新必选
    OPTIONAL("UpdateOptional", "更新可选"); // 更新可选

    private String type;
    private String desc;

    UpdateType(String type, String desc) {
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
