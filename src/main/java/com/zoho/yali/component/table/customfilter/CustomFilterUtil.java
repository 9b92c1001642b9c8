/*
 * Stores, changes, removes and reads a view's custom filters in personalization under the
 * customfilter key. Each write first checks that the view is personalizable and has custom filters
 * enabled. It then reads the stored JSON, edits it, writes it back for the current account and
 * organization, and clears the cached entry. buildFilterConfig turns a CustomFilterContext into a
 * filter config. getCustomFilterConfig wraps all stored filters into one filter group for the
 * controller.
 */
package com.zoho.yali.component.table.customfilter;

import static com.zoho.yali.component.table.customfilter.CustomFilterConstants.CFILTER_GROUP_DISPLAY_NAME;
import static com.zoho.yali.component.table.customfilter.CustomFilterConstants.CFILTER_PERS_KEY;

import com.typesafe.config.ConfigFactory;
import com.zoho.yali.component.table.customfilter.dcc.Criteria;
import com.zoho.yali.component.table.customfilter.dcc.Filters;
import com.zoho.yali.component.table.customfilter.dcc.Relationalcriteria;
import com.zoho.yali.config.ViewConfig;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.gen.instantiator.YConfigInstantiator;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.core.auth.UserInfoUtil;
import com.zoho.yali.core.exception.YException;
import com.zoho.yali.core.personalization.PersonalizationUtil;
import com.zoho.yali.core.personalization.mickey.MickeyDBViewPersonalizationUtil;
import com.zoho.yali.core.personalization.mickey.MickeyDBViewPersonalizer;
import com.zoho.yali.core.view.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import lombok.NonNull;

import org.json.JSONObject;

public class CustomFilterUtil {

    public static final Logger OUT = Logger.getLogger(CustomFilterUtil.class.getName());

    /**
     * Builds one filter's config from the context and stamps it with the given index. Each
     * criterion is numbered by its position in the criteria array.
     */
    private static ConfigWrapper buildFilterConfig(CustomFilterContext ctx, int index) {
        String criteriaRelation = ctx.criteriaType().equalsIgnoreCase("and") ? "&" : "|";
        StringBuilder logicalRep = new StringBuilder();
        List<Relationalcriteria> criteriaList = new ArrayList<>();
        for (int id = 0; id < ctx.criteria().length(); id++) {
            // The numbers are joined with & when criteriaType is "and" in any case, and with |
            // otherwise. Three "and" criteria give "0&1&2", and an empty array gives an empty
            // expression.
            logicalRep.append(id == 0 ? id : criteriaRelation + id);
            final JSONObject relCriteria = ctx.criteria().getJSONObject(id);
            // comparator, column-alias and value are required, and getString/get throw
            // JSONException when one is absent. The comparator is upper-cased, and case-sensitive
            // is applied only when present.
            final Relationalcriteria.Builder relCriteriaBuilder = Relationalcriteria.builder(relCriteria.getString("comparator").toUpperCase(), relCriteria.getString("column-alias"), id, relCriteria.get("value"));
            if (relCriteria.has("case-sensitive")) {
                relCriteriaBuilder.casesensitive(relCriteria.getBoolean("case-sensitive"));
            }
            criteriaList.add(relCriteriaBuilder.build());
        }
        Criteria filterCriteria = Criteria.builder(logicalRep.toString(), criteriaList).build();
        return Filters.builder(ctx.filterName(), ctx.filterDisplayName(), filterCriteria, index).build().toConfig();
    }

    public static void addCustomFilter(CustomFilterContext ctx) throws YException {
        validate(ctx.viewName());
        String existingCustomFilterStr = MickeyDBViewPersonalizationUtil.getPersonalizedString(ctx.viewName(), CFILTER_PERS_KEY);
        // With nothing stored yet, the new filter is written alone with index 0.
        if (existingCustomFilterStr == null) {
            ConfigWrapper newCustomFilterConfig = buildFilterConfig(ctx, 0);
            new MickeyDBViewPersonalizer().personalize(ctx.viewName(), UserInfoUtil.getAccountID(), UserInfoUtil.getOrgID(), CFILTER_PERS_KEY, newCustomFilterConfig);
        } else {
            JSONObject existingCFilterJSON = new JSONObject(existingCustomFilterStr);

            // Names must be unique within the view; a duplicate raises IllegalArgumentException
            // before anything is written.
            if (existingCFilterJSON.has(ctx.filterName())) {
                throw new IllegalArgumentException("The provided filterName [" + ctx.filterName() + "] is already personalized.");
            }
            // The new index is the stored key count, e.g. two stored filters give index 2.
            JSONObject newFilter = new JSONObject(buildFilterConfig(ctx, existingCFilterJSON.keySet().size()).toString());
            // Copies every top-level key of the built config into the stored object, leaving the
            // other stored filters in place.
            for (String key : JSONObject.getNames(newFilter)) {
                existingCFilterJSON.put(key, newFilter.get(key));
            }
            new MickeyDBViewPersonalizer().personalize(ctx.viewName(), UserInfoUtil.getAccountID(), UserInfoUtil.getOrgID(), CFILTER_PERS_KEY, existingCFilterJSON);
        }
        // Dropped after the write so the cached copy for this view and key matches what was just
        // stored.
        PersonalizationUtil.CacheStore.clearCache(ctx.viewName(), CFILTER_PERS_KEY);
    }

