// Stand-in for the web UI framework: a view's config is the section views.<name> of the loaded config.
package com.zoho.yali.core.view;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigUtil;
import com.zoho.yali.config.ViewConfig;

public class ViewUtil {
    /** An unknown view gives an absent section, whose flags are all false. */
    public static ViewConfig getViewConfiguration(String viewName) {
        Config config = ConfigFactory.load();
        String path = ConfigUtil.joinPath("views", viewName);
        return new ViewConfig(config.hasPath(path) ? config.getConfig(path) : null);
    }
}
