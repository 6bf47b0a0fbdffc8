/*
 * Registers a DataSourceConfig bean whose properties Spring Boot binds from keys under
 * spring.datasource.
 */
package com.brinedor.codegen.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 代码生成器配置属性
 */
@Configuration
public class CodeGenConfig {

  @Bean
  @ConfigurationProperties(prefix = "spring.datasource")
  public DataSourceConfig dataSourceConfig() {
    // Returned empty, then filled by property binding.
    return new DataSourceConfig();
  }

}
