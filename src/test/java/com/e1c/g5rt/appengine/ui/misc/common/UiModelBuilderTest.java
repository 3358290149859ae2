/*
 * Checks the models that the host's ModelProvider and ModelBuilder produce from snapshots. Each
 * test builds its own snapshot with Snapshots and Sample helpers, calls listModelItems,
 * resolveModel, resolveRootModel or buildModel, and reads the result as a JSON tree through
 * Snapshots.json. The cases cover where nodes are listed, how bad paths and unknown names fail,
 * the enum item order, language fallback for localized strings, and the shape of contract models.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.HOST;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.enumType;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.json;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.n;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.names;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.q;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.strings;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.structure;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.typeContract;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.contracts.common.types.ServiceContractTypeSpec;
import com.e1c.g5rt.appengine.core.contracts.common.types.TypeContractSpec;
import com.e1c.g5rt.appengine.core.esb.common.IIntegrationProcessBaseRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.IComponentTypeInfo;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.IDefaultLocalizationStringsRtMetadata.Template;
import com.e1c.g5rt.types.utils.Namespace;
import com.fasterxml.jackson.databind.JsonNode;

import example.Sample;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules of listModelItems, resolveModel and resolveRootModel.
 */
class UiModelBuilderTest {

    /**
     * Taken from the shared HOST once per test instance.
     */
    private final ModelProvider models = HOST.modelProvider();

    @Test
    void typeContractsAndIntegrationProcessesAreListedOnlyInTheirOwnNamespace() {
        RtMetadataSnapshot s = new RtMetadataSnapshot().addNamespace("A").addNamespace("B");
        typeContract(s, "A::Print");
        typeContract(s, "B::Pay");
        // The process node lies under the global integrationProcesses root, not in a subsystem,
        // and names its namespace B in its own fields.
        s.put(IIntegrationProcessBaseRtMetadata.root().append("Export"), new IIntegrationProcessBaseRtMetadata.Of("B", "Export"));

        JsonNode items = json(models.listModelItems(s));

        // "_auto" comes after A and B in the list even though the test never adds it.
        assertEquals(List.of("A", "B", "_auto"), names(items));
        // Type contracts go to the namespace of their full name: A::Print under A and B::Pay under
        // B. The process goes to B from its namespace field, so A's integrationProcesses array is
        // empty.
        assertEquals(List.of("Print"), names(items.get(0).get("typeContracts")));
        assertTrue(items.get(0).get("integrationProcesses").isEmpty());
        assertEquals(List.of("Pay"), names(items.get(1).get("typeContracts")));
        assertEquals(List.of("Export"), names(items.get(1).get("integrationProcesses")));
    }

    @Test
    void aNodeUnderNoKnownFolderFailsWithItsPath() {
        RtMetadataSnapshot s = new RtMetadataSnapshot().addNamespace("A");
        // "unknown" is not a folder name the builder knows.
        s.put(ComponentRtMetadataPaths.subsystemRoot("A").append("unknown", "X"), new IComponentTypeInfo.Of("X"));

        // Both calls put the node's path in the message, but listModelItems throws
        // IllegalArgumentException while buildModel throws IllegalStateException.
        assertEquals("/subsystems/A/unknown/X",
                assertThrows(IllegalArgumentException.class, () -> models.listModelItems(s)).getMessage());
        assertEquals("/subsystems/A/unknown/X", assertThrows(IllegalStateException.class,
                () -> HOST.modelBuilder().buildModel(new Namespace("A"), null, null, s)).getMessage());
    }

    @Test
    void enumItemsKeepTheirOrderAndTheDefaultIndex() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        // Default index 2 points to the third item, Blue.
        enumType(s, "A::Color", 2, "Red", "Green", "Blue");

        JsonNode list = json(models.resolveModel(q("A::Color"), null, null, s)).get("type");

