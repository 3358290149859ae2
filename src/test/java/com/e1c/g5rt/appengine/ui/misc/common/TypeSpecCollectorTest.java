/*
 * Checks which type specs TypeSpecCollector gathers, starting from a component spec. Each test
 * fills the snapshot field with Snapshots and Sample helpers and registers the component with
 * Sample.component. collect casts the host's uiModelProvider to TypeSpecCollector and reduces the
 * result to sorted full names. The expected sets always contain the component itself.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.HOST;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.enumType;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.n;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.structure;
import static example.Sample.component;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.core.entity.common.ReferenceEntityType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ComponentTypeSpec;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentType;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentTypeKey;
import com.e1c.g5rt.appengine.enumeration.common.types.EnumTypeSpec;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslModuleType;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * Which of the types a component uses are collected.
 */
class TypeSpecCollectorTest {

    /**
     * JUnit's default lifecycle makes a new instance for each test method, so every test starts
     * from an empty snapshot.
     */
    private final RtMetadataSnapshot s = new RtMetadataSnapshot();

    @Test
    void stdSysAndReferenceEntityTypesAreLeftOut() {
        // Std::Thing, Sys::Other and A::Ref are only added as specs; A::Color is fully declared
        // with enumType.
        s.add(new EnumTypeSpec(n("Std::Thing")), new EnumTypeSpec(n("Sys::Other")), new ReferenceEntityType(n("A::Ref")));
        enumType(s, "A::Color", 0, "Red");

        assertEquals(Set.of("A::Form", "A::Color"),
                collect(component(s, new ComponentTypeSpec(n("A::Form")), "Std::Thing", "Sys::Other", "A::Ref", "A::Color")));
    }

    @Test
    void aModuleTypeGivesItsOwnerAndAUiComponentItsContentType() {
        // A::ToolsModule is a module type whose owner is A::Tools, and A::List's content type is
        // the structure A::Point. The expected set holds the owner and the content type in place
        // of A::ToolsModule and A::List.
        s.add(new CommonModuleSpec(n("A::Tools"), EnvironmentKind.CLIENT), new IBslModuleType.Of(n("A::ToolsModule"), n("A::Tools")),
                new UiComponentType(n("A::List"), Map.of(UiComponentTypeKey.CONTENT_TYPE, structure(s, "A::Point"))));

        assertEquals(Set.of("A::Form", "A::Tools", "A::Point"),
                collect(component(s, new ComponentTypeSpec(n("A::Form")), "A::ToolsModule", "A::List")));
    }

    @Test
    void aCycleEnds() {
        // A::G uses A::F, and A::F, registered next, uses A::G, so the two form a cycle; the
        // collection still returns, with each name once.
        component(s, new ComponentTypeSpec(n("A::G")), "A::F");

        assertEquals(Set.of("A::F", "A::G"), collect(component(s, new ComponentTypeSpec(n("A::F")), "A::G")));
    }

    private Set<String> collect(G5TypeSpec spec) {
        // A TreeSet drops duplicates and ignores the collector's order, so the comparison with
        // Set.of depends on names only. The cast throws ClassCastException if the host binds
        // another provider class.
        Set<String> names = new TreeSet<>();
        ((TypeSpecCollector) HOST.uiModelProvider()).collect(spec, s)
                .forEach(collected -> names.add(collected.getQNames().getFullNameInDefault()));
        return names;
    }
}
