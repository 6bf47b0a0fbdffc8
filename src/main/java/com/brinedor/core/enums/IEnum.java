package com.brinedor.core.enums;

/**
 * 枚举接口
 */
public interface IEnum {

    /**
     * 枚举值
     */
    String getValue();
}
