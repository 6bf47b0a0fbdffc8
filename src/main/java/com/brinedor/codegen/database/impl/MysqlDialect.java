package com.brinedor.codegen.database.impl;

import com.brinedor.codegen.database.Dialect;

/**
 * MySQL方言
 *
 * @see Dialect
 */
public class MysqlDialect implements Dialect {

}
