/*
 * Reads table metadata over JDBC and renders source files from FreeMarker templates with it.
 * getTableNames runs the configured list query; getTableInfo first resolves the requested name
 * against that list through findTableName, then runs the table and column queries to build a
 * TableInfo with camel-case property names and converted types. generate flattens CommonConfig,
 * StrategyConfig, its seven field lists and the table into one JSONObject model, gathering
 * distinct type packages into controllerImports. It then renders entity, dto, mapper, mapper XML,
 * service, serviceImpl and controller in that order through generateFile, which leaves existing
 * files alone unless override is true.
 */
package com.brinedor.codegen.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.brinedor.codegen.config.CommonConfig;
import com.brinedor.codegen.config.DataSourceConfig;
import com.brinedor.codegen.config.StrategyConfig;
import com.brinedor.codegen.config.TemplateConfig;
import com.brinedor.codegen.database.ColumnTypeConverter;
import com.brinedor.codegen.database.TableQuery;
import com.brinedor.codegen.dto.TableField;
import com.brinedor.codegen.dto.TableInfo;
import com.brinedor.codegen.service.CodeGenService;
import com.brinedor.core.utils.StringUtils;

import freemarker.cache.URLTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

/**
 * 代码生成器服务实现类
 */
@Service
public class CodeGenServiceImpl implements CodeGenService {

    private static final Logger log = LoggerFactory.getLogger(CodeGenServiceImpl.class);

    @Autowired
    private DataSourceConfig dataSourceConfig;

