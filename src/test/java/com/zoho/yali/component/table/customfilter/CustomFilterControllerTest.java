/*
 * Checks CustomFilterController on views of the test config: validate, the filter groups it
 * reports, the options of the model it builds, and the JSON that CustomFilterWriter writes for
 * that model. model() runs the same handleRequest-then-getCustomisedViewModel sequence as the
 * example host and returns the custom-filter sub-model. Filters added through CustomFilterUtil
 * stay stored for their view, so later group lookups for that view include them.
 */
package com.zoho.yali.component.table.customfilter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.typesafe.config.ConfigFactory;
import com.zoho.yali.component.table.customfilter.model.json.CustomFilterWriter;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.types.TypeOperator;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class CustomFilterControllerTest {

    /** Named in the test config: its values are the params it is handed. */
    public static class ParamsProvider implements AllowedValuesProvider {
        @Override
        public Object[] getAllowedValues(CustomFilterModel.CustomFilterOption customFilterOption, Object... args) {
            // Returning the params unchanged makes the allowed values equal the configured params,
            // so option 2 below comes out as {1, 3}.
            return args;
        }
    }

    /**
     * A fresh controller on each call, so no request state carries over between assertions.
     */
    static CustomFilterController controller() {
        return new CustomFilterController(new UicontrolConfig(ConfigFactory.empty()));
    }

    static CustomFilterModel model(String view) {
        ViewContext viewContext = new ViewContext(view, Map.of());
        CustomFilterController controller = controller();
        controller.handleRequest(viewContext, Map.of());
        ViewModel viewModel = new ViewModel(viewContext);
        // getCustomisedViewModel hands back a model equal to the one it was given, with the
        // custom-filter model added as its first sub-model.
        assertEquals(viewModel, controller.getCustomisedViewModel(viewModel, new DSContext()));
        return (CustomFilterModel) viewModel.subViewModels().get(0);
    }

    @Test
    void validateTellsWhetherTheViewHasCustomFilterOptions() {
        assertTrue(controller().validate(new ViewContext("orders", Map.of())));
        assertFalse(controller().validate(new ViewContext("plain", Map.of())));
    }

    @Test
    void getFilterGroupsConfigAddsTheCustomGroupToTheConfiguredOnes() throws Exception {
        assertEquals(Set.of("state"), controller().getFilterGroupsConfig(new ViewContext("merge", Map.of())).keySet());
        CustomFilterUtil.addCustomFilter(CustomFilterUtilTest.filter("merge", "mine", "and", "[]"));
        CustomFilterUtil.addCustomFilter(CustomFilterUtilTest.filter("plain", "mine", "and", "[]"));

        // The custom group joins the configured state group under CFILTER_PERS_KEY.
        assertEquals(Set.of("state", CustomFilterConstants.CFILTER_PERS_KEY), controller().getFilterGroupsConfig(new ViewContext("merge", Map.of())).keySet());
        // The plain view has no configured groups, for which the config gives an immutable empty
        // map. This checks that the custom group is still reported.
        assertEquals(Set.of(CustomFilterConstants.CFILTER_PERS_KEY), controller().getFilterGroupsConfig(new ViewContext("plain", Map.of())).keySet());
    }

    @Test
    void getCustomisedViewModelBuildsEachOptionFromConfigProviderAndColumnType() {
        List<CustomFilterModel.CustomFilterOption> options = model("orders").getCustomFilterOptions();

        assertEquals("string", options.get(0).getColumnType());
        // Option 0 takes its allowed values from the config list.
        assertArrayEquals(new Object[] {"open", "closed"}, options.get(0).getAllowedValues());
        // Option 1 has no allowed values and gets its column type's operators instead, in this
        // order.
        assertEquals(List.of("EQUALS", "LESS_THAN", "GREATER_THAN", "BETWEEN"),
                options.get(1).getComparators().operators().stream().map(TypeOperator::displayName).toList());
        assertArrayEquals(new Object[] {1, 3}, options.get(2).getAllowedValues());
        assertThrows(IllegalArgumentException.class, () -> model("broken"));
    }

    @Test
    void writerAddsAllowedValuesOrComparatorsToTheFilterGroups() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JsonGenerator generator = new JsonFactory().createGenerator(out);
        VMWriterContext context = new VMWriterContext();
        context.put("JSONGENERATOR", generator);
        generator.writeStartObject();
        // The writer adds fields to the object the test opened, taking the generator from the
        // context.
        new CustomFilterWriter().write(model("orders"), context, out);
        generator.writeEndObject();
        generator.close();

        JSONObject json = new JSONObject(out.toString());
        assertEquals("state", json.getJSONArray("filterGroups").getJSONObject(0).getString("name"));
        JSONArray options = json.getJSONArray("customFilterConfigs");
        assertEquals(List.of("open", "closed"), options.getJSONObject(0).getJSONArray("allowedValues").toList());
        assertFalse(options.getJSONObject(0).has("comparators"));
        // Each comparator is written as its display string and argument count. BETWEEN, the
        // fourth, takes 2.
        assertEquals(new JSONObject("{displayString:BETWEEN,argumentCount:2}").toMap(),
                options.getJSONObject(1).getJSONArray("comparators").getJSONObject(3).toMap());
        assertFalse(options.getJSONObject(1).has("allowedValues"));
        // The provider returned the Integers 1 and 3, but they are written as the strings "1" and
        // "3".
        assertEquals(List.of("1", "3"), options.getJSONObject(2).getJSONArray("allowedValues").toList());
    }
}
