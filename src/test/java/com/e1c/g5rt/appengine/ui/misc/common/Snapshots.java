/*
 * Builds the contents of RtMetadataSnapshot objects for the tests and turns what the host returns
 * into JSON trees. Each declaring helper puts a type's metadata node under a folder path and
 * registers its spec, mostly through Sample.declare, and returns the spec so that callers can
 * chain or reuse it. Every type name is passed as a full name such as "A::Color": q parses it, ns
 * takes its namespace for the folder paths, and n builds the QNames the specs carry. HOST is one
 * Dagger component, created when the class loads and shared by every test that imports it.
 * everyKind registers project settings and types first and the component that names them last.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.commonmodule.common.rtmetadata.ICommonModuleTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.IServiceContractTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.ITypeContractPropertyRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.ITypeContractRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.types.ServiceContractTypeSpec;
import com.e1c.g5rt.appengine.core.contracts.common.types.TypeContractSpec;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.entity.common.ReferenceEntityType;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.types.CustomTypeSpec;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientEnumTypeInfo;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ComponentTypeSpec;
import com.e1c.g5rt.appengine.enumeration.common.types.EnumTypeSpec;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.IDefaultLocalizationStringsRtMetadata;
import com.e1c.g5rt.appengine.localization.common.types.LocalizedStringTypeSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command.CommandRtMetadataPaths;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command.IProjectNavigationCommandRtMetadata;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command.IProjectSwitchableCommandRtMetadata;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command.IProjectUsualCommandRtMetadata;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectFragmentTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectNavigationCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectSwitchableCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectUsualCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectFragmentSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectNavigationCommandSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectSwitchableCommandSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectUsualCommandSpec;
import com.e1c.g5rt.appengine.ui.entity.common.rtmetadata.IClientReferenceTypeInfo;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.rtmetadata.IGlobalClientEventTypeInfo;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.types.GlobalClientEventSpec;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.fasterxml.jackson.databind.JsonNode;

import example.DaggerExampleComponent;
import example.ExampleComponent;
import example.Sample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills test snapshots and reads models back as the host writes them.
 */
final class Snapshots {

    /**
     * Static final, so each test class that imports HOST works against the same component
     * instance; the tests take objectMapper, modelProvider, uiModelProvider and modelBuilder from
     * it.
     */
    static final ExampleComponent HOST = DaggerExampleComponent.create();

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private Snapshots() {
    }

    /**
     * Parsing is left to Sample.name; ns and n derive the namespace and the short name from the
     * QName it returns.
     */
    static QName q(String fullName) {
        return Sample.name(fullName);
    }

    /**
     * The names of a type; the Russian one ends in "Ru".
     */
    static QNames n(String fullName) {
        QName name = q(fullName);
        // The English name is the parsed short name and the Russian one appends "Ru", so a short
        // name Color gives Color and ColorRu in the same namespace.
        return Sample.names(name.getNamespace().asString(), name.getName(), name.getName() + "Ru");
    }

    static String ns(String fullName) {
        // Gives the namespace as text, which the subsystem folder paths used by the declaring
        // helpers need.
        return q(fullName).getNamespace().asString();
    }

    static JsonNode json(Object value) {
        // valueToTree uses the host's own mapper, so a test sees the same field names and value
        // forms the host would write, and trees compare with JsonNode equality.
        return HOST.objectMapper().valueToTree(value);
    }

    /**
     * The "name" of each element of an array of models, or its text.
     */
    static List<String> names(JsonNode array) {
        List<String> names = new ArrayList<>();
        // An element with a "name" field gives that field's text, and any other element gives its
        // own text. For example, [{"name":"Print"}] gives [Print] and ["A","B"] gives [A, B]. An
        // empty array gives an empty list.
        array.forEach(item -> names.add(item.has("name") ? item.get("name").asText() : item.asText()));
        return names;
    }

    /**
     * defaultIndex is passed through unchanged and may be null. The info is filed in the
     * namespace's client-enums folder under the short name.
     */
    static EnumTypeSpec enumType(RtMetadataSnapshot s, String name, Integer defaultIndex, String... items) {
        List<IClientEnumTypeInfo.IClientEnumItemInfo> infos = new ArrayList<>();
        // Each item's presentation is its name plus "!", so item Blue is presented as "Blue!",
        // which UiModelBuilderTest checks.
        Arrays.stream(items).forEach(item -> infos.add(new IClientEnumTypeInfo.Item(item, item + "!")));
        return Sample.declare(s, IClientEnumTypeInfo.getClientEnumsMetadataFolderPath(ns(name)),
                new IClientEnumTypeInfo.Of(q(name).getName(), infos, defaultIndex), new EnumTypeSpec(n(name)));
    }

    static LocalizedStringTypeSpec strings(RtMetadataSnapshot s, String name, Set<String> stringNames,
                                           IDefaultLocalizationStringsRtMetadata.ILocalizedTemplate... templates) {
        // Only the string names and templates go in here; the translations per language are added
        // separately with Sample.translate. Set.of throws IllegalArgumentException if two
        // templates are equal.
        s.put(IDefaultLocalizationStringsRtMetadata.getMetadataDefaultPath(q(name)),
                new IDefaultLocalizationStringsRtMetadata.Of(stringNames, Set.of(templates)));
        LocalizedStringTypeSpec spec = new LocalizedStringTypeSpec(n(name));
        // The spec is registered after its localization metadata and is returned so that callers
        // can reuse it.
        s.add(spec);
        return spec;
    }

    static CustomTypeSpec.Structure structure(RtMetadataSnapshot s, String name) {
        return Sample.structure(s, n(name));
    }

