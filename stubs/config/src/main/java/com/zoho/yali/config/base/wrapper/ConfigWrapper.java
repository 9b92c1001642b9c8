// Stand-in for the web UI framework: a config section, or an absent one (isNull).
package com.zoho.yali.config.base.wrapper;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;
import com.typesafe.config.ConfigRenderOptions;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ConfigWrapper {
    protected final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }

    public boolean isNull() {
        return config == null;
    }

    public ConfigWrapper getConfig(String path) {
        return new ConfigWrapper(section(path));
    }

    /** Null when the key is absent. */
    public Boolean getBoolean(String path) {
        return has(path) ? config.getBoolean(path) : null;
    }

    public String getString(String path) {
        return has(path) ? config.getString(path) : null;
    }

    protected boolean has(String path) {
        return config != null && config.hasPath(path);
    }

    protected Config section(String path) {
        return has(path) ? config.getConfig(path) : null;
    }

    protected List<Object> list(String path) {
        return has(path) ? config.getList(path).unwrapped() : List.of();
    }

    protected <T> List<T> sections(String path, Function<Config, T> maker) {
        return has(path) ? config.getConfigList(path).stream().map(maker).collect(Collectors.toList()) : List.of();
    }

    /** Each key of the section at path, as a section of its own. */
    protected <T> Map<String, T> children(String path, Function<Config, T> maker) {
        Map<String, T> children = new LinkedHashMap<>();
        if (has(path)) {
            config.getObject(path).forEach((key, value) -> children.put(key, maker.apply(((ConfigObject) value).toConfig())));
        }
        return children;
    }

    /** The section as JSON text. */
    @Override
    public String toString() {
        return config == null ? "null" : config.root().render(ConfigRenderOptions.concise());
    }
}
