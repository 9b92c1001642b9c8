// Stand-in for the web UI framework: a column of a table view and its data type.
package com.zoho.yali.component.table.column;

import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.types.TypeDefinition;

public class ViewColumn {
    private final String name;
    private final TypeDefinition<?> type;

    public ViewColumn(String name, ColumnsConfig columnConfig) {
        this.name = name;
        this.type = TypeDefinition.forName(columnConfig.dataType());
    }

    public String name() {
        return name;
    }

    public TypeDefinition<?> type() {
        return type;
    }
}
