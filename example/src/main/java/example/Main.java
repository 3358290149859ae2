/*
 * Console entry point that builds the Dagger graph, fills the sample snapshot once and runs every
 * model operation against that same snapshot. It prints one titled, indented JSON block per
 * result. Beyond the provider calls, it collects the types that the order form depends on. It also
 * gathers every spec that the spec extensions register, grouped by family name.
 */
package example;

import com.e1c.g5rt.appengine.core.mdd.common.spi.MddSpiExtension;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProviderFactory;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.ui.misc.common.ModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.TypeSpecCollector;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.Namespace;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Does the host's part: builds the component, fills the sample snapshot and prints each model as
 * JSON.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws JsonProcessingException {
        // DaggerExampleComponent is the class Dagger generates from ExampleComponent at build
        // time, and create() works because no module needs an instance passed in.
        ExampleComponent component = DaggerExampleComponent.create();
        ObjectMapper mapper = component.objectMapper();
        ModelProvider models = component.modelProvider();
        RtMetadataSnapshot snapshot = Sample.sample();

        print(mapper, "listModelItems", models.listModelItems(snapshot));
        print(mapper, "buildModel Catalog", component.modelBuilder().buildModel(new Namespace("Catalog"), "en", null, snapshot));
        print(mapper, "resolveModel Catalog::Color", models.resolveModel(Sample.name("Catalog::Color"), "en", null, snapshot));
        print(mapper, "resolveModel Sales::Messages (ru)", models.resolveModel(Sample.name("Sales::Messages"), "ru", null, snapshot));
        print(mapper, "resolveRootModel Sales::OrderForm", models.resolveRootModel(snapshot, Sample.name("Sales::OrderForm"), "en", null));

        // The form's spec is fetched outside the graph, with a fresh TypeProvider and the default
        // provider, and is then handed to collect.
        G5TypeSpec form = new TypeProvider().getSpec(Sample.name("Sales::OrderForm"), TypeProviderFactory.defaultProvider(), snapshot);
        // A TreeSet sorts and dedupes the full names so the printed list is stable. The cast below
        // requires the client-UI UiModelProvider binding to be a TypeSpecCollector; if it is not,
        // a ClassCastException ends main.
        TreeSet<String> dependencies = new TreeSet<>();
        ((TypeSpecCollector) component.uiModelProvider()).collect(form, snapshot)
                .forEach(spec -> dependencies.add(spec.getQNames().getFullNameInDefault()));
        print(mapper, "collect Sales::OrderForm", dependencies);

        // The map is keyed by family name and holds the sorted spec names, so the output order
        // does not depend on the set's iteration order. computeIfAbsent creates a family's set
        // when its first spec arrives.
        Map<String, TreeSet<String>> described = new TreeMap<>();
        for (MddSpiExtension extension : component.specExtensions()) {
            extension.describeTypes().registrations().forEach((family, specs) -> specs.forEach(spec -> described
                    .computeIfAbsent(family.getName(), f -> new TreeSet<>()).add(spec.getQNames().getFullNameInDefault())));
        }
        print(mapper, "describeTypes", described);
    }

    private static void print(ObjectMapper mapper, String title, Object value) throws JsonProcessingException {
        // The title line comes before each JSON block so the sections can be told apart in the
        // console.
        System.out.println("== " + title);
        System.out.println(mapper.writeValueAsString(value));
    }
}
