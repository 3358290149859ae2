/*
 * Helpers that populate an RtMetadataSnapshot the way the platform does: each declared type gets
 * its spec added to the snapshot and an info node put under its subsystem's folder, named by the
 * type's default-language name. Names are built either as an English and Russian pair in one
 * namespace or by parsing full names such as Catalog::Color. sample() uses these helpers to build
 * the demo project that Main prints. The tests reuse declare, component, project and translate to
 * build smaller snapshots.
 */
package example;

import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.commonmodule.common.rtmetadata.ICommonModuleTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.IServiceContractTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.ITypeContractPropertyRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.ITypeContractRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.types.ServiceContractTypeSpec;
import com.e1c.g5rt.appengine.core.contracts.common.types.TypeContractSpec;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.esb.common.IIntegrationProcessBaseRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.types.CustomTypeSpec;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientEnumTypeInfo;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientStructuralTypeInfo;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.IComponentTypeInfo;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.model.IUiComponentModelRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ComponentTypeSpec;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentType;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentTypeKey;
import com.e1c.g5rt.appengine.enumeration.common.types.EnumTypeSpec;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.IDefaultLocalizationStringsRtMetadata;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.ILocalizedStringsRtMetadata;
import com.e1c.g5rt.appengine.localization.common.types.LocalizedStringTypeSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command.CommandRtMetadataPaths;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command.IProjectUsualCommandRtMetadata;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectFragmentTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectUsualCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectFragmentSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectUsualCommandSpec;
import com.e1c.g5rt.appengine.ui.entity.common.rtmetadata.IClientReferenceTypeInfo;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.rtmetadata.IGlobalClientEventTypeInfo;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.types.GlobalClientEventSpec;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.NamespaceUtils;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills a snapshot as the platform would: each declared type is a spec and a node in its
 * subsystem's folder.
 */
public final class Sample {

    private Sample() {
    }

    public static QNames names(String namespace, String en, String ru) {
        // The first name is the default-language one and the second the Russian one. For example,
        // names("Catalog", "Color", "Tsvet") has the default full name Catalog::Color, which is
        // what getFullNameInDefault prints in Main.
        return QNames.create(new Namespace(namespace), en, ru);
    }

    public static QName name(String fullName) {
        // Splits a full name at its :: separator into namespace and short name, so
        // "Sales::Messages" gives namespace Sales and name Messages.
        return NamespaceUtils.parseQName(fullName);
    }

    /**
     * Puts the info of a type at folder/name and adds its spec; returns the spec.
     */
    public static <T extends G5TypeSpec> T declare(RtMetadataSnapshot snapshot, RtMetadataPath folder,
                                                   IRtMetadata info, T spec) {
        // The node path is the folder plus the default short name, so Catalog::Color lands at the
        // Catalog enums folder followed by Color. The spec is added by chaining add on the result
        // of put, and the same spec object is then returned so callers can keep using it.
        snapshot.put(folder.append(spec.getQNames().inDefault().getName()), info).add(spec);
        return spec;
    }

    /**
     * Declares a structure whose info holds the same spec that is added.
     */
    public static CustomTypeSpec.Structure structure(RtMetadataSnapshot snapshot, QNames names) {
        // The info wraps the very spec object that is added, so the node and the added spec are
        // one instance. The folder is the structural-type path of the spec's namespace.
        CustomTypeSpec.Structure spec = new CustomTypeSpec.Structure(names);
        return declare(snapshot, IClientStructuralTypeInfo.subsystemPath(names.inDefault().getNamespace().asString()),
                new IClientStructuralTypeInfo.Of(spec), spec);
    }

    /**
     * Declares a UI component and its model, which uses the types of the given full names.
     */
    public static <T extends G5TypeSpec> T component(RtMetadataSnapshot snapshot, T spec, String... uses) {
        // The model node goes at the component's own path and lists the names in uses, parsed to
        // QNames in the given order. The type itself is then declared in its namespace's
        // components folder. Used names need not be declared yet: sample() lists
        // Catalog::ProductPicker on OrderForm before it declares that component.
        QName name = spec.getQNames().inDefault();
        snapshot.put(IUiComponentModelRtMetadata.pathForComponent(name),
                new IUiComponentModelRtMetadata.Of(Arrays.stream(uses).map(Sample::name).toList()));
        return declare(snapshot, ComponentRtMetadataPaths.componentsFolder(name.getNamespace().asString()),
                new IComponentTypeInfo.Of(name.getName()), spec);
    }

