// Stand-in for the web UI framework: a UI control's config section.
package com.zoho.yali.config;

import com.typesafe.config.Config;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;

public class UicontrolConfig extends ConfigWrapper {
    public UicontrolConfig(Config config) {
        super(config);
    }
}
