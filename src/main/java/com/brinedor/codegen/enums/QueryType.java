/*
 * Lists the comparison a query field can use, each with a lowercase code, a description and the
 * display types allowed for it; getValue returns the constant name, e.g. LEFT_LIKE, while getType
 * gives left_like.
 */
package com.brinedor.codegen.enums;

import com.brinedor.core.enums.IEnum;

/**
 * 查询类型
 */
public enum QueryType implements IEnum {

    NONE("none", "不查询", null), // 不查询
    EQ("eq", "相等", new ShowType[]{ShowType.INPUT}), // 相等
    GT("gt", "大于", new ShowType[]{ShowType.INPUT}), // 大于
    GE("ge", "大于等于", new ShowType[]{ShowType.INPUT}), // 大于等于
    LT("lt", "小于", new ShowType[]{ShowType.INPUT}), // 小于
    LE("le", "小于等于", new ShowType[]{ShowType.INPUT}), // 小于等于
    LIKE("like", "模糊查询", new ShowType[]{ShowType.INPUT}), // 模糊查询
    LEFT_LIKE("left_like", "左模糊查询", new ShowType[]{ShowType.INPUT}), // 左模糊查询
    RIGHT_LIKE("right_like", "右模糊查询", new ShowType[]{ShowType.INPUT}); // 右模糊查询

    private String type;
    private String desc;
    /**
     * Null for NONE; every other constant holds a one-element array with ShowType.INPUT, which
     * getShowTypes returns itself rather than a copy.
     */
    private ShowType[] showTypes;

    QueryType(String type, String desc, ShowType[] showTypes) {
        this.type = type;
        this.desc = desc;
        this.showTypes = showTypes;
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

    public ShowType[] getShowTypes() {
        return showTypes;
    }
}
