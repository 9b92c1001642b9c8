/**
 * Declares the custom filter module, the modules it reads, and the two packages it exports.
 */
module com.zoho.yali.component.table.customfilter {
    requires com.zoho.yali.core.view;
    requires com.zoho.yali.component.table.filter;
    requires com.zoho.yali.component.table.search;
    requires com.zoho.yali.component.table;
    requires com.zoho.yali.component.table.column;
    requires com.zoho.yali.core.ds.twodimensional;
    requires com.zoho.yali.core.view.uicontrol.chain;
    requires com.zoho.yali.config;
    requires com.zoho.yali.config.gen.instantiator;
    requires java.logging;
    requires org.json;
    requires typesafe.config ;
    // Transitive, so any module that reads this one also reads the personalization module.
    requires transitive com.zoho.yali.core.personalization.mickey;
    requires com.fasterxml.jackson.core;

    // Static: Lombok is needed to compile the annotations and is optional at run time.
    requires static lombok;


    exports com.zoho.yali.component.table.customfilter;
    exports com.zoho.yali.component.table.customfilter.model.json;
}
