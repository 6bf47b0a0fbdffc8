<#assign base = basePkg + pkg?has_content?then("." + pkg!, "")>
package ${base}.${entityPkg};

<#list table.fields as f>
<#if f.typePkg?? && !table.fields[0..<f?index]?map(e -> e.typePkg!"")?seq_contains(f.typePkg)>
import ${f.typePkg};
</#if>
</#list>
import ${superEntityClass};
<#if swagger2!false>
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
</#if>
import lombok.Data;

/**
 * ${table.comment!}<#if description??> ${description}</#if>
 *
 * @author ${author}
 * @since ${date}
 */
@Data
<#if swagger2!false>
@ApiModel(description = "${(table.comment!)?j_string}")
</#if>
public class ${entityName} extends ${superEntityName}<${entityName}> {
<#list table.fields as f>

    /**
     * ${f.comment!}
     */
<#if swagger2!false>
    @ApiModelProperty("${(f.comment!)?j_string}")
</#if>
    private ${f.type} ${f.name};
</#list>
}
