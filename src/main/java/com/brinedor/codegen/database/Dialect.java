package com.brinedor.codegen.database;

/**
 * 数据库方言
 */
public interface Dialect {

}