    public static void updateCustomFilter(CustomFilterContext ctx) throws YException {
        validate(ctx.viewName());
        String existingCustomFilterStr = MickeyDBViewPersonalizationUtil.getPersonalizedString(ctx.viewName(), CFILTER_PERS_KEY);
        // Unlike add, an update with nothing stored yet creates the filter with index 0 instead of
        // failing.
        if (existingCustomFilterStr == null) {
            ConfigWrapper newCustomFilterConfig = buildFilterConfig(ctx, 0);
            new MickeyDBViewPersonalizer().personalize(ctx.viewName(), UserInfoUtil.getAccountID(), UserInfoUtil.getOrgID(), CFILTER_PERS_KEY, newCustomFilterConfig);
        } else {
            JSONObject existingCFilterJSON = new JSONObject(existingCustomFilterStr);
            // When filters are stored, updating an unknown name fails rather than adding it.
            if (!existingCFilterJSON.has(ctx.filterName())) {
                throw new IllegalArgumentException("The provided filterName [" + ctx.filterName() + "] is not personalized.");
            }

            // Keeps the filter's existing index. A stored value that is not a JSON object falls
            // back to 0, and a JSON object without index makes getInt throw.
            JSONObject modifiableJson = existingCFilterJSON.optJSONObject(ctx.filterName());
            int index = modifiableJson == null ? 0 : modifiableJson.getInt("index");
            // Only the subtree under the filter name is stored, and it replaces the old entry
            // whole.
            existingCFilterJSON.put(ctx.filterName(), new JSONObject(buildFilterConfig(ctx, index).getConfig(ctx.filterName()).toString()));
            new MickeyDBViewPersonalizer().personalize(ctx.viewName(), UserInfoUtil.getAccountID(), UserInfoUtil.getOrgID(), CFILTER_PERS_KEY, existingCFilterJSON);
        }
        PersonalizationUtil.CacheStore.clearCache(ctx.viewName(), CFILTER_PERS_KEY);
    }

    public static void deleteCustomFilter(String viewName, String filterName) throws YException {
        validate(viewName);
        String existingCustomFilterStr = MickeyDBViewPersonalizationUtil.getPersonalizedString(viewName, CFILTER_PERS_KEY);
        // Removing a name that is not stored changes nothing, yet the object is still written
        // back. The cache is cleared even when nothing was stored.
        if (existingCustomFilterStr != null) {
            JSONObject existingCFilterJSON = new JSONObject(existingCustomFilterStr);
            existingCFilterJSON.remove(filterName);
            new MickeyDBViewPersonalizer().personalize(viewName, UserInfoUtil.getAccountID(), UserInfoUtil.getOrgID(), CFILTER_PERS_KEY, existingCFilterJSON);
        }
        PersonalizationUtil.CacheStore.clearCache(viewName, CFILTER_PERS_KEY);
    }

    /**
     * Unlike the write methods, reading does not call validate.
     */
    public static Map<String, GroupsConfig> getCustomFilterConfig(@NonNull String viewName) {
        String customFiltersStr = MickeyDBViewPersonalizationUtil.getPersonalizedString(viewName, CFILTER_PERS_KEY);
        if (customFiltersStr != null) {
            JSONObject filtersConfig = new JSONObject(customFiltersStr);
            // All stored filters become one group keyed by customfilter, with the display-name key
            // as its display name and Integer.MAX_VALUE as its index.
            JSONObject groupConfig = new JSONObject();
            groupConfig.put("display-name", CFILTER_GROUP_DISPLAY_NAME);
            groupConfig.put("index", Integer.MAX_VALUE);
            groupConfig.put("filters", filtersConfig);

            Map<String, GroupsConfig> customFilterConfig = new HashMap<>();
            // The JSON is turned into a Typesafe config map and instantiated as GroupsConfig.
            customFilterConfig.put(CFILTER_PERS_KEY, (GroupsConfig) new YConfigInstantiator(ConfigFactory.parseMap(groupConfig.toMap()), GroupsConfig.class).getInstance());

            return customFilterConfig;
        }
        // Returns an immutable empty map, which the controller then returns when the view also has
        // no configured groups.
        return Collections.emptyMap();
    }

    /**
     * Reads the view's customfilter flag from its view configuration.
     */
    private static boolean isCustomizable(String viewName) {
        ViewConfig viewConfig = ViewUtil.getViewConfiguration(viewName);
        return viewConfig.customfilter();
    }

    /**
     * Checks personalization first, then the customfilter flag. Each failure is logged at FINEST
     * and thrown as IllegalStateException, so no storage is read or written.
     */
    private static void validate(String viewName) {
        if (!PersonalizationUtil.isPersonalizable(viewName)) {
            String errorMsg = "The view " + viewName + " is not personalizable." + "To enable personlization by personalize=true in config to make the view personalizable.";
            OUT.finest(errorMsg);
            throw new IllegalStateException(errorMsg);
        }
        if (!isCustomizable(viewName)) {
            String errorMsg = "The view " + viewName + " is not customizable." + "To enable customfilter by customfilter=true in config to make the view customizable.";
            OUT.finest(errorMsg);
            throw new IllegalStateException(errorMsg);
        }
    }

}
