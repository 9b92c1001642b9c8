// Stand-in for the web UI framework's config instantiator module.
module com.zoho.yali.config.gen.instantiator {
    requires transitive com.zoho.yali.config;

    exports com.zoho.yali.config.gen.instantiator;
}
