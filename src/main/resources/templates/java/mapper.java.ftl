<#assign base = basePkg + pkg?has_content?then("." + pkg!, "")>
package ${base}.${mapperPkg};

import ${base}.${entityPkg}.${entityName};
import ${superMapperClass};

/**
 * ${table.comment!} mapper, table ${table.name}
 *
 * @author ${author}
 * @since ${date}
 */
public interface ${mapperName} extends ${superMapperName}<${entityName}> {
}
