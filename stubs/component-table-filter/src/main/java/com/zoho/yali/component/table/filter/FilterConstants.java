// Stand-in for the web UI framework: the filter control's constants; the component uses none of them.
package com.zoho.yali.component.table.filter;

public class FilterConstants {
}
