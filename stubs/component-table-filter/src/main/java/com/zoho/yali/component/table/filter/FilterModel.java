// Stand-in for the web UI framework: the filter control's view model.
package com.zoho.yali.component.table.filter;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.List;
import java.util.Map;

public class FilterModel extends ViewModel {
    private final Map<String, GroupsConfig> filterGroupsConfig;
    private final Map<String, List<String>> selectedFilters;

    public FilterModel(ViewContext viewContext, UicontrolConfig uiControlConfig, Map<String, GroupsConfig> filterGroupsConfig, Map<String, List<String>> selectedFilters) {
        super(viewContext);
        this.filterGroupsConfig = filterGroupsConfig;
        this.selectedFilters = selectedFilters;
    }

    public Map<String, GroupsConfig> getFilterGroupsConfig() {
        return filterGroupsConfig;
    }

    public List<String> getSelectedFilters(String groupName) {
        return selectedFilters.getOrDefault(groupName, List.of());
    }
}
