/*
 * Lists how a field is displayed: input box, text area or drop-down; getValue returns the constant
 * name, e.g. SELECT, while getType returns the lowercase code select.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 展示类型
 */
public enum ShowType implements IEnum {

    INPUT("input", "输入框"), // 输入框
    TEXTAREA("textarea", "文本域"), // 文本域
    SELECT("select", "下拉框"); // 下拉框

    private String type;
    private String desc;

    ShowType(String type, String desc) {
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
