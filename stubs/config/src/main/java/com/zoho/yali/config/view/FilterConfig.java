// Stand-in for the web UI framework: a view's filter section.
package com.zoho.yali.config.view;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.view.filter.CustomFilterOptionsConfig;
import com.zoho.yali.config.view.filter.GroupsConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilterConfig extends ConfigWrapper {
    public FilterConfig(Config config) {
        super(config);
    }

    public List<CustomFilterOptionsConfig> customFilterOptions() {
        return sections("custom-filter-options", CustomFilterOptionsConfig::new);
    }

    /** The configured groups by name: a mutable map, or the immutable empty map when there are none. */
    public Map<String, GroupsConfig> groups() {
        Map<String, GroupsConfig> groups = children("groups", GroupsConfig::new);
        return groups.isEmpty() ? Collections.emptyMap() : groups;
    }
}