        assertEquals(List.of("Red", "Green", "Blue"), names(list.get("items")));
        // "Blue!" comes from the "!" suffix that enumType adds to each item.
        assertEquals("Blue!", list.get("items").get(2).get("presentation").asText());
        assertEquals(2, list.get("defaultItemIndex").asInt());
    }

    @Test
    void localizedStringsAreCompletedFromLaterCandidateLanguages() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        Sample.project(s, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.RU, LanguageCodeG5Enum.DE);
        // Four string names, a to d, and templates t with 2 parameters and u with 1.
        strings(s, "A::T", Set.of("a", "b", "c", "d"), new Template("t", 2), new Template("u", 1));
        // English has a, b and c plus x, which is not a declared name. Russian has only a and t,
        // and German only b and u.
        Sample.translate(s, q("A::T"), LanguageCodeG5Enum.EN, Map.of("a", "a-en", "b", "b-en", "c", "c-en", "x", "x-en"),
                Map.of("t", "t-en", "u", "u-en"));
        Sample.translate(s, q("A::T"), LanguageCodeG5Enum.RU, Map.of("a", "a-ru"), Map.of("t", "t-ru"));
        Sample.translate(s, q("A::T"), LanguageCodeG5Enum.DE, Map.of("b", "b-de"), Map.of("u", "u-de"));

        // ru first, then the configuration's de, then the default en; d is in no language
        JsonNode ru = json(models.resolveModel(q("A::T"), "ru", "de", s)).get("type");
        assertEquals(json(Map.of("a", "a-ru", "b", "b-de", "c", "c-en")), ru.get("strings"));
        assertEquals(json(Map.of("t", Map.of("value", "t-ru", "parametersNumber", 2),
                "u", Map.of("value", "u-de", "parametersNumber", 1))), ru.get("templates"));

        // as many strings and templates as there are names: taken as they are
        JsonNode en = json(models.resolveModel(q("A::T"), "en", null, s)).get("type");
        assertEquals(json(Map.of("a", "a-en", "b", "b-en", "c", "c-en", "x", "x-en")), en.get("strings"));
        assertEquals(json(Map.of("t", Map.of("value", "t-en", "parametersNumber", 2),
                "u", Map.of("value", "u-en", "parametersNumber", 1))), en.get("templates"));
    }

    @Test
    void theDefaultLanguageIsUsedWhenNoCandidateHasStrings() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        Sample.project(s, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.RU);
        strings(s, "A::T", Set.of("a"));
        Sample.translate(s, q("A::T"), LanguageCodeG5Enum.EN, Map.of("a", "a-en"), Map.of());

        // "de" is asked for but gives no strings here, so the result is the English a-en.
        assertEquals(json(Map.of("a", "a-en")), json(models.resolveModel(q("A::T"), "de", null, s)).get("type").get("strings"));
    }

    @Test
    void contractsResolveToTheirImplementationsAndProperties() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        // implement returns the snapshot, so the two implementations of A::Print chain; they are
        // the structures A::Point and A::Line.
        s.add(new TypeContractSpec(n("A::Print"), true, false))
                .implement(q("A::Print"), structure(s, "A::Point"))
                .implement(q("A::Print"), structure(s, "A::Line"));
        // A server-side service contract; the typeContract call below gives it its property
        // metadata.
        s.add(new ServiceContractTypeSpec(n("A::Pay"), EnvironmentKind.SERVER));
        typeContract(s, "A::Pay");

        JsonNode print = json(models.resolveModel(q("A::Print"), null, null, s));
        // The implementations appear as full names in the order in which they were implemented.
        assertEquals("[\"A::Point\",\"A::Line\"]", print.get("impls").toString());
        // These flags follow the true and false given to the TypeContractSpec.
        assertTrue(print.get("multiple").asBoolean());
        assertEquals(false, print.get("required").asBoolean());

        JsonNode pay = json(models.resolveModel(q("A::Pay"), null, null, s));
        // The property splits its name into nameEn and nameRu, lists its types as full names and
        // keeps readOnly.
        assertEquals("[{\"nameEn\":\"Sum\",\"nameRu\":\"Summa\",\"types\":[\"A::Point\"],\"readOnly\":true}]",
                pay.get("properties").toString());
        // The type of spiModel is an explicit JSON null, not a missing field.
        assertTrue(pay.get("spiModel").get("type").isNull());
    }

    @Test
    void unknownNamesAreRefused() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        // A::Point exists, but only as a structure, not as a component.
        structure(s, "A::Point");

        // For an unknown name resolveModel's message is just the full name, while
        // resolveRootModel, which takes the snapshot first, rejects a known non-component with a
        // sentence that names it.
        assertEquals("A::Nope", assertThrows(IllegalArgumentException.class,
                () -> models.resolveModel(q("A::Nope"), null, null, s)).getMessage());
        assertEquals("There is no component with name A::Point", assertThrows(IllegalArgumentException.class,
                () -> models.resolveRootModel(s, q("A::Point"), null, null)).getMessage());
    }
}
