/*
 * Holds JDBC connection settings and lazily opens one connection that later calls reuse until it
 * is closed. It also hands out the MySQL table query and column-type converter used to read table
 * metadata. Lombok's chained accessors make each setter return the config.
 */
package com.brinedor.codegen.config;

import com.brinedor.codegen.database.ColumnTypeConverter;
import com.brinedor.codegen.database.TableQuery;
import com.brinedor.codegen.database.impl.MysqlColumnTypeConverter;
import com.brinedor.codegen.database.impl.MysqlTableQuery;
import com.brinedor.core.utils.StringUtils;
import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 数据源配置
 */
@Data
@Accessors(chain = true)
public class DataSourceConfig {
  private String url;
  private String username;
  private String password;
  private String driverClassName;
  /**
   * 已打开的连接，关闭前一直复用
   */
  @Setter(AccessLevel.NONE)
  @ToString.Exclude
  @EqualsAndHashCode.Exclude
  private Connection connection;

  /**
   * Opens a new connection only when none is cached or the cached one is closed. A blank driver
   * class skips explicit loading and leaves the driver lookup to DriverManager.
   */
  public Connection getConnection() throws SQLException {
    if (connection == null || connection.isClosed()) {
      if (StringUtils.isNotBlank(driverClassName)) {
        try {
          Class.forName(driverClassName);
        } catch (ClassNotFoundException e) {
          throw new SQLException(e);
        }
      }
      connection = DriverManager.getConnection(url, username, password);
    }
    return connection;
  }

  public TableQuery getTableQuery() {
    return new MysqlTableQuery();
  }

  public ColumnTypeConverter getColumnTypeConverter() {
    return new MysqlColumnTypeConverter();
  }
}
