package com.brinedor.codegen.config;

import com.brinedor.codegen.constants.CodeGenConstants;
import com.brinedor.codegen.enums.CodeGenType;
import lombok.Data;
import lombok.experimental.Accessors;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一般性配置
 */
@Data
@Accessors(chain = true)
public class CommonConfig {
  /**
   * 模块名
   */
  private String module;
  /**
   * 代码生成类型
   */
  private CodeGenType codeGenType = CodeGenType.ALL;
  /**
   * 描述
   */
  private String description;
  /**
   * 作者
   */
  private String author = CodeGenConstants.DEFAULT_AUTHOR;
  /**
   * 创建时间
   */
  private String date = new SimpleDateFormat("yyyy-MM-dd")
    .format(new Date());
  /**
   * swagger2
   */
  private Boolean swagger2 = true;
  /**
   * java文件输出目录
   */
  private String javaOutputDir;
  /**
   * JS前端文件输出目录
   */
  private String jsOutputDir;
}
