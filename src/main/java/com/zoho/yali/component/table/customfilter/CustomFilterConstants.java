/*
 * Constants for custom filters: the personalization key that holds a view's custom filters, and
 * the filter group's display-name key.
 */
package com.zoho.yali.component.table.customfilter;

import com.zoho.yali.component.table.filter.FilterConstants;

public class CustomFilterConstants extends FilterConstants {

    public static final String CFILTER_PERS_KEY = "customfilter";
    public static final String CFILTER_GROUP_DISPLAY_NAME = "com.zoho.yali.cfilter.displayname";
}
