// Stand-in for the web UI framework: a config list.
package com.zoho.yali.config.base.wrapper;

import java.util.List;
import java.util.stream.Stream;

public class ConfigListWrapper {
    private final List<Object> values;

    public ConfigListWrapper(List<Object> values) {
        this.values = values;
    }

    /** The plain Java values of the list. */
    public Stream<Object> unwrapped() {
        return values.stream();
    }
}
