package com.brinedor.codegen.service;

import com.brinedor.codegen.config.CommonConfig;
import com.brinedor.codegen.config.DataSourceConfig;
import com.brinedor.codegen.config.StrategyConfig;
import com.brinedor.codegen.config.TemplateConfig;
import com.brinedor.codegen.dto.TableInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 代码生成器服务
 */
public interface CodeGenService {

    /**
     * 根据提供的参数生成代码
     */
    void generate(DataSourceConfig dataSourceConfig,
                  CommonConfig commonConfig,
                  TemplateConfig templateConfig,
                  StrategyConfig strategyConfig) throws Exception;

    /**
     * 根据表名获取表详细信息
     */
    TableInfo getTableInfo(DataSourceConfig dataSourceConfig, String tableName) throws SQLException;

    /**
     * 获取所有表名
     */
    List<String> getTableNames(DataSourceConfig dataSourceConfig) throws SQLException;
}
