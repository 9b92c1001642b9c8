/*
 * Checks adding, updating, deleting and reading a view's custom filters by parsing the JSON that
 * the personalization store holds for the view under CFILTER_PERS_KEY. stored() reads that raw
 * object, whose keys are the filter names. The view names pick views of the test config. Locked
 * and fixed are views that refuse adding.
 */
package com.zoho.yali.component.table.customfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.core.exception.YException;
import com.zoho.yali.core.personalization.mickey.MickeyDBViewPersonalizationUtil;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class CustomFilterUtilTest {

    /**
     * For example, the name first gets the display name FIRST.
     */
    static CustomFilterContext filter(String view, String name, String type, String criteria) {
        return CustomFilterContext.builder().viewName(view).filterName(name).filterDisplayName(name.toUpperCase())
                .criteriaType(type).criteria(new JSONArray(criteria)).build();
    }

    static JSONObject stored(String view) {
        return new JSONObject(MickeyDBViewPersonalizationUtil.getPersonalizedString(view, CustomFilterConstants.CFILTER_PERS_KEY));
    }

    @Test
    void addStoresEachFilterAtTheNextIndexWithItsCriteria() throws YException {
        // The upper-case AND is accepted here, as are the lower-case and and or used elsewhere.
        CustomFilterUtil.addCustomFilter(filter("add", "first", "AND", "[{comparator:equals,column-alias:status,value:open,case-sensitive:true},{comparator:greater_than,column-alias:amount,value:5}]"));
        CustomFilterUtil.addCustomFilter(filter("add", "second", "or", "[{comparator:equals,column-alias:status,value:a},{comparator:equals,column-alias:status,value:b}]"));
        CustomFilterUtil.addCustomFilter(filter("add", "third", "and", "[{comparator:less_than,column-alias:amount,value:1}]"));

        JSONObject stored = stored("add");
        // Indexes follow the order of adding: 0, 1, 2.
        assertEquals(0, stored.getJSONObject("first").getInt("index"));
        assertEquals(1, stored.getJSONObject("second").getInt("index"));
        assertEquals(2, stored.getJSONObject("third").getInt("index"));
        assertEquals("FIRST", stored.getJSONObject("first").getString("display-name"));
        JSONObject criteria = stored.getJSONObject("first").getJSONObject("criteria");
        // Criteria get ids 0, 1 and so on by position. The logical representation joins them with
        // & for and, and with | for or.
        assertEquals("0&1", criteria.getString("logical-representation"));
        assertEquals("0|1", stored.getJSONObject("second").getJSONObject("criteria").getString("logical-representation"));
        // Stored comparators are upper-cased, so equals becomes EQUALS. The id is added, and
        // case-sensitive is kept when given.
        assertEquals(new JSONObject("{comparator:EQUALS,column-alias:status,id:0,value:open,case-sensitive:true}").toMap(),
                criteria.getJSONArray("relational-criteria").getJSONObject(0).toMap());
        // Without case-sensitive in the input, none is stored.
        assertEquals(new JSONObject("{comparator:GREATER_THAN,column-alias:amount,id:1,value:5}").toMap(),
                criteria.getJSONArray("relational-criteria").getJSONObject(1).toMap());
    }

    @Test
    void addRefusesAStoredNameAndAViewThatIsNotPersonalizableOrCustomizable() throws YException {
        CustomFilterUtil.addCustomFilter(filter("add", "twice", "and", "[]"));
        // A second add of a stored name in the same view throws.
        assertThrows(IllegalArgumentException.class, () -> CustomFilterUtil.addCustomFilter(filter("add", "twice", "and", "[]")));
        assertThrows(IllegalStateException.class, () -> CustomFilterUtil.addCustomFilter(filter("locked", "f", "and", "[]")));
        assertThrows(IllegalStateException.class, () -> CustomFilterUtil.addCustomFilter(filter("fixed", "f", "and", "[]")));
    }

    @Test
    void updateKeepsTheIndexAndReplacesTheCriteria() throws YException {
        CustomFilterUtil.addCustomFilter(filter("update", "first", "and", "[]"));
        CustomFilterUtil.addCustomFilter(filter("update", "second", "and", "[{comparator:equals,column-alias:status,value:a},{comparator:equals,column-alias:status,value:b}]"));
        // Update replaces the criteria but keeps the stored filter's index.
        CustomFilterUtil.updateCustomFilter(filter("update", "second", "and", "[{comparator:less_than,column-alias:amount,value:7}]"));

        JSONObject second = stored("update").getJSONObject("second");
        assertEquals(1, second.getInt("index"));
        // One criterion gives a representation of just its id, and ids restart at 0.
        assertEquals("0", second.getJSONObject("criteria").getString("logical-representation"));
        assertEquals(new JSONObject("{comparator:LESS_THAN,column-alias:amount,id:0,value:7}").toMap(),
                second.getJSONObject("criteria").getJSONArray("relational-criteria").getJSONObject(0).toMap());
        // Updating a name that is not stored throws.
        assertThrows(IllegalArgumentException.class, () -> CustomFilterUtil.updateCustomFilter(filter("update", "missing", "and", "[]")));
    }

    @Test
    void deleteRemovesOnlyThatFilter() throws YException {
        CustomFilterUtil.addCustomFilter(filter("delete", "kept", "and", "[]"));
        CustomFilterUtil.addCustomFilter(filter("delete", "gone", "and", "[]"));
        CustomFilterUtil.deleteCustomFilter("delete", "gone");

        // Delete removes only the named key.
        assertEquals(Set.of("kept"), stored("delete").keySet());
    }

    @Test
    void getCustomFilterConfigGivesTheStoredFiltersAsOneGroup() throws YException {
        // A view without stored filters gives an empty map, not null.
        assertTrue(CustomFilterUtil.getCustomFilterConfig("locked").isEmpty());
        CustomFilterUtil.addCustomFilter(filter("read", "mine", "and", "[]"));

        Map<String, GroupsConfig> groups = CustomFilterUtil.getCustomFilterConfig("read");
        GroupsConfig group = groups.get(CustomFilterConstants.CFILTER_PERS_KEY);
        assertEquals(Set.of(CustomFilterConstants.CFILTER_PERS_KEY), groups.keySet());
        assertEquals(CustomFilterConstants.CFILTER_GROUP_DISPLAY_NAME, group.displayName());
        // The filter writer orders groups by index, so Integer.MAX_VALUE sorts the custom group
        // after configured groups of lower index.
        assertEquals(Integer.MAX_VALUE, group.index());
        assertEquals("MINE", group.filters().get("mine").getString("display-name"));
    }
}
