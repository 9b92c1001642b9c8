// Stand-in for the web UI framework: one column of a view's table.
package com.zoho.yali.config.view.table;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;

public class ColumnsConfig extends ConfigWrapper {
    public ColumnsConfig(Config config) {
        super(config);
    }

    public String alias() {
        return getString("alias");
    }

    public String dataType() {
        return getString("data-type");
    }
}
