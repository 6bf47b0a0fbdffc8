/*
 * Holds the settings for generating code from one table: the table itself, field lists for each
 * input and output kind, and package, class-name and base-class choices for each generated layer.
 * Lombok's @Data supplies accessors, equals, hashCode and toString, and chained setters return
 * this, so one instance can be set up in a single expression.
 */
package com.brinedor.codegen.config;

import com.brinedor.codegen.constants.CodeGenConstants;
import com.brinedor.codegen.dto.TableInfo;
import com.brinedor.codegen.dto.in.AddField;
import com.brinedor.codegen.dto.in.GetField;
import com.brinedor.codegen.dto.in.QueryField;
import com.brinedor.codegen.dto.in.UpdateField;
import com.brinedor.codegen.dto.out.ListField;
import com.brinedor.codegen.dto.out.ObjectField;
import com.brinedor.codegen.dto.out.PageField;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 生成策略配置
 */
@ApiModel(description = "生成代码策略配置")
@Data
@Accessors(chain = true)
public class StrategyConfig {

    private TableInfo table;

    /**
     * Boxed Boolean that starts as true, but setOverride accepts null, so readers should check for
     * null before unboxing.
     */
    private Boolean override = true;

    /**
     * This list and the six after it have no initializer, so each starts as null, not empty, and
     * code that loops over them must handle an unset list.
     */
    private List<QueryField> queryFields;

    private List<AddField> addFields;

    private List<GetField> getFields;

    private List<UpdateField> updateFields;

    private List<PageField> pageFields;

    private List<ListField> listFields;

    private List<ObjectField> objFields;

    /**
     * Unlike basePkg and the layer packages, pkg has no default and stays null until a caller sets
     * it.
     */
    private String pkg;

    private String basePkg = CodeGenConstants.DEFAULT_BASE_PKG;

    private String entityPkg = CodeGenConstants.DEFAULT_ENTITY_PKG;

    private String entityName;

    private String dtoPkg = CodeGenConstants.DEFAULT_DTO_PKG;

    private String dtoName;

    /**
     * Each base type has separate name and class fields, so changing one does not change the
     * other.
     */
    private String superEntityName = CodeGenConstants.DEFAULT_SUPER_ENTITY_NAME;

    private String superEntityClass = CodeGenConstants.DEFAULT_SUPER_ENTITY_CLASS;

    private String controllerPkg = CodeGenConstants.DEFAULT_CONTROLLER_PKG;

    private String controllerName;

    private String superControllerName = CodeGenConstants.DEFAULT_SUPER_CONTROLLER_NAME;

    private String superControllerClass = CodeGenConstants.DEFAULT_SUPER_CONTROLLER_CLASS;

    private String servicePkg = CodeGenConstants.DEFAULT_SERVICE_PKG;

    private String serviceName;

    private String superServiceName = CodeGenConstants.DEFAULT_SUPER_SERVICE_NAME;

    private String superServiceClass = CodeGenConstants.DEFAULT_SUPER_SERVICE_CLASS;

    private String serviceImplPkg = CodeGenConstants.DEFAULT_SERVICEIMPL_PKG;

    private String serviceImplName;

    private String superServiceImplName = CodeGenConstants.DEFAULT_SUPER_SERVICEIMPL_NAME;

    private String superServiceImplClass = CodeGenConstants.DEFAULT_SUPER_SERVICEIMPL_CLASS;

    private String mapperPkg = CodeGenConstants.DEFAULT_MAPPER_PKG;

    private String mapperName;

    private String superMapperName = CodeGenConstants.DEFAULT_SUPER_MAPPER_NAME;

    private String superMapperClass = CodeGenConstants.DEFAULT_SUPER_MAPPER_CLASS;

    private String mapperXmlDir = CodeGenConstants.DEFAULT_XML_DIR;

    private String mapperXmlName;

    private String baseMapping = CodeGenConstants.DEFAULT_BASE_MAPPING;

    /**
     * namespace has no default and stays null unless set.
     */
    private String namespace;

}
