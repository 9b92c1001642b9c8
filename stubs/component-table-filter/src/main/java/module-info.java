// Stand-in for the web UI framework's table filter module.
module com.zoho.yali.component.table.filter {
    requires transitive com.zoho.yali.core.view;
    requires transitive com.fasterxml.jackson.core;

    exports com.zoho.yali.component.table.filter;
    exports com.zoho.yali.component.table.filter.model.json;
}
