/*
 * Adds user-defined custom filters to a view's filter handling. getFilterGroupsConfig merges the
 * filter groups from view configuration with the group that CustomFilterUtil reads from
 * personalization. getCustomisedViewModel builds one view column per configured table column and
 * attaches a CustomFilterModel as a sub-model of the view model. That model is built from those
 * columns and from the controller's filter groups and selected filters. validate reports whether
 * the view declares any custom filter options.
 */
package com.zoho.yali.component.table.customfilter;

import com.zoho.yali.component.table.column.ViewColumn;
import com.zoho.yali.component.table.filter.FilterController;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.base.globalconfig.GlobalYConfigFactory;
import com.zoho.yali.config.view.FilterConfig;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class CustomFilterController extends FilterController {
    public CustomFilterController(UicontrolConfig uiControlConfig) {
        super(uiControlConfig);
    }

    /**
     * True only when the view has a filter config and that config lists at least one custom filter
     * option.
     */
    public boolean validate(ViewContext viewCtx) {
        FilterConfig filterConfig = viewCtx.viewConfig().filter();
        return !filterConfig.isNull() && !filterConfig.customFilterOptions().isEmpty();
    }

    @Override
    public Map<String, GroupsConfig> getFilterGroupsConfig(ViewContext viewContext) {
        Map<String, GroupsConfig> configBasedFilters = super.getFilterGroupsConfig(viewContext);
        Map<String, GroupsConfig> customFilters = CustomFilterUtil.getCustomFilterConfig(viewContext.viewName());

        // Custom groups are added into the map returned by the superclass, so on a shared key the
        // personalized group wins. When there are no config groups, the custom map is returned as
        // is, and it may be an immutable empty map.
        if (!configBasedFilters.isEmpty() && !customFilters.isEmpty()) {
            configBasedFilters.putAll(customFilters);
            return configBasedFilters;
        } else if (!configBasedFilters.isEmpty()) {
            return configBasedFilters;
        } else {
            return customFilters;
        }
    }

    @SuppressWarnings("unchecked")
    public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext) {
        List<ViewColumn> viewCols = new ArrayList<>();
        for (ColumnsConfig colConfig : viewModel.viewContext().viewConfig().table().columns()) {
            String columnAlias = colConfig.alias();
            ViewColumn viewColumn;
            // A missing flag counts as false. When the flag is on, columns are reused from the
            // view context's alias-to-column transient state if that state was set.
            if (Optional.ofNullable(GlobalYConfigFactory.getGlobalConfig()
                                    .getBoolean("experimental.features.data-type.infer-data-type.enabled"))
                    .orElse(Boolean.FALSE)) {
                Map<String, ViewColumn> aliasColumnMap = (Map<String, ViewColumn>) viewModel.viewContext().getTransientState("alias-view-column");
                if (aliasColumnMap == null) {
                    viewColumn = new ViewColumn(columnAlias, colConfig);
                } else {
                    viewColumn = aliasColumnMap.get(columnAlias);
                }
            } else {
                viewColumn = new ViewColumn(columnAlias, colConfig);
            }
            viewCols.add(viewColumn);
        }
        CustomFilterModel filterModel = new CustomFilterModel(viewModel.viewContext(), viewCols, uiControlConfig(), filterGroupsConfig, selectedFilters);
        viewModel.addSubViewModel(filterModel);
        return viewModel;
    }
}
