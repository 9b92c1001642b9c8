// Stand-in for the web UI framework: a view's table section.
package com.zoho.yali.config.view;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.view.table.ColumnsConfig;

import java.util.List;

public class TableConfig extends ConfigWrapper {
    public TableConfig(Config config) {
        super(config);
    }

    public List<ColumnsConfig> columns() {
        return sections("columns", ColumnsConfig::new);
    }
}
