/*
 * Exercises each public job of the model code through the shared HOST component from Snapshots.
 * The jobs are listing model items, building one subsystem's catalog, resolving a single model,
 * resolving a root component's dependency index, collecting a component's used types, describing
 * environment types, and writing JSON names. Each test builds its own small RtMetadataSnapshot
 * with the Snapshots and Sample helpers and turns the result into a JsonNode, so the assertions
 * fix the JSON shape as well as the content. The last test wires the shipped factories by hand
 * instead of using the component.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.HOST;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.enumType;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.everyKind;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.json;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.n;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.names;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.q;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.structure;
import static example.Sample.component;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.commonmodule.common.rtmetadata.ICommonModuleTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.types.ContractTypes;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LocalizationRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeStore;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.rtmetadata.api.SnapshotRtMetadataResolver;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ComponentTypeSpec;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelContext;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.PlatformModelExtension;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpi;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpiExtension;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.GlobalClientEventRegistry;
import com.e1c.g5rt.appengine.ui.misc.common.internal.DefaultModelBuilderFactory;
import com.e1c.g5rt.appengine.ui.misc.common.internal.EnvironmentTypeSpecProviderFactory;
import com.e1c.g5rt.appengine.ui.misc.common.internal.UiModelBuilder;
import com.e1c.g5rt.appengine.ui.misc.common.internal.UiModelBuilderFactory;
import com.e1c.g5rt.appengine.ui.misc.common.types.NavigationLinkType;
import com.e1c.g5rt.types.utils.Namespace;
import com.fasterxml.jackson.databind.JsonNode;

import example.Sample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * One test for each job, through the example's component.
 */
class JobsTest {

    /**
     * What everyKind puts in A, by the key of its catalog.
     */
    private static final Map<String, List<String>> EVERY_KIND_OF_A = Map.of("enums", List.of("A::Color"),
            "recordKeys", List.of("A::Key"), "structures", List.of("A::Point"), "fragments", List.of("A::Menu"),
            "switchCommands", List.of("A::Toggle"), "usualCommands", List.of("A::Open"),
            "navigationCommands", List.of("A::Go"), "localizedStrings", List.of("A::Texts"));

    /**
     * The provider comes from HOST, the component shared through Snapshots.
     */
    private final ModelProvider models = HOST.modelProvider();

    @Test
    void listModelItemsDropsEmptyNamespacesAndPutsAutoLast() {
        // Empty is registered but never filled, so it must be left out; only A, which holds one
        // enum, appears ahead of the _auto entry.
        RtMetadataSnapshot s = new RtMetadataSnapshot().addNamespace("Empty").addNamespace("A");
        enumType(s, "A::Color", 0, "Red");

        JsonNode items = json(models.listModelItems(s));

        assertEquals(List.of("A", "_auto"), names(items));
        assertEquals(List.of("Color"), names(items.get(0).get("enums")));
    }

    @Test
    void buildModelFilesEachKindOfOneSubsystemInItsOwnBucket() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        everyKind(s, "A");
        // B::Other belongs to another subsystem, so it must stay out of A's catalog.
        enumType(s, "B::Other", 0, "X");

        JsonNode catalog = json(HOST.modelBuilder().buildModel(new Namespace("A"), "en", null, s));

