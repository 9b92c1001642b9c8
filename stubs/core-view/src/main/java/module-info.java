// Stand-in for the web UI framework's view module, with the core packages that have no module of their own.
module com.zoho.yali.core.view {
    requires transitive com.zoho.yali.config;

    exports com.zoho.yali.core.auth;
    exports com.zoho.yali.core.exception;
    exports com.zoho.yali.core.types;
    exports com.zoho.yali.core.util;
    exports com.zoho.yali.core.view;
    exports com.zoho.yali.core.view.model;
}
