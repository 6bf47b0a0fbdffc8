<#assign base = basePkg + pkg?has_content?then("." + pkg!, "")>
<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${namespace!(base + "." + mapperPkg + "." + mapperName)}">

    <resultMap id="BaseResultMap" type="${base}.${entityPkg}.${entityName}">
<#list table.fields as f>
        <${f.pk?then("id", "result")} column="${f.columnName}" property="${f.name}"/>
</#list>
    </resultMap>

</mapper>
