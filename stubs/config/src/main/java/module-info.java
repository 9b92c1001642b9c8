// Stand-in for the web UI framework's config module.
module com.zoho.yali.config {
    requires transitive typesafe.config;

    exports com.zoho.yali.config;
    exports com.zoho.yali.config.base.globalconfig;
    exports com.zoho.yali.config.base.wrapper;
    exports com.zoho.yali.config.view;
    exports com.zoho.yali.config.view.filter;
    exports com.zoho.yali.config.view.filter.custom_filter_options;
    exports com.zoho.yali.config.view.table;
}
