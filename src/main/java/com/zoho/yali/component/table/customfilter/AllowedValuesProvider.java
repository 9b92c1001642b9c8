/*
 * Contract for computing a custom filter option's allowed values from the option itself and extra
 * arguments.
 */
package com.zoho.yali.component.table.customfilter;

public interface AllowedValuesProvider {

    public Object[] getAllowedValues(CustomFilterModel.CustomFilterOption customFilterOption, Object... args);

}
