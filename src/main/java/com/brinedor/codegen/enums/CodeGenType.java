/*
 * Names which generated code scope is meant, from frontend only to both sides; getValue returns
 * the constant name, while getType returns the paired code, which for BACK_SERVICE is identical to
 * its name.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 代码生成类型
 */
public enum CodeGenType implements IEnum {

    FRONT("Front", "前端代码"), // 前端代码
    BACK("Back", "后端代码"), // 后端代码
    BACK_SERVICE("BACK_SERVICE", "后端代码（不含controller）"), // 后端代码（不含controller）
    ALL("All", "前后端代码"); // 前后端代码

    private String type;
    private String desc;

    CodeGenType(String type, String desc) {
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
