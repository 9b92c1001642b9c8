// Stand-in for the web UI framework: writes the filter groups into the object that the host opened on the shared generator.
package com.zoho.yali.component.table.filter.model.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.filter.FilterModel;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.Map;

public class FilterWriter {

    /** Groups and their filters go in index order; the object stays open for the caller. */
    public void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
        FilterModel filterModel = (FilterModel) viewModel;
        JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");
        try {
            jGenerator.writeArrayFieldStart("filterGroups");
            for (Map.Entry<String, GroupsConfig> group : filterModel.getFilterGroupsConfig().entrySet().stream()
                    .sorted(Comparator.comparingInt(entry -> entry.getValue().index())).toList()) {
                jGenerator.writeStartObject();
                jGenerator.writeStringField("name", group.getKey());
                jGenerator.writeStringField("displayName", group.getValue().displayName());
                jGenerator.writeArrayFieldStart("filters");
                for (Map.Entry<String, ConfigWrapper> filter : group.getValue().filters().entrySet().stream()
                        .sorted(Comparator.comparingInt(entry -> Integer.parseInt(entry.getValue().getString("index")))).toList()) {
                    jGenerator.writeStartObject();
                    jGenerator.writeStringField("name", filter.getKey());
                    jGenerator.writeStringField("displayName", filter.getValue().getString("display-name"));
                    jGenerator.writeBooleanField("selected", filterModel.getSelectedFilters(group.getKey()).contains(filter.getKey()));
                    jGenerator.writeEndObject();
                }
                jGenerator.writeEndArray();
                jGenerator.writeEndObject();
            }
            jGenerator.writeEndArray();
        } catch (IOException e) {
            throw new VMStreamingException(e.getMessage(), e);
        }
    }
}