    static <T extends G5TypeSpec> T reference(RtMetadataSnapshot s, T spec) {
        // The default full name of the given spec drives the folder namespace and the three
        // companion names.
        String name = spec.getQNames().getFullNameInDefault();
        // The companion names add the suffixes Object, List and Form, so A::Key gives
        // A::KeyObject, A::KeyList and A::KeyForm. The spec passed in is the one declared and
        // returned.
        return Sample.declare(s, IClientReferenceTypeInfo.getClientReferencesMetadataFolderPath(ns(name)),
                new IClientReferenceTypeInfo.Of(spec, q(name + "Object"), q(name + "List"), q(name + "Form")), spec);
    }

    /**
     * A command: its info in the folder, its metadata and its spec.
     */
    static <T extends G5TypeSpec> T command(RtMetadataSnapshot s, RtMetadataPath folder, IRtMetadata info,
                                            IRtMetadata metadata, T spec) {
        // The command's metadata is keyed by its default QName and sits apart from the folder
        // entry that declare writes next.
        s.put(CommandRtMetadataPaths.commandPath(spec.getQNames().inDefault()), metadata);
        return Sample.declare(s, folder, info, spec);
    }

    /**
     * One type of each kind in namespace ns, and the component ns::Form that uses them all.
     */
    static void everyKind(RtMetadataSnapshot s, String ns) {
        // The project settings go in before the strings and the translation below.
        Sample.project(s, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.EN);
        // An enum with the single item Red and default index 0.
        enumType(s, ns + "::Color", 0, "Red");
        strings(s, ns + "::Texts", Set.of("Hi"));
        // Gives the one string Hi its English text.
        Sample.translate(s, q(ns + "::Texts"), LanguageCodeG5Enum.EN, Map.of("Hi", "Hi"), Map.of());
        structure(s, ns + "::Point");
        // Key is an EntityRef and Ref is a ReferenceEntityType; both go through reference and so
        // get companion names.
        reference(s, new EntityRef(n(ns + "::Key")));
        reference(s, new ReferenceEntityType(n(ns + "::Ref")));
        // Each command kind is declared in its own subsystem folder, with its short name in the
        // info and its full name in the metadata and the spec.
        command(s, IProjectUsualCommandTypeInfo.pathForSubsystem(ns), new IProjectUsualCommandTypeInfo.Of("Open"),
                new IProjectUsualCommandRtMetadata.Of(n(ns + "::Open")), new ProjectUsualCommandSpec(n(ns + "::Open")));
        command(s, IProjectNavigationCommandTypeInfo.pathForSubsystem(ns), new IProjectNavigationCommandTypeInfo.Of("Go"),
                new IProjectNavigationCommandRtMetadata.Of(n(ns + "::Go")), new ProjectNavigationCommandSpec(n(ns + "::Go")));
        command(s, IProjectSwitchableCommandTypeInfo.pathForSubsystem(ns), new IProjectSwitchableCommandTypeInfo.Of("Toggle"),
                new IProjectSwitchableCommandRtMetadata.Of(n(ns + "::Toggle")),
                new ProjectSwitchableCommandSpec(n(ns + "::Toggle")));
        Sample.declare(s, IProjectFragmentTypeInfo.pathForSubsystem(ns), new IProjectFragmentTypeInfo.Of(n(ns + "::Menu")),
                new ProjectFragmentSpec(n(ns + "::Menu")));
        Sample.declare(s, ICommonModuleTypeInfoRtMetadata.getCommonModulesMetadataFolderPath(ns),
                new ICommonModuleTypeInfoRtMetadata.Of("Tools"), new CommonModuleSpec(n(ns + "::Tools"), EnvironmentKind.CLIENT));
        // The same event spec object is both wrapped in the folder info and declared as the spec.
        GlobalClientEventSpec done = new GlobalClientEventSpec(n(ns + "::Done"));
        Sample.declare(s, IGlobalClientEventTypeInfo.subsystemPath(ns), new IGlobalClientEventTypeInfo.Of(done), done);
        // Pay is a service contract in the client environment; the typeContract call below also
        // gives it contract metadata.
        Sample.declare(s, IServiceContractTypeInfoRtMetadata.subsystemPath(ns), new IServiceContractTypeInfoRtMetadata.Of("Pay"),
                new ServiceContractTypeSpec(n(ns + "::Pay"), EnvironmentKind.CLIENT));
        typeContract(s, ns + "::Pay");
        // Print has no folder entry, only a spec added with the arguments true and false plus its
        // contract metadata.
        s.add(new TypeContractSpec(n(ns + "::Print"), true, false));
        typeContract(s, ns + "::Print");
        // The component names twelve types by full name. ns::Ref is declared above but is not
        // among them.
        Sample.component(s, new ComponentTypeSpec(n(ns + "::Form")), ns + "::Color", ns + "::Texts", ns + "::Point", ns + "::Key",
                ns + "::Open", ns + "::Go", ns + "::Toggle", ns + "::Menu", ns + "::Tools", ns + "::Done", ns + "::Pay",
                ns + "::Print");
    }

    /**
     * A type contract's metadata with one read-only property of the type ns::Point.
     */
    static void typeContract(RtMetadataSnapshot s, String name) {
        // The node sits at ROOT plus the full name, for example typeContracts then A::Pay. The
        // property's type is a Structure spec built here for ns::Point and is not added to the
        // snapshot, so "A::Pay" gets a property of type A::Point.
        s.put(ITypeContractRtMetadata.ROOT.append(name), new ITypeContractRtMetadata.Of(List.of(
                new ITypeContractPropertyRtMetadata.Of(new ITypeContractPropertyRtMetadata.PropertyName("Sum", "Summa"),
                        Set.of(new CustomTypeSpec.Structure(n(ns(name) + "::Point"))), true))));
    }
}
