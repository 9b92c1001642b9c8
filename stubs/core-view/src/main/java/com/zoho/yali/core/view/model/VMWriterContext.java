// Stand-in for the web UI framework: values shared by the writers of one response.
package com.zoho.yali.core.view.model;

import java.util.HashMap;
import java.util.Map;

public class VMWriterContext {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
