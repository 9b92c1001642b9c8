// Stand-in for the web UI framework.
package com.zoho.yali.config.base.wrapper;

import com.typesafe.config.Config;

public class ConfigWrapperFactory {
    public static ConfigWrapper parse(Config config) {
        return new ConfigWrapper(config);
    }
}
