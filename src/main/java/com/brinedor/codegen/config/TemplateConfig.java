/*
 * Holds one template reference for each generated artifact, each defaulting to a constant and
 * replaceable through Lombok setters that return this for chaining.
 */
package com.brinedor.codegen.config;

import com.brinedor.codegen.constants.CodeGenConstants;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 模版配置
 */
@Data
@Accessors(chain = true)
public class TemplateConfig {
  private String entity = CodeGenConstants.DEFAULT_TEMPLATE_ENTITY;
  private String dto = CodeGenConstants.DEFAULT_TEMPLATE_DTO;
  private String service = CodeGenConstants.DEFAULT_TEMPLATE_SERVICE;
  private String serviceImpl = CodeGenConstants.DEFAULT_TEMPLATE_SERVICEIMPL;
  private String mapper = CodeGenConstants.DEFAULT_TEMPLATE_MAPPER;
  /**
   * Kept apart from the mapper template so each can be overridden on its own.
   */
  private String mapperXml = CodeGenConstants.DEFAULT_TEMPLATE_MAPPER_XML;
  private String controller = CodeGenConstants.DEFAULT_TEMPLATE_CONTROLLER;
}
