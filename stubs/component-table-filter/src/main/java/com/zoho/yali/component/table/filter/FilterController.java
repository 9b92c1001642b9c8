// Stand-in for the web UI framework: the filter control's controller.
package com.zoho.yali.component.table.filter;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.core.view.ViewContext;

import java.util.List;
import java.util.Map;

public class FilterController {
    private final UicontrolConfig uiControlConfig;
    protected Map<String, GroupsConfig> filterGroupsConfig;
    /** Group name to the names of its selected filters. */
    protected Map<String, List<String>> selectedFilters;

    public FilterController(UicontrolConfig uiControlConfig) {
        this.uiControlConfig = uiControlConfig;
    }

    public UicontrolConfig uiControlConfig() {
        return uiControlConfig;
    }

    /** The view's configured groups by name: a mutable map, or the immutable empty map when there are none. */
    public Map<String, GroupsConfig> getFilterGroupsConfig(ViewContext viewContext) {
        return viewContext.viewConfig().filter().groups();
    }

    /** The request step, before the view model is customised. */
    public void handleRequest(ViewContext viewContext, Map<String, List<String>> selectedFilters) {
        this.filterGroupsConfig = getFilterGroupsConfig(viewContext);
        this.selectedFilters = selectedFilters;
    }
}
