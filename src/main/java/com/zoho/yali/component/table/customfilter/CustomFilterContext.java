/*
 * Immutable input for creating or updating a custom filter. It is built with a Lombok builder and
 * read through fluent accessors such as viewName().
 */
package com.zoho.yali.component.table.customfilter;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.Accessors;

import org.json.JSONArray;

@NonNull
@Builder
@Getter
@Accessors(fluent = true)
public class CustomFilterContext {

    private String viewName;
    private String filterName;
    private String filterDisplayName;
    private String criteriaType;
    private JSONArray criteria;

}
