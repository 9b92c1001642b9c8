// Stand-in for the web UI framework: one entry of a view's custom-filter-options.
package com.zoho.yali.config.view.filter;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigListWrapper;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.view.filter.custom_filter_options.AllowedValuesProviderConfig;

public class CustomFilterOptionsConfig extends ConfigWrapper {
    public CustomFilterOptionsConfig(Config config) {
        super(config);
    }

    public String columnAlias() {
        return getString("column-alias");
    }

    public String displayName() {
        return getString("display-name");
    }

    public ConfigListWrapper allowedValues() {
        return new ConfigListWrapper(list("allowed-values"));
    }

    public AllowedValuesProviderConfig allowedValuesProvider() {
        return new AllowedValuesProviderConfig(section("allowed-values-provider"));
    }
}
