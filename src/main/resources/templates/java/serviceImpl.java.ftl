<#assign base = basePkg + pkg?has_content?then("." + pkg!, "")>
package ${base}.${serviceImplPkg};

import ${base}.${entityPkg}.${entityName};
import ${base}.${mapperPkg}.${mapperName};
import ${base}.${servicePkg}.${serviceName};
import ${superServiceImplClass};
import org.springframework.stereotype.Service;

/**
 * ${table.comment!} service implementation, table ${table.name}
 *
 * @author ${author}
 * @since ${date}
 */
@Service
public class ${serviceImplName} extends ${superServiceImplName}<${mapperName}, ${entityName}> implements ${serviceName} {
}
