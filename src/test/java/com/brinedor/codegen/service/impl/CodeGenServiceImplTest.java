/*
 * Integration tests that run CodeGenService against the configured database. Each test recreates
 * two tables, then checks one of these: table listing and metadata reading, the seven generated
 * files and their key lines, the override rule for existing files, or replacing one template.
 * Output goes to a JUnit temporary directory, so paths in assertions are relative to it.
 */
package com.brinedor.codegen.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinedor.codegen.CodeGenExample;
import com.brinedor.codegen.config.CommonConfig;
import com.brinedor.codegen.config.DataSourceConfig;
import com.brinedor.codegen.config.StrategyConfig;
import com.brinedor.codegen.config.TemplateConfig;
import com.brinedor.codegen.dto.TableField;
import com.brinedor.codegen.dto.TableInfo;
import com.brinedor.codegen.enums.FieldType;
import com.brinedor.codegen.service.CodeGenService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class CodeGenServiceImplTest {

    @Autowired
    private CodeGenService codeGenService;

    @Autowired
    private DataSourceConfig dataSourceConfig;

    /**
     * JUnit injects a fresh temporary directory for each test, and it is the Java output root for
     * every generate call.
     */
    @TempDir
    Path dir;

    /**
     * Dropping the tables first keeps each test independent of earlier runs. codegen_sys_user has
     * comments on the table and every column, while codegen_sys_role has only a key. Closing the
     * statement leaves the config's cached connection open.
     */
    @BeforeEach
    void createTables() throws Exception {
        try (Statement statement = dataSourceConfig.getConnection().createStatement()) {
            statement.execute("drop table if exists codegen_sys_user, codegen_sys_role");
            statement.execute("create table codegen_sys_user (id bigint primary key comment 'user id',"
                + " user_name varchar(64) comment 'login name', enabled tinyint(1) comment 'enabled',"
                + " balance decimal(10,2) comment 'balance', created_at datetime comment 'created') comment 'system user'");
            statement.execute("create table codegen_sys_role (id int primary key)");
        }
    }

    @Test
    void listsTablesAndReadsTable() throws Exception {
        assertTrue(codeGenService.getTableNames(dataSourceConfig).containsAll(Arrays.asList("codegen_sys_user", "codegen_sys_role")));
        // A mixed-case lookup is still expected to find the table and report its stored lower-case
        // name.
        TableInfo table = codeGenService.getTableInfo(dataSourceConfig, "CODEGEN_Sys_User");
        assertEquals("codegen_sys_user", table.getName());
        assertEquals("system user", table.getComment());
        List<TableField> fields = table.getFields();
        assertEquals(Arrays.asList("id", "user_name", "enabled", "balance", "created_at"),
            fields.stream().map(TableField::getColumnName).collect(Collectors.toList()));
        assertEquals(Arrays.asList("id", "userName", "enabled", "balance", "createdAt"),
            fields.stream().map(TableField::getName).collect(Collectors.toList()));
        // bigint is expected back as bigint(20), a width the DDL did not give.
        assertEquals(Arrays.asList("bigint(20)", "varchar(64)", "tinyint(1)", "decimal(10,2)", "datetime"),
            fields.stream().map(TableField::getColumnType).collect(Collectors.toList()));
        assertEquals(Arrays.asList(FieldType.LONG, FieldType.STRING, FieldType.BOOLEAN, FieldType.BIG_DECIMAL, FieldType.DATE),
            fields.stream().map(TableField::getType).collect(Collectors.toList()));
        assertEquals(Arrays.asList("user id", "login name", "enabled", "balance", "created"),
            fields.stream().map(TableField::getComment).collect(Collectors.toList()));
        assertEquals(Arrays.asList(true, false, false, false, false),
            fields.stream().map(TableField::getPk).collect(Collectors.toList()));
        // An unknown table gives null rather than an exception.
        assertNull(codeGenService.getTableInfo(dataSourceConfig, "codegen_missing"));
    }

    @Test
    void generatesSevenFiles() throws Exception {
        // setPkg puts a segment between the base package and each layer, giving
        // com.brinedor.sys.entity and the XML directory mapper/sys.
        StrategyConfig strategy = strategy().setPkg("sys");
        // the get field id is left out of the add fields
        strategy.getAddFields().removeIf(f -> f.getName().equals("id"));
        generate(strategy, new TemplateConfig());
        String java = "src/main/java/com/brinedor/sys/";
        // Each row holds a path relative to the temp directory and three snippets that must all
        // appear in that file.
        String[][] files = {
            {java + "entity/CodegenSysUser.java", "package com.brinedor.sys.entity;", "class CodegenSysUser extends Model<CodegenSysUser>", "private String userName;"},
            {java + "dto/CodegenSysUserDTO.java", "package com.brinedor.sys.dto;", "class CodegenSysUserDTO", "private String userName;"},
            {java + "mapper/CodegenSysUserMapper.java", "package com.brinedor.sys.mapper;", "interface CodegenSysUserMapper extends BaseMapper<CodegenSysUser>", "table codegen_sys_user"},
            {"src/main/resources/mapper/sys/CodegenSysUserMapper.xml", "namespace=\"com.brinedor.sys.mapper.CodegenSysUserMapper\"", "type=\"com.brinedor.sys.entity.CodegenSysUser\"", "<result column=\"user_name\" property=\"userName\"/>"},
            {java + "service/CodegenSysUserService.java", "package com.brinedor.sys.service;", "interface CodegenSysUserService extends IService<CodegenSysUser>", "table codegen_sys_user"},
            {java + "service/impl/CodegenSysUserServiceImpl.java", "package com.brinedor.sys.service.impl;", "class CodegenSysUserServiceImpl extends ServiceImpl<CodegenSysUserMapper, CodegenSysUser>", "table codegen_sys_user"},
            {java + "controller/CodegenSysUserController.java", "package com.brinedor.sys.controller;", "class CodegenSysUserController extends BaseController", "String userName"},
        };
        for (String[] file : files) {
            String text = read(file[0]);
            // The path is the assertion message, so a failure names the file.
            assertTrue(text.contains(file[1]) && text.contains(file[2]) && text.contains(file[3]), file[0]);
        }
        // The decimal column's FieldType package must become an import in the entity.
        assertTrue(read(files[0][0]).contains("import java.math.BigDecimal;"));
        // The key column must be written as an id element.
        assertTrue(read(files[3][0]).contains("<id column=\"id\" property=\"id\"/>"));
        String controller = read(files[6][0]);
        // The get parameter comes from the key field, typed Long. The eq condition is guarded by a
        // null check, so an absent filter adds no condition. The add parameter is required because
        // its field is not the key.
        assertTrue(controller.contains("get(Long id)"));
        assertTrue(controller.contains("wrapper.eq(userName != null, \"user_name\", userName);"));
        assertTrue(controller.contains("add(@RequestParam(required = true) String userName,"));
        // like any other class name, an unset service name stops the run; the service is not named after its parent
        StrategyConfig unnamed = new StrategyConfig();
        // Copying every property except serviceName leaves that name null in the copy.
        BeanUtils.copyProperties(strategy, unnamed, "serviceName");
        assertThrows(Exception.class, () -> generate(unnamed, new TemplateConfig()));
        assertFalse(Files.exists(dir.resolve(java + "service/IService.java")));
    }

    @Test
    void overrideDecidesWhetherExistingFileIsRewritten() throws Exception {
        // With no package set, files go directly under the base package.
        String entity = "src/main/java/com/brinedor/entity/CodegenSysUser.java";
        generate(strategy(), new TemplateConfig());
        Files.writeString(dir.resolve(entity), "old");
        // Both false and null keep the existing file, so rewriting it needs an explicit true.
        for (Boolean override : new Boolean[]{false, null}) {
            generate(strategy().setOverride(override), new TemplateConfig());
            assertEquals("old", read(entity));
        }
        generate(strategy().setOverride(true), new TemplateConfig());
        assertTrue(read(entity).contains("class CodegenSysUser"));
    }

    @Test
    void rendersReplacedTemplate() throws Exception {
        // Replacing only the entity template changes only the entity file; the DTO still comes
        // from its default template. The test template is expected to render one comment line with
        // the entity name.
        generate(strategy(), new TemplateConfig().setEntity("test/entity.java.ftl"));
        assertEquals("// replaced CodegenSysUser\n", read("src/main/java/com/brinedor/entity/CodegenSysUser.java"));
        assertTrue(read("src/main/java/com/brinedor/dto/CodegenSysUserDTO.java").contains("class CodegenSysUserDTO"));
    }

    /**
     * Rebuilds the strategy from live metadata on each call, so one test's changes to a strategy
     * cannot leak into another.
     */
    private StrategyConfig strategy() throws Exception {
        return CodeGenExample.strategyConfig(codeGenService.getTableInfo(dataSourceConfig, "codegen_sys_user"));
    }

    private void generate(StrategyConfig strategy, TemplateConfig templateConfig) throws Exception {
        // Each run writes into the temp directory, with default common settings apart from the
        // output root.
        codeGenService.generate(dataSourceConfig, new CommonConfig().setJavaOutputDir(dir.toString()), templateConfig, strategy);
    }

    /**
     * Reads a generated file by its path relative to the temp directory; a missing file throws.
     */
    private String read(String path) throws Exception {
        return Files.readString(dir.resolve(path));
    }
}
