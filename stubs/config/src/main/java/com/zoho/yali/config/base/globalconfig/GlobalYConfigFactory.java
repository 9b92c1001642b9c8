// Stand-in for the web UI framework: the loaded application config (-Dconfig.file may point it at a file).
package com.zoho.yali.config.base.globalconfig;

import com.typesafe.config.ConfigFactory;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;

public class GlobalYConfigFactory {
    public static ConfigWrapper getGlobalConfig() {
        return new ConfigWrapper(ConfigFactory.load());
    }
}