    @Override
    public void generate(DataSourceConfig dataSourceConfig,
                         CommonConfig commonConfig,
                         TemplateConfig templateConfig,
                         StrategyConfig strategyConfig) throws Exception {
        // 加载freemarker配置信息
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_28);
        // Template names resolve against the classpath folder templates, so a name like entity.ftl
        // loads templates/entity.ftl; returning null makes FreeMarker treat the template as not
        // found, so getTemplate in generateFile throws for it.
        configuration.setTemplateLoader(new URLTemplateLoader() {
            @Override
            protected URL getURL(String name) {
                try {
                    return new ClassPathResource("templates/" + name).getURL();
                } catch (IOException e) {
                    log.error("获取freemarker模板失败", e.getLocalizedMessage());
                }
                return null;
            }
        });
        // 参数
        JSONObject data = new JSONObject();
        // 通用参数
        data.putAll(JSONObject.parseObject(JSON.toJSON(commonConfig).toString()));
        // 配置
        SimplePropertyPreFilter strategyConfigPPF = new SimplePropertyPreFilter();
        strategyConfigPPF.getExcludes().add("table");
        strategyConfigPPF.getExcludes().add("queryFields");
        strategyConfigPPF.getExcludes().add("addFields");
        strategyConfigPPF.getExcludes().add("updateFields");
        strategyConfigPPF.getExcludes().add("pageFields");
        strategyConfigPPF.getExcludes().add("listFields");
        strategyConfigPPF.getExcludes().add("objFields");
        // Strategy keys are merged after the common ones, so on a shared key name the strategy
        // value replaces the common value; the excluded keys are the table and field lists rebuilt
        // below in template form.
        data.putAll(JSONObject.parseObject(JSON.toJSONString(strategyConfig, strategyConfigPPF)));
        // 转换参数
        List<String> controllerImports = new ArrayList<>();
        // The list is stored before the loops fill it; the model keeps the same list object, so
        // packages added below still reach the templates.
        data.put("controllerImports", controllerImports);
        List<JSONObject> queryFields = new ArrayList<>();
        // Only query fields carry columnName, queryType and showType. In every loop the type
        // becomes its simple name string, and its non-null package joins controllerImports once,
        // in first-seen order, so two fields whose types share a package add it a single time.
        strategyConfig.getQueryFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("columnName", e.getColumnName());
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            jsonField.put("queryType", e.getQueryType());
            jsonField.put("showType", e.getShowType());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            queryFields.add(jsonField);
        });
        data.put("queryFields", queryFields);
        List<JSONObject> getFields = new ArrayList<>();
        strategyConfig.getGetFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            getFields.add(jsonField);
        });
        // getFields is not in the exclude list above, so this put replaces whatever the strategy
        // serialization stored under the same key.
        data.put("getFields", getFields);
        List<JSONObject> addFields = new ArrayList<>();
        strategyConfig.getAddFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            // Add and update entries alone carry required, taken from getRequired.
            jsonField.put("required", e.getRequired());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            addFields.add(jsonField);
        });
        data.put("addFields", addFields);
        List<JSONObject> updateFields = new ArrayList<>();
        strategyConfig.getUpdateFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            jsonField.put("required", e.getRequired());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            updateFields.add(jsonField);
        });
        data.put("updateFields", updateFields);
        List<JSONObject> listFields = new ArrayList<>();
        strategyConfig.getListFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            listFields.add(jsonField);
        });
        data.put("listFields", listFields);
        List<JSONObject> objFields = new ArrayList<>();
        strategyConfig.getObjFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            objFields.add(jsonField);
        });
        data.put("objFields", objFields);
        List<JSONObject> pageFields = new ArrayList<>();
        strategyConfig.getPageFields().forEach(e -> {
            JSONObject jsonField = new JSONObject();
            jsonField.put("name", e.getName());
            jsonField.put("type", e.getType().getType());
            jsonField.put("comment", e.getComment());
            if (e.getType().getPkg() != null && !controllerImports.contains(e.getType().getPkg())) {
                controllerImports.add(e.getType().getPkg());
            }
            pageFields.add(jsonField);
        });
        data.put("pageFields", pageFields);
        JSONObject table = new JSONObject();
        SimplePropertyPreFilter tablePPF = new SimplePropertyPreFilter();
        tablePPF.getExcludes().add("fields");
        // The table is serialized without its fields, which are rebuilt next so each carries a
        // type string instead of the type object.
        table.putAll(JSONObject.parseObject(JSON.toJSONString(strategyConfig.getTable(), tablePPF)));
        JSONArray fields = new JSONArray();
        table.put("fields", fields);
        for (TableField tableField : strategyConfig.getTable().getFields()) {
            JSONObject field = JSONObject.parseObject(JSON.toJSON(tableField).toString());
            // Overwrites the serialized type object with its simple name and exposes the package
            // separately as typePkg; these packages are not added to controllerImports, which only
            // draws from the seven strategy field lists.
            field.put("type", tableField.getType().getType());
            field.put("typePkg", tableField.getType().getPkg());
            fields.add(field);
        }
        data.put("table", table);

        // 生成java代码
        String javaBaseDir = commonConfig.getJavaOutputDir() + "/src/main/java/" + strategyConfig.getBasePkg().replace('.', '/');
        // A non-blank pkg adds one more directory level under the base package: javaOutputDir
        // /out, basePkg com.demo and pkg sys give /out/src/main/java/com/demo/sys, and each file
        // then lands in its own sub-package folder below that.
        if (StringUtils.isNotBlank(strategyConfig.getPkg())) {
            javaBaseDir = javaBaseDir + "/" + strategyConfig.getPkg().replace('.', '/');
        }
        // 生成entity
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getEntity(), javaBaseDir + "/" + strategyConfig.getEntityPkg().replace('.', '/'), strategyConfig.getEntityName() + ".java", data);
        // 生成dto
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getDto(), javaBaseDir + "/" + strategyConfig.getDtoPkg().replace('.', '/'), strategyConfig.getDtoName() + ".java", data);
        // 生成mapper
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getMapper(), javaBaseDir + "/" + strategyConfig.getMapperPkg().replace('.', '/'), strategyConfig.getMapperName() + ".java", data);
        // 生成mapperxml
        String mapperXmlDir = commonConfig.getJavaOutputDir() + "/src/main/resources/" + strategyConfig.getMapperXmlDir();
        // Mapper XML goes under src/main/resources plus mapperXmlDir, with the same pkg subfolder
        // as the Java files, and is named after the mapper.
        if (StringUtils.isNotBlank(strategyConfig.getPkg())) {
            mapperXmlDir = mapperXmlDir + "/" + strategyConfig.getPkg().replace('.', '/');
        }
        // All seven files share the same model; an exception from one call stops the sequence,
        // leaving files already written in place.
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getMapperXml(), mapperXmlDir, strategyConfig.getMapperName() + ".xml", data);
        // 生成service
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getService(), javaBaseDir + "/" + strategyConfig.getServicePkg().replace('.', '/'), strategyConfig.getServiceName() + ".java", data);
        // 生成serviceImpl
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getServiceImpl(), javaBaseDir + "/" + strategyConfig.getServiceImplPkg().replace('.', '/'), strategyConfig.getServiceImplName() + ".java", data);
        // 生成controller
        generateFile(configuration, strategyConfig.getOverride(), templateConfig.getController(), javaBaseDir + "/" + strategyConfig.getControllerPkg().replace('.', '/'), strategyConfig.getControllerName() + ".java", data);
    }

    @Override
    public TableInfo getTableInfo(DataSourceConfig dataSourceConfig, String tableName) throws SQLException {
        Connection conn = dataSourceConfig.getConnection();
        TableQuery tableQuery = dataSourceConfig.getTableQuery();
        ColumnTypeConverter columnTypeConverter = dataSourceConfig.getColumnTypeConverter();
        // 查询数据库
        TableInfo tableInfo = null;
        // Resolving the name first means the SQL below is only formatted with a name the listing
        // query returned; an unknown or null name returns null before any table query runs.
        String existingTableName = findTableName(dataSourceConfig, tableName);
        if (existingTableName == null) {
            return null;
        }
        String tableSql = String.format(tableQuery.tableSql(), existingTableName);
        try (PreparedStatement preparedStatement = conn.prepareStatement(tableSql);
             ResultSet results = preparedStatement.executeQuery()) {
            // Every row with a non-empty name builds a fresh TableInfo and replaces the previous
            // one, so if the query returns several rows the last such row wins; with no rows the
            // result stays null.
            while (results.next()) {
                String tableNameStr = results.getString(tableQuery.tableName());
                if (StringUtils.isNotEmpty(tableNameStr)) {
                    // 获取表实体
                    String tableComment = results.getString(tableQuery.tableComment());
                    tableInfo = new TableInfo();
                    tableInfo.setName(tableNameStr);
                    tableInfo.setComment(tableComment);
                    List<TableField> fields = new ArrayList<>();
                    tableInfo.setFields(fields);
                    // The column query is formatted with the name as returned by the database, not
                    // the caller's spelling.
                    String tableFieldsSql = String.format(tableQuery.tableFieldsSql(), tableNameStr);
                    try (PreparedStatement tableFieldsPreparedStatement = conn.prepareStatement(tableFieldsSql);
                         ResultSet tableFieldsResults = tableFieldsPreparedStatement.executeQuery()) {
                        while (tableFieldsResults.next()) {
                            // 获取字段实体
                            TableField field = new TableField();
                            String key = tableFieldsResults.getString(tableQuery.key());
                            // A column is primary key only when the configured key column name is
                            // non-empty and its value upper-cases to PRI, so pri and PRI both
                            // count.
                            field.setPk(StringUtils.isNotEmpty(tableQuery.key()) && "PRI".equals(key.toUpperCase()));
                            String fieldNameStr = tableFieldsResults.getString(tableQuery.fieldName());
                            field.setColumnName(fieldNameStr);
                            field.setColumnType(tableFieldsResults.getString(tableQuery.fieldType()));
                            StringBuilder propertyName = new StringBuilder();
                            // Column names become property names by lower-casing, splitting on
                            // underscores, passing each piece through capitalFirst and applying
                            // lowerFirst to the joined result; if capitalFirst upper-cases a first
                            // letter, USER_NAME goes to user and name, then UserName, then
                            // userName.
                            for (String s : fieldNameStr.toLowerCase().split("_")) {
                                propertyName.append(StringUtils.capitalFirst(s));
                            }
                            field.setName(StringUtils.lowerFirst(propertyName.toString()));
                            // The raw column type text is mapped by the data source's converter to
                            // the type object whose getType and getPkg generate later reads.
                            field.setType(columnTypeConverter.convert(tableFieldsResults.getString(tableQuery.fieldType())));
                            field.setComment(tableFieldsResults.getString(tableQuery.fieldComment()));
                            fields.add(field);
                        }
                    }
                } else {
                    // The log names the caller's tableName, which can differ in case from the
                    // resolved name.
                    log.error("table[" + tableName + "]不存在");
                }
            }
        }
        return tableInfo;
    }

    @Override
    public List<String> getTableNames(DataSourceConfig dataSourceConfig) throws SQLException {
        // Names are kept in result-set order, duplicates included; with no rows the list is empty,
        // never null.
        List<String> tables = new ArrayList<>();
        Connection conn = dataSourceConfig.getConnection();
        TableQuery tableQuery = dataSourceConfig.getTableQuery();
        try (PreparedStatement preparedStatement = conn.prepareStatement(tableQuery.allTableSql());
             ResultSet results = preparedStatement.executeQuery()) {
            while (results.next()) {
                // The column label comes from tableQuery.tableName(), the same label getTableInfo
                // reads from its table query.
                String tableName = results.getString(tableQuery.tableName());
                tables.add(tableName);
            }
        }
        return tables;
    }

    /**
     * 在数据库已有的表名中查找与给定名称对应的表名
     */
    private String findTableName(DataSourceConfig dataSourceConfig, String tableName) throws SQLException {
        // A null name matches nothing, so getTableInfo returns null for it.
        if (tableName == null) {
            return null;
        }
        String matched = null;
        // Each call reruns the full listing query. An exact match returns at once; otherwise the
        // first case-insensitive match is kept. With tables Users then users, input users returns
        // users, while USERS returns Users.
        for (String name : getTableNames(dataSourceConfig)) {
            if (tableName.equals(name)) {
                return name;
            }
            if (matched == null && tableName.equalsIgnoreCase(name)) {
                matched = name;
            }
        }
        return matched;
    }

    /**
     * 生成代码到文件
     */
    private void generateFile(Configuration configuration, Boolean override, String templateFilepath, String outputDir, String filename, JSONObject data) throws Exception {
        // The template is loaded before any directory is created, so a missing template throws
        // without touching the output tree.
        Template template = configuration.getTemplate(templateFilepath);
        new File(outputDir).mkdirs();
        File file = new File(outputDir + "/" + filename);
        // Boolean.TRUE.equals treats a null override as false, so an existing file is kept unless
        // override is exactly true; a new file is always written.
        if (Boolean.TRUE.equals(override) || !file.exists()) {
            // FileOutputStream truncates an existing file on open and OutputStreamWriter uses the
            // JVM default charset; try-with-resources closes the writer even when process throws.
            try (Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
                template.process(data, out);
            }
        }
    }
}
