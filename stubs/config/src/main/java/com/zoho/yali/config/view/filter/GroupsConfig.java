// Stand-in for the web UI framework: one filter group, its filters keyed by name.
package com.zoho.yali.config.view.filter;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;

import java.util.Map;

public class GroupsConfig extends ConfigWrapper {
    public GroupsConfig(Config config) {
        super(config);
    }

    public String displayName() {
        return getString("display-name");
    }

    public int index() {
        return config.getInt("index");
    }

    public Map<String, ConfigWrapper> filters() {
        return children("filters", ConfigWrapper::new);
    }
}