    public static void project(RtMetadataSnapshot snapshot, LanguageCodeG5Enum defaultLanguage,
                               LanguageCodeG5Enum... languages) {
        // The languages become an immutable List.of, so a null among them throws
        // NullPointerException. The default language is passed separately, and sample() gives EN
        // both as the default and as the first listed language.
        snapshot.put(IProjectInfoRtMetadata.PATH, new IProjectInfoRtMetadata.Of(List.of(languages), defaultLanguage));
    }

    public static void translate(RtMetadataSnapshot snapshot, QName strings, LanguageCodeG5Enum language,
                                 Map<String, String> values, Map<String, String> templates) {
        // Values map each key to its text, and templates map each key to a pattern such as "Total:
        // %1". The node path depends only on the language and the strings type, so each pair gets
        // a single node.
        snapshot.put(ILocalizedStringsRtMetadata.getMetadataPath(language, strings),
                new ILocalizedStringsRtMetadata.Of(values, templates));
    }

    /**
     * Two subsystems, Sales and Catalog, and the UI component Sales::OrderForm, which edits a
     * Sales::Order and uses a type of each kind, among them the component Catalog::ProductPicker.
     */
    public static RtMetadataSnapshot sample() {
        // Sales and Catalog are registered as namespaces before any type is declared into them.
        RtMetadataSnapshot s = new RtMetadataSnapshot().addNamespace("Sales").addNamespace("Catalog");
        project(s, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.RU);

        // The enum Catalog::Color has the items Red and Green. The info's short name Color matches
        // the default name of the spec, so the node path and the info agree.
        declare(s, IClientEnumTypeInfo.getClientEnumsMetadataFolderPath("Catalog"),
                new IClientEnumTypeInfo.Of("Color", List.of(new IClientEnumTypeInfo.Item("Red", "Red colour"),
                        new IClientEnumTypeInfo.Item("Green", "Green colour")), 1),
                new EnumTypeSpec(names("Catalog", "Color", "Tsvet")));
        // Size is kept as an IG5Type because it is used twice below: as the type that implements
        // Printable and as the type of the Payments Amount property.
        IG5Type size = structure(s, names("Catalog", "Size", "Razmer"));
        // The reference spec is itself the declared type. Its info links it to the entity
        // Catalog::Product and to the list and element forms, which JobsTest shows being written
        // as listForm and elementForm.
        EntityRef productKey = new EntityRef(names("Catalog", "ProductKey", "KlyuchTovara"));
        declare(s, IClientReferenceTypeInfo.getClientReferencesMetadataFolderPath("Catalog"),
                new IClientReferenceTypeInfo.Of(productKey, name("Catalog::Product"),
                        name("Catalog::ProductList"), name("Catalog::ProductForm")), productKey);

        // Localized strings do not go through declare: the spec is added, and the default-strings
        // node is put at its own default path. That node holds the keys Hello and Bye and the
        // template Total, with 1 passed alongside the template.
        s.add(new LocalizedStringTypeSpec(names("Sales", "Messages", "Soobshcheniya"))).put(IDefaultLocalizationStringsRtMetadata.getMetadataDefaultPath(name("Sales::Messages")),
                new IDefaultLocalizationStringsRtMetadata.Of(Set.of("Hello", "Bye"),
                        Set.of(new IDefaultLocalizationStringsRtMetadata.Template("Total", 1))));
        // The English translation gives a value for every key and for the Total template.
        translate(s, name("Sales::Messages"), LanguageCodeG5Enum.EN, Map.of("Hello", "Hello", "Bye", "Bye"),
                Map.of("Total", "Total: %1"));
        // The Russian translation leaves Bye without a value, so the ru model of Sales::Messages,
        // which Main prints, covers a partly translated strings type.
        translate(s, name("Sales::Messages"), LanguageCodeG5Enum.RU, Map.of("Hello", "Privet"),
                Map.of("Total", "Itogo: %1"));

        // A usual command needs two nodes: a type-info node under the subsystem, and a command
        // node at its own command path that repeats the same names.
        declare(s, IProjectUsualCommandTypeInfo.pathForSubsystem("Sales"), new IProjectUsualCommandTypeInfo.Of("CreateOrder"),
                new ProjectUsualCommandSpec(names("Sales", "CreateOrder", "SozdatZakaz")));
        s.put(CommandRtMetadataPaths.commandPath(name("Sales::CreateOrder")),
                new IProjectUsualCommandRtMetadata.Of(names("Sales", "CreateOrder", "SozdatZakaz")));
        // The fragment's info holds the full QNames pair, unlike the command info, which holds
        // only the short name.
        declare(s, IProjectFragmentTypeInfo.pathForSubsystem("Sales"),
                new IProjectFragmentTypeInfo.Of(names("Sales", "MainMenu", "GlavnoeMenyu")),
                new ProjectFragmentSpec(names("Sales", "MainMenu", "GlavnoeMenyu")));
        // ClientTools is declared with CLIENT as its environment. JobsTest shows that resolveModel
        // refuses a module declared for SERVER with an IllegalArgumentException.
        declare(s, ICommonModuleTypeInfoRtMetadata.getCommonModulesMetadataFolderPath("Sales"),
                new ICommonModuleTypeInfoRtMetadata.Of("ClientTools"),
                new CommonModuleSpec(names("Sales", "ClientTools", "KlientskieInstrumenty"), EnvironmentKind.CLIENT));
        // The event spec is built once so the info and the added spec share one object.
        GlobalClientEventSpec posted = new GlobalClientEventSpec(names("Sales", "OrderPosted", "ZakazProveden"));
        declare(s, IGlobalClientEventTypeInfo.subsystemPath("Sales"), new IGlobalClientEventTypeInfo.Of(posted), posted);

        // Printable is added with the flags true and false, and implement then links
        // Sales::Printable to Size.
        s.add(new TypeContractSpec(names("Sales", "Printable", "Pechataemyi"), true, false))
                .implement(name("Sales::Printable"), size);
        declare(s, IServiceContractTypeInfoRtMetadata.subsystemPath("Sales"),
                new IServiceContractTypeInfoRtMetadata.Of("Payments"),
                new ServiceContractTypeSpec(names("Sales", "Payments", "Platezhi"), EnvironmentKind.CLIENT));
        // The Payments contract node holds one property, Amount (Summa in Russian), typed by Size
        // and passed the flag true.
        s.put(ITypeContractRtMetadata.ROOT.append("Sales::Payments"), new ITypeContractRtMetadata.Of(List.of(
                new ITypeContractPropertyRtMetadata.Of(new ITypeContractPropertyRtMetadata.PropertyName("Amount", "Summa"),
                        Set.of(size), true))));
        // Printable's contract node has an empty property list but still exists at its path.
        s.put(ITypeContractRtMetadata.ROOT.append("Sales::Printable"), new ITypeContractRtMetadata.Of(List.of()));
        // The integration process ExportOrders goes under the process root and is tied to the
        // subsystem Sales. No component lists it among its used names.
        s.put(IIntegrationProcessBaseRtMetadata.root().append("ExportOrders"),
                new IIntegrationProcessBaseRtMetadata.Of("Sales", "ExportOrders"));

        // Order becomes the content type of OrderForm through UiComponentTypeKey.CONTENT_TYPE.
        CustomTypeSpec.Structure order = structure(s, names("Sales", "Order", "Zakaz"));
        // OrderForm names one type of each kind declared above. ProductPicker in turn uses Color
        // and Size, so collecting from OrderForm reaches those two Catalog types only through
        // ProductPicker.
        component(s, new UiComponentType(names("Sales", "OrderForm", "FormaZakaza"), Map.of(UiComponentTypeKey.CONTENT_TYPE, order)),
                "Catalog::ProductPicker", "Catalog::ProductKey", "Sales::Messages", "Sales::CreateOrder", "Sales::MainMenu",
                "Sales::ClientTools", "Sales::OrderPosted", "Sales::Printable", "Sales::Payments");
        component(s, new ComponentTypeSpec(names("Catalog", "ProductPicker", "VyborTovara")), "Catalog::Color", "Catalog::Size");
        // Every node and spec above went into this one snapshot, which Main reads for all of its
        // calls.
        return s;
    }
}
