/*
 * Enumerates table ID strategies, each with an int key and a description; getValue returns the
 * constant name, e.g. UUID.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 表ID类型
 */
public enum IdType implements IEnum {

    AUTO(0, "自增"), // 自增
    NONE(1, "无"), // 无
    INPUT(2, "输入"), // 输入
    ID_WORKER(3, "ID生成器"), // ID生成器
    UUID(4, "uuid"), // uuid
    ID_WORKER_STR(5, "ID生成器（字符串）"); // ID生成器（字符串）

    /**
     * Keys run 0 to 5 in declaration order, so each key equals the constant's ordinal().
     */
    private final int key;
    private final String desc;

    IdType(int key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    @Override
    public String getValue() {
        return name();
    }

    public int getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
