/*
 * Holds the custom filter options a view offers: one per configured option, each tied to the view
 * column its alias names. The constructor matches each option's column alias against the names of
 * the given columns and builds a CustomFilterOption. That option takes its operators and type from
 * the column's type, and its allowed values from configuration or from a provider class.
 */
package com.zoho.yali.component.table.customfilter;

import com.zoho.yali.component.table.column.ViewColumn;
import com.zoho.yali.component.table.filter.FilterModel;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.view.FilterConfig;
import com.zoho.yali.config.view.filter.CustomFilterOptionsConfig;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.config.view.filter.custom_filter_options.AllowedValuesProviderConfig;
import com.zoho.yali.core.types.TypeDefinition;
import com.zoho.yali.core.util.ClassLoaderUtil;
import com.zoho.yali.core.view.ViewContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class CustomFilterModel extends FilterModel {
    private final List<CustomFilterOption> customFilterOptions = new ArrayList<>();

    public CustomFilterModel(ViewContext viewContext, List<ViewColumn> viewCols, UicontrolConfig uiControlConfig, Map<String, GroupsConfig> filterGroupsConfig, Map<String, List<String>> selectedFilters) {
        super(viewContext, uiControlConfig, filterGroupsConfig, selectedFilters);

        final FilterConfig completeFilterConfig = viewContext.viewConfig().filter();
        final List<CustomFilterOptionsConfig> customFilterOptionConfigs = completeFilterConfig.customFilterOptions();

        // An alias with no matching column aborts the whole model with IllegalArgumentException.
        // When several columns match, only the first is used.
        for (final CustomFilterOptionsConfig customFilterOptionConf : customFilterOptionConfigs) {
            final String filterableColumnAlias = customFilterOptionConf.columnAlias();
            final Optional<ViewColumn> filterableViewColumn = viewCols.stream().filter(viewColumn -> {
                return viewColumn.name().equals(filterableColumnAlias);
            }).findFirst();
            if (filterableViewColumn.isPresent()) {
                final CustomFilterOption cFilterOption = new CustomFilterOption(customFilterOptionConf, filterableViewColumn.get(), viewContext);
                customFilterOptions.add(cFilterOption);
            } else {
                throw new IllegalArgumentException("Custom filterable column does not have a view column associated with it");
            }
        }
    }

    public List<CustomFilterOption> getCustomFilterOptions() {
        return customFilterOptions;
    }

    /**
     * One filterable column as shown to the user: its alias, display name, type, comparison
     * operators and the values it may take.
     */
    @SuppressWarnings("rawtypes")
    public static class CustomFilterOption {
        private final String columnAlias;
        private final String displayName;
        private final TypeDefinition columnType;
        private final TypeDefinition.ConditionalOperators allowedOperators;
        private Object[] allowedValues;

        @SuppressWarnings("unchecked")
        public CustomFilterOption(CustomFilterOptionsConfig customFilterConfig, ViewColumn filterableViewCol, ViewContext viewCtx) {

            this.columnAlias = customFilterConfig.columnAlias();
            this.displayName = customFilterConfig.displayName();

            this.allowedOperators = filterableViewCol.type().typeOperators();
            this.columnType = filterableViewCol.type();
            // Static allowed values from configuration. They are replaced entirely, not merged,
            // when a provider is configured.
            this.allowedValues = customFilterConfig.allowedValues().unwrapped().toList().toArray();

            final AllowedValuesProviderConfig allowedValueConfig = customFilterConfig.allowedValuesProvider();
            // The provider call comes last, so the option it receives already has its alias,
            // display name, type, operators and static values set. The provider is created from
            // its configured class name through ClassLoaderUtil.
            if (!allowedValueConfig.isNull()) {
                final AllowedValuesProvider avProvider = (AllowedValuesProvider) ClassLoaderUtil.createInstance(allowedValueConfig.className());
                this.allowedValues = avProvider.getAllowedValues(this, allowedValueConfig.params());
            }
        }

        /**
         * Operators come from the column's type, not from the filter configuration.
         */
        public TypeDefinition.ConditionalOperators getComparators() {
            return allowedOperators;
        }

        /**
         * Returns the type's name rather than the TypeDefinition.
         */
        public String getColumnType() {
            return columnType.name();
        }

        public String getColumnAlias() {
            return columnAlias;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Returns the stored array itself, whichever source filled it.
         */
        public Object[] getAllowedValues() {
            return allowedValues;
        }
    }
}
