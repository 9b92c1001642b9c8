// Stand-in for the web UI framework's table column module.
module com.zoho.yali.component.table.column {
    requires transitive com.zoho.yali.core.view;

    exports com.zoho.yali.component.table.column;
}
