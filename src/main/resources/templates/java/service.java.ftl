<#assign base = basePkg + pkg?has_content?then("." + pkg!, "")>
package ${base}.${servicePkg};

import ${base}.${entityPkg}.${entityName};
import ${superServiceClass};

/**
 * ${table.comment!} service, table ${table.name}
 *
 * @author ${author}
 * @since ${date}
 */
public interface ${serviceName} extends ${superServiceName}<${entityName}> {
}
