// Example host: plays the web UI framework's part for the custom-filter component, one command a line
// from standard input (see the README).
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.typesafe.config.ConfigFactory;
import com.zoho.yali.component.table.customfilter.AllowedValuesProvider;
import com.zoho.yali.component.table.customfilter.CustomFilterContext;
import com.zoho.yali.component.table.customfilter.CustomFilterController;
import com.zoho.yali.component.table.customfilter.CustomFilterModel;
import com.zoho.yali.component.table.customfilter.CustomFilterUtil;
import com.zoho.yali.component.table.customfilter.model.json.CustomFilterWriter;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.view.filter.GroupsConfig;
import com.zoho.yali.core.exception.YException;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.stream.IntStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each input line is a command, a view name and an argument. Add, update and delete change the
 * view's stored custom filters and then list them. Show prints the view's custom-filter model as
 * JSON.
 */
public class ExampleHost {

    /** The caller's own provider: the whole numbers from the first param to the second. */
    public static class RangeValuesProvider implements AllowedValuesProvider {
        @Override
        public Object[] getAllowedValues(CustomFilterModel.CustomFilterOption customFilterOption, Object... args) {
            // Both ends are included, so params 1 and 3 give [1, 2, 3]. A first param above the
            // second gives an empty array. Fewer than two params, or params that are not Integers,
            // throw.
            return IntStream.rangeClosed((Integer) args[0], (Integer) args[1]).boxed().toArray();
        }
    }

    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            // The limit of 3 keeps everything after the view name in one word, so JSON or a name
            // with spaces stays whole. An empty line gives a single empty word, which the empty
            // case ignores.
            String[] words = line.trim().split("\\s+", 3);
            String view = words.length > 1 ? words[1] : "";
            // Missing words become empty strings, so add without JSON ends in a JSONException from
            // the parser, which the catch below reports.
            String argument = words.length > 2 ? words[2] : "";
            try {
                switch (words[0]) {
                    case "add", "update" -> {
                        JSONObject json = new JSONObject(argument);
                        CustomFilterContext ctx = CustomFilterContext.builder().viewName(view)
                                .filterName(json.getString("filterName")).filterDisplayName(json.getString("filterDisplayName"))
                                .criteriaType(json.getString("criteriaType")).criteria(json.getJSONArray("criteria")).build();
                        if (words[0].equals("add")) {
                            CustomFilterUtil.addCustomFilter(ctx);
                        } else {
                            CustomFilterUtil.updateCustomFilter(ctx);
                        }
                        list(view);
                    }
                    case "delete" -> {
                        CustomFilterUtil.deleteCustomFilter(view, argument);
                        list(view);
                    }
                    case "show" -> show(view);
                    case "" -> { }
                    default -> System.out.println("unknown command: " + words[0] + " (add, update, delete, show)");
                }
            } catch (IllegalArgumentException | IllegalStateException | JSONException | YException | VMStreamingException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static void list(String view) {
        Map<String, GroupsConfig> customFilters = CustomFilterUtil.getCustomFilterConfig(view);
        // No else is needed, because forEach over the empty map prints nothing.
        if (customFilters.isEmpty()) {
            System.out.println("no custom filters for " + view);
        }
        customFilters.forEach((name, group) -> System.out.println(name + " " + group));
    }

    private static void show(String view) throws IOException, VMStreamingException {
        ViewContext viewContext = new ViewContext(view, Map.of());
        CustomFilterController controller = new CustomFilterController(new UicontrolConfig(ConfigFactory.empty()));
        if (!controller.validate(viewContext)) {
            System.out.println(view + " has no custom filter options");
            return;
        }
        // handleRequest must run before getCustomisedViewModel. It stores the view's filter groups
        // and the selected filters, none here, on the controller.
        controller.handleRequest(viewContext, Map.of());
        ViewModel viewModel = controller.getCustomisedViewModel(new ViewModel(viewContext), new DSContext());
        // AUTO_CLOSE_TARGET is off so that closing the generator flushes it without closing
        // System.out, which the later prints still need.
        JsonGenerator generator = new JsonFactory().disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET).createGenerator(System.out);
        VMWriterContext writerContext = new VMWriterContext();
        // The writer takes its generator from the context under this key.
        writerContext.put("JSONGENERATOR", generator);
        generator.writeStartObject();
        // The writer only adds fields, so the host opens and closes the enclosing object.
        // Sub-model 0 is the custom-filter model the controller added.
        new CustomFilterWriter().write(viewModel.subViewModels().get(0), writerContext, System.out);
        generator.writeEndObject();
        generator.close();
        // The generator writes no newline of its own.
        System.out.println();
    }
}
