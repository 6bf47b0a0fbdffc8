/*
 * Null-tolerant string checks and first-letter case changes; null or empty input is returned
 * unchanged.
 */
package com.brinedor.core.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }

    /**
     * 首字母大写
     */
    public static String capitalFirst(String str) {
        // For example, user becomes User; only the first character changes, so USER stays USER.
        return isNotEmpty(str) ? Character.toUpperCase(str.charAt(0)) + str.substring(1) : str;
    }

    /**
     * 首字母小写
     */
    public static String lowerFirst(String str) {
        return isNotEmpty(str) ? Character.toLowerCase(str.charAt(0)) + str.substring(1) : str;
    }
}