        assertEquals("A", catalog.get("subsystem").asText());
        // byKey drops empty buckets, so this equality also requires every bucket absent from
        // EVERY_KIND_OF_A to be empty.
        assertEquals(EVERY_KIND_OF_A, byKey(catalog.get("types")));
    }

    @Test
    void resolveModelBuildsByKindWithTheSpiModelAndRefusesServerModules() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        structure(s, "A::Point");
        // A::Server exists in the snapshot as a SERVER module, so the refusal below comes from its
        // environment, not from a missing type.
        Sample.declare(s, ICommonModuleTypeInfoRtMetadata.getCommonModulesMetadataFolderPath("A"),
                new ICommonModuleTypeInfoRtMetadata.Of("Server"), new CommonModuleSpec(n("A::Server"), EnvironmentKind.SERVER));

        JsonNode point = json(models.resolveModel(q("A::Point"), null, null, s));

        assertEquals("Structure", point.get("kind").asText());
        // The SPI model carries the resolved type's full name in its type field.
        assertEquals("A::Point", point.get("spiModel").get("type").asText());
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> models.resolveModel(q("A::Server"), null, null, s));
        assertEquals("Module A::Server is unavailable", refused.getMessage());
    }

    @Test
    void resolveRootModelGroupsEachDependencyUnderItsKeyAndSubsystem() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        everyKind(s, "A");
        enumType(s, "B::Size", 0, "S");
        // B::Main uses A::Form from everyKind and B::Size directly. The index must therefore hold
        // A's whole set of kinds plus B::Size, with each grouped under its own subsystem.
        component(s, new ComponentTypeSpec(n("B::Main")), "A::Form", "B::Size");

        JsonNode index = json(models.resolveRootModel(s, q("B::Main"), "en", null));

        // The root component must come first. The remaining components are compared as a set
        // because only the first position is checked.
        assertEquals("B::Main", index.get("components").get(0).get("name").asText());
        assertEquals(Set.of("B::Main", "A::Form"), Set.copyOf(names(index.get("components"))));
        assertEquals(List.of("A::Tools"), names(index.get("commonModules")));
        assertEquals(List.of("A::Done"), names(index.get("events")));
        assertEquals(List.of("A::Pay"), names(index.get("serviceContracts")));
        assertEquals(List.of("A::Print"), names(index.get("typeContracts")));
        Map<String, Map<String, List<String>>> subsystems = new HashMap<>();
        // Each subsystemsLightTypes entry is keyed by its subsystem name, so the order of entries
        // does not affect the comparison.
        index.get("subsystemsLightTypes").forEach(t -> subsystems.put(t.get("subsystem").asText(), byKey(t.get("types"))));
        assertEquals(Map.of("A", EVERY_KIND_OF_A, "B", Map.of("enums", List.of("B::Size"))), subsystems);
    }

    @Test
    void collectFollowsTheTypesThatAComponentUses() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        enumType(s, "A::Color", 0, "Red");
        structure(s, "B::Point");
        component(s, new ComponentTypeSpec(n("B::Picker")), "B::Point");
        ComponentTypeSpec form = component(s, new ComponentTypeSpec(n("A::Form")), "A::Color", "B::Picker");

        TreeSet<String> collected = new TreeSet<>();
        ((TypeSpecCollector) HOST.uiModelProvider()).collect(form, s)
                .forEach(spec -> collected.add(spec.getQNames().getFullNameInDefault()));

        // The result includes the starting form itself. It reaches B::Point only through
        // B::Picker, which A::Form uses.
        assertEquals(Set.of("A::Color", "A::Form", "B::Picker", "B::Point"), collected);
    }

    @Test
    void describeTypesRegistersNavigationLinkAsTheEnvironmentType() {
        // Exactly one spec-qualified MddSpiExtension is bound, and its only registration maps
        // IEnvironmentType to NavigationLinkType.INSTANCE.
        assertEquals(1, HOST.specExtensions().size());
        assertEquals(Map.of(IEnvironmentType.class, List.of(NavigationLinkType.INSTANCE)),
                HOST.specExtensions().iterator().next().describeTypes().registrations());
    }

    @Test
    void jsonWritesCommandNamesAndFormsInFullAndEnvironmentsByName() {
        RtMetadataSnapshot s = new RtMetadataSnapshot().addNamespace("A");
        everyKind(s, "A");

        JsonNode content = json(models.listModelItems(s)).get(0);

        // Each usual command is written as an array holding its default and Russian full names.
        assertEquals("[[\"A::Open\",\"A::OpenRu\"]]", content.get("usualCommands").toString());
        assertEquals("A::KeyList", content.get("recordKeys").get(0).get("listForm").asText());
        assertEquals("A::KeyForm", content.get("recordKeys").get(0).get("elementForm").asText());
        // The module's environment is written by its enum name, CLIENT.
        assertEquals("CLIENT", json(models.resolveModel(q("A::Tools"), null, null, s)).get("spiModel").get("environment").asText());
    }

    @Test
    void shippedFactoriesBuildWorkingInstances() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        enumType(s, "A::Color", 0, "Red");
        // One extension set is shared: both the collector factory and the builder receive it
        // through lambdas that return this same Set.
        Set<UiModelSpiExtension> extensions = Set.of(new PlatformModelExtension(new TypeProvider(), new SnapshotRtMetadataResolver()));
        // Constructor references act as providers here, so each get() yields a new UiModelContext
        // and a new TypeProvider.
        TypeSpecCollectorFactory collectors = TypeSpecCollectorFactory.create(() -> extensions, UiModelContext::new, TypeProvider::new);
        // The trailing get() builds a single UiModelBuilder now. DefaultModelBuilderFactory later
        // receives it through a lambda that always returns that same builder.
        UiModelBuilder builder = UiModelBuilderFactory.create(UiModelSpi::new, TypeProvider::new, SnapshotRtMetadataResolver::new,
                TypeStore::new, GlobalClientEventRegistry::new, collectors, ContractTypes::new, () -> extensions,
                LocalizationRegistry::new).get();

        JsonNode catalog = json(DefaultModelBuilderFactory.create(() -> builder, SnapshotRtMetadataResolver::new).get()
                .buildModel(new Namespace("A"), null, null, s));

        assertEquals(List.of("A::Color"), names(catalog.get("types").get("enums")));
        // The singleton factory hands out a new provider whose registrations must match those of
        // the component's spec extension.
        assertEquals(List.of(NavigationLinkType.INSTANCE),
                EnvironmentTypeSpecProviderFactory.getInstance().get().describeTypes().registrations().get(IEnvironmentType.class));
    }

    /**
     * Turns a types object into a map from bucket name to entry names. Only non-empty buckets are
     * kept, so a test needs to list just the kinds it expects. Field order does not matter because
     * a HashMap is compared with Map.equals.
     */
    static Map<String, List<String>> byKey(JsonNode types) {
        Map<String, List<String>> byKey = new HashMap<>();
        types.fields().forEachRemaining(e -> {
            // Skipping empty arrays makes an empty bucket and a missing bucket compare the same.
            if (!e.getValue().isEmpty()) {
                byKey.put(e.getKey(), names(e.getValue()));
            }
        });
        return byKey;
    }
}
