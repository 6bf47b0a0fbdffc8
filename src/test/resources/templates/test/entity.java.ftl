// replaced ${entityName}
