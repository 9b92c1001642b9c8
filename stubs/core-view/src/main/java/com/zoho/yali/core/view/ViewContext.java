// Stand-in for the web UI framework: the view that a request is for.
package com.zoho.yali.core.view;

import com.zoho.yali.config.ViewConfig;

import java.util.Map;

public class ViewContext {
    private final String viewName;
    private final ViewConfig viewConfig;
    private final Map<String, Object> transientState;

    public ViewContext(String viewName, Map<String, Object> transientState) {
        this.viewName = viewName;
        this.viewConfig = ViewUtil.getViewConfiguration(viewName);
        this.transientState = transientState;
    }

    public String viewName() {
        return viewName;
    }

    public ViewConfig viewConfig() {
        return viewConfig;
    }

    public Object getTransientState(String key) {
        return transientState.get(key);
    }
}
