// Stand-in for the web UI framework: the class that computes an option's allowed values, and its params.
package com.zoho.yali.config.view.filter.custom_filter_options;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;

public class AllowedValuesProviderConfig extends ConfigWrapper {
    public AllowedValuesProviderConfig(Config config) {
        super(config);
    }

    public String className() {
        return getString("class-name");
    }

    public Object[] params() {
        return list("params").toArray();
    }
}
