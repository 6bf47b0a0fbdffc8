/*
 * Supplies one database dialect's metadata SQL and the result-column labels from which table
 * names, comments, field types and key flags are read.
 */
package com.brinedor.codegen.database;

/**
 * 表信息查询
 */
public interface TableQuery {

    /**
     * 查询所有表的SQL
     */
    String allTableSql();

    /**
     * 查询单个表的SQL，%s为表名
     */
    String tableSql();

    /**
     * 查询表字段的SQL，%s为表名
     */
    String tableFieldsSql();

    String tableName();

    String tableComment();

    String fieldName();

    String fieldType();

    String fieldComment();

    String key();
}
