/*
 * Defaults for the code generator: the author, the base package and the sub-package of each
 * generated layer, the super type each layer extends (as both a simple name and a fully qualified
 * class), and the template behind each generated file.
 */
package com.brinedor.codegen.constants;

/**
 * 代码生成器默认值
 */
public interface CodeGenConstants {

    String DEFAULT_AUTHOR = "codegen";

    /**
     * Layer packages sit under the base package; the service test expects com.brinedor.sys.entity
     * when the strategy package is sys. The XML directory shares the mapper name but is a resource
     * directory, as in mapper/sys.
     */
    String DEFAULT_BASE_PKG = "com.brinedor";
    String DEFAULT_ENTITY_PKG = "entity";
    String DEFAULT_DTO_PKG = "dto";
    String DEFAULT_CONTROLLER_PKG = "controller";
    String DEFAULT_SERVICE_PKG = "service";
    String DEFAULT_SERVICEIMPL_PKG = "service.impl";
    String DEFAULT_MAPPER_PKG = "mapper";
    String DEFAULT_XML_DIR = "mapper";
    String DEFAULT_BASE_MAPPING = "/api";

    /**
     * Each simple name is the last segment of the class beside it; the service test expects the
     * simple name in the extends clause, as in Model<CodegenSysUser>.
     */
    String DEFAULT_SUPER_ENTITY_NAME = "Model";
    String DEFAULT_SUPER_ENTITY_CLASS = "com.baomidou.mybatisplus.extension.activerecord.Model";
    String DEFAULT_SUPER_CONTROLLER_NAME = "BaseController";
    String DEFAULT_SUPER_CONTROLLER_CLASS = "com.brinedor.common.controller.BaseController";
    String DEFAULT_SUPER_SERVICE_NAME = "IService";
    String DEFAULT_SUPER_SERVICE_CLASS = "com.baomidou.mybatisplus.extension.service.IService";
    String DEFAULT_SUPER_SERVICEIMPL_NAME = "ServiceImpl";
    String DEFAULT_SUPER_SERVICEIMPL_CLASS = "com.baomidou.mybatisplus.extension.service.impl.ServiceImpl";
    String DEFAULT_SUPER_MAPPER_NAME = "BaseMapper";
    String DEFAULT_SUPER_MAPPER_CLASS = "com.baomidou.mybatisplus.core.mapper.BaseMapper";

    /**
     * Seven templates, one for each of the seven files the service test expects per table.
     */
    String DEFAULT_TEMPLATE_ENTITY = "java/entity.java.ftl";
    String DEFAULT_TEMPLATE_DTO = "java/dto.java.ftl";
    String DEFAULT_TEMPLATE_SERVICE = "java/service.java.ftl";
    String DEFAULT_TEMPLATE_SERVICEIMPL = "java/serviceImpl.java.ftl";
    String DEFAULT_TEMPLATE_MAPPER = "java/mapper.java.ftl";
    String DEFAULT_TEMPLATE_MAPPER_XML = "java/mapper.xml.ftl";
    String DEFAULT_TEMPLATE_CONTROLLER = "java/controller.java.ftl";
}
