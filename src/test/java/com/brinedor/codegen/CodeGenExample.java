/*
 * Runs the generator as a command-line Spring Boot app with no web server. It prints all table
 * names, reads the table named by the first argument, and writes generated files under the
 * directory given second. strategyConfig turns that table's metadata into class names and the
 * field list for each operation; the service test reuses it to build its strategies.
 */
package com.brinedor.codegen;

import com.brinedor.codegen.config.CommonConfig;
import com.brinedor.codegen.config.DataSourceConfig;
import com.brinedor.codegen.config.StrategyConfig;
import com.brinedor.codegen.config.TemplateConfig;
import com.brinedor.codegen.dto.TableField;
import com.brinedor.codegen.dto.TableInfo;
import com.brinedor.codegen.dto.in.AddField;
import com.brinedor.codegen.dto.in.GetField;
import com.brinedor.codegen.dto.in.QueryField;
import com.brinedor.codegen.dto.in.UpdateField;
import com.brinedor.codegen.dto.out.ListField;
import com.brinedor.codegen.dto.out.ObjectField;
import com.brinedor.codegen.dto.out.PageField;
import com.brinedor.codegen.enums.QueryType;
import com.brinedor.codegen.enums.ShowType;
import com.brinedor.codegen.service.CodeGenService;
import com.brinedor.core.utils.StringUtils;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 代码生成示例：宿主应用的一方，参数为 表名 输出目录
 */
@SpringBootApplication
public class CodeGenExample {

    public static void main(String[] args) throws Exception {
        SpringApplication application = new SpringApplication(CodeGenExample.class);
        // NONE starts only the application context, so the run ends when main returns and
        // try-with-resources closes the context.
        application.setWebApplicationType(WebApplicationType.NONE);
        try (ConfigurableApplicationContext context = application.run(args)) {
            CodeGenService codeGenService = context.getBean(CodeGenService.class);
            DataSourceConfig dataSourceConfig = context.getBean(DataSourceConfig.class);
            // Arguments are positional: index 0 is the table name and index 1 the output
            // directory. A missing one throws IndexOutOfBoundsException when it is read.
            List<String> params = context.getBean(ApplicationArguments.class).getNonOptionArgs();
            System.out.println("tables: " + codeGenService.getTableNames(dataSourceConfig));
            TableInfo table = codeGenService.getTableInfo(dataSourceConfig, params.get(0));
            // Null means no such table; the context still closes on this return.
            if (table == null) {
                System.out.println("table " + params.get(0) + " not found");
                return;
            }
            CommonConfig commonConfig = new CommonConfig().setJavaOutputDir(params.get(1));
            // Uses default templates; only the output directory is set in the common config.
            codeGenService.generate(dataSourceConfig, commonConfig, new TemplateConfig(), strategyConfig(table));
            System.out.println("generated into " + new File(params.get(1)).getAbsolutePath());
        }
    }

    /**
     * 由表信息填充生成策略：类名取自表名，字段列表取自表字段
     */
    public static StrategyConfig strategyConfig(TableInfo table) {
        // Class names come from the table name, lower-cased, split on underscores, each part
        // capitalised and joined. For example, CODEGEN_Sys_User gives CodegenSysUser, then the
        // suffixes DTO, Mapper, Service, ServiceImpl and Controller are added.
        StringBuilder name = new StringBuilder();
        for (String s : table.getName().toLowerCase().split("_")) {
            name.append(StringUtils.capitalFirst(s));
        }
        // Every field needs a non-null pk flag, because the negation and the filter below unbox it
        // and a null throws NullPointerException.
        List<TableField> fields = table.getFields();
        // Every field becomes an equality query field shown as an input, an add and update
        // parameter that is required unless it is the key, and a page, list and detail result
        // field. Only key fields become get fields.
        return new StrategyConfig().setTable(table)
            .setEntityName(name.toString())
            .setDtoName(name + "DTO")
            .setMapperName(name + "Mapper")
            .setServiceName(name + "Service")
            .setServiceImplName(name + "ServiceImpl")
            .setControllerName(name + "Controller")
            .setQueryFields(fields.stream().map(f -> new QueryField().setColumnName(f.getColumnName()).setName(f.getName())
                .setType(f.getType()).setComment(f.getComment()).setQueryType(QueryType.EQ).setShowType(ShowType.INPUT))
                .collect(Collectors.toList()))
            .setAddFields(fields.stream().map(f -> new AddField().setName(f.getName()).setType(f.getType())
                .setComment(f.getComment()).setRequired(!f.getPk())).collect(Collectors.toList()))
            .setUpdateFields(fields.stream().map(f -> new UpdateField().setName(f.getName()).setType(f.getType())
                .setComment(f.getComment()).setRequired(!f.getPk())).collect(Collectors.toList()))
            .setGetFields(fields.stream().filter(TableField::getPk).map(f -> new GetField().setName(f.getName())
                .setType(f.getType()).setComment(f.getComment())).collect(Collectors.toList()))
            .setPageFields(fields.stream().map(f -> new PageField().setName(f.getName()).setType(f.getType())
                .setComment(f.getComment())).collect(Collectors.toList()))
            .setListFields(fields.stream().map(f -> new ListField().setName(f.getName()).setType(f.getType())
                .setComment(f.getComment())).collect(Collectors.toList()))
            .setObjFields(fields.stream().map(f -> new ObjectField().setName(f.getName()).setType(f.getType())
                .setComment(f.getComment())).collect(Collectors.toList()));
    }
}
