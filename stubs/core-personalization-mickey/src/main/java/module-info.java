// Stand-in for the web UI framework's personalization store module.
module com.zoho.yali.core.personalization.mickey {
    requires transitive com.zoho.yali.core.view;

    exports com.zoho.yali.core.personalization;
    exports com.zoho.yali.core.personalization.mickey;
}
