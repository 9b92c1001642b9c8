// Stand-in for the web UI framework: builds a config class over a Config through its (Config) constructor.
package com.zoho.yali.config.gen.instantiator;

import com.typesafe.config.Config;

public class YConfigInstantiator {
    private final Config config;
    private final Class<?> configClass;

    public YConfigInstantiator(Config config, Class<?> configClass) {
        this.config = config;
        this.configClass = configClass;
    }

    public Object getInstance() {
        try {
            return configClass.getConstructor(Config.class).newInstance(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + configClass.getName(), e);
        }
    }
}
