// Stand-in for the web UI framework: a view's config section.
package com.zoho.yali.config;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.view.FilterConfig;
import com.zoho.yali.config.view.TableConfig;

public class ViewConfig extends ConfigWrapper {
    public ViewConfig(Config config) {
        super(config);
    }

    public FilterConfig filter() {
        return new FilterConfig(section("filter"));
    }

    public TableConfig table() {
        return new TableConfig(section("table"));
    }

    public boolean customfilter() {
        return Boolean.TRUE.equals(getBoolean("customfilter"));
    }

    public boolean personalize() {
        return Boolean.TRUE.equals(getBoolean("personalize"));
    }
}
