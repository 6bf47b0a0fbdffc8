<#assign base = basePkg + pkg?has_content?then("." + pkg!, "")>
<#assign service = serviceName?uncap_first>
<#assign ops = {"left_like": "likeLeft", "right_like": "likeRight"}>
<#macro params fields><#list fields as f><#if f.required??>@RequestParam(required = ${f.required?c}) </#if>${f.type} ${f.name}<#sep>, </#list></#macro>
<#macro setters fields var><#list fields as f>
        ${var}.set${f.name?cap_first}(${f.name});
</#list></#macro>
<#macro toDto method fields>

    private static ${dtoName} ${method}(${entityName} entity) {
        return entity == null ? null : new ${dtoName}()<#list fields as f>
                .set${f.name?cap_first}(entity.get${f.name?cap_first}())</#list>;
    }
</#macro>
package ${base}.${controllerPkg};

<#list controllerImports as i>
import ${i};
</#list>
import ${base}.${dtoPkg}.${dtoName};
import ${base}.${entityPkg}.${entityName};
import ${base}.${servicePkg}.${serviceName};
import ${superControllerClass};
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.*;

import java.util.List;
import java.util.stream.Collectors;

/**
 * ${table.comment!}<#if description??> ${description}</#if>
 *
 * @author ${author}
 * @since ${date}
 */
@RestController
@RequestMapping("${baseMapping}/${entityName?uncap_first}")
public class ${controllerName} extends ${superControllerName} {

    @Autowired
    private ${serviceName} ${service};
<#if queryFields?has_content>

    @GetMapping("/query")
    public List<${entityName}> query(<@params queryFields/>) {
        QueryWrapper<${entityName}> wrapper = new QueryWrapper<>();
<#list queryFields?filter(f -> f.queryType.type != "none") as f>
        wrapper.${ops[f.queryType.type]!f.queryType.type}(${f.name} != null, "${f.columnName}", ${f.name});
</#list>
        return ${service}.list(wrapper);
    }
</#if>
<#if getFields?has_content>

    @GetMapping("/get")
    public ${dtoName} get(<@params getFields/>) {
        ${entityName} query = new ${entityName}();
<@setters getFields "query"/>
        return toObject(${service}.getOne(new QueryWrapper<>(query)));
    }
</#if>
<#if addFields?has_content>

    @PostMapping("/add")
    public boolean add(<@params addFields/>) {
        ${entityName} entity = new ${entityName}();
<@setters addFields "entity"/>
        return ${service}.save(entity);
    }
</#if>
<#if updateFields?has_content>

    @PostMapping("/update")
    public boolean update(<@params updateFields/>) {
        ${entityName} entity = new ${entityName}();
<@setters updateFields "entity"/>
        return ${service}.updateById(entity);
    }
</#if>
<#if listFields?has_content>

    @GetMapping("/list")
    public List<${dtoName}> list() {
        return ${service}.list().stream().map(${controllerName}::toListItem).collect(Collectors.toList());
    }
</#if>
<#if pageFields?has_content>

    @GetMapping("/page")
    public IPage<${dtoName}> page(@RequestParam(defaultValue = "1") long current, @RequestParam(defaultValue = "10") long size) {
        return ${service}.page(new Page<>(current, size)).convert(${controllerName}::toPageItem);
    }
</#if>
<#if getFields?has_content><@toDto "toObject" objFields/></#if>
<#if listFields?has_content><@toDto "toListItem" listFields/></#if>
<#if pageFields?has_content><@toDto "toPageItem" pageFields/></#if>
}
