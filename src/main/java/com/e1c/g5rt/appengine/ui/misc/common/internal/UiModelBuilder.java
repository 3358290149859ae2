/*
 * Builds the client UI's view of runtime metadata for one snapshot: a catalogue of what each
 * subsystem namespace contains, the model of a single type, and the model of a root component
 * together with everything it depends on. listModelItems and buildNamespaceModel walk metadata
 * trees and sort each child by its folder path into name lists. resolveModel looks up a type's
 * spec, picks a builder by spec kind (enum, localized strings, contracts, or a registered
 * extension) and then attaches an SPI model. resolveRootModel calls resolveModel for the component
 * and for every collected dependency, grouping some kinds by subsystem namespace. Localized
 * bundles walk the language preference order from LocalizationRegistry and fill gaps from later
 * languages; the instance holds only injected collaborators, and every call receives the snapshot
 * explicitly.
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.commonmodule.common.rtmetadata.ICommonModuleTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.IServiceContractTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.ITypeContractRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.types.ServiceContractTypeSpec;
import com.e1c.g5rt.appengine.core.contracts.common.types.TypeContractSpec;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.entity.common.ReferenceEntityType;
import com.e1c.g5rt.appengine.core.esb.common.IIntegrationProcessBaseRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.types.CustomTypeSpec;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeStore;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProviderFactory;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataNode;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientEnumTypeInfo;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientStructuralTypeInfo;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.IComponentTypeInfo;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.model.IUiComponentModelRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ComponentTypeSpec;
import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpi;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpiExtension;
import com.e1c.g5rt.appengine.enumeration.common.types.EnumTypeSpec;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.IDefaultLocalizationStringsRtMetadata;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.ILocalizedStringsRtMetadata;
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
import com.e1c.g5rt.appengine.ui.globalclientevent.common.GlobalClientEventRegistry;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.model.GlobalClientEventModel;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.types.GlobalClientEventSpec;
import com.e1c.g5rt.appengine.ui.misc.common.ModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.TypeSpecCollector;
import com.e1c.g5rt.appengine.ui.misc.common.model.AppliedObjectDescriptor;
import com.e1c.g5rt.appengine.ui.misc.common.model.ApplicationContent;
import com.e1c.g5rt.appengine.ui.misc.common.model.BundleDescriptor;
import com.e1c.g5rt.appengine.ui.misc.common.model.ContentIndex;
import com.e1c.g5rt.appengine.ui.misc.common.model.ItemListModel;
import com.e1c.g5rt.appengine.ui.misc.common.model.LocalizationBundle;
import com.e1c.g5rt.appengine.ui.misc.common.model.NamedReference;
import com.e1c.g5rt.appengine.ui.misc.common.model.PropertyListModel;
import com.e1c.g5rt.appengine.ui.misc.common.model.SubsystemTypes;
import com.e1c.g5rt.appengine.ui.misc.common.model.TypeRequirement;
import com.e1c.g5rt.appengine.ui.misc.common.model.TypedItemList;
import com.e1c.g5rt.appengine.core.commons.di.ClientUiQualifier;
import com.e1c.g5rt.appengine.core.ui.model.common.model.TypeModel;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.SpiModel;
import com.e1c.g5rt.appengine.core.contracts.common.types.ContractTypes;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LocalizationRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.NamespaceUtils;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.LangAlias;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * All fields are final and set once in the constructor, and each public method works only from its
 * arguments and the given snapshot, so the order of calls does not matter.
 */
@ClientUiQualifier
public final class UiModelBuilder implements ModelProvider {

    /**
     * Extensions that buildModelBySpecKind consults for spec kinds the built-in branches do not
     * handle; their iteration order decides which extension is asked first.
     */
    private final Set<UiModelSpiExtension> modelContributors;
    /**
     * Builds GlobalClientEventModel instances for global client event dependencies in
     * resolveRootModel.
     */
    private final GlobalClientEventRegistry globalEventSource;

    /**
     * Source of every metadata lookup: whole trees under a root path, single objects by path, and
     * the project info used for language resolution.
     */
    private final IRtMetadataResolver metadataResolver;
    /**
     * Supplies both empty SPI models and spec-based SPI models; resolveSpecModel and
     * resolveSpecModelFor decide which one a model gets.
     */
    private final UiModelSpi uiModelSpi;
    /**
     * Maps qualified names to type specs; both findSpec and getSpec are used, each time with the
     * default provider.
     */
    private final TypeProvider typeProvider;
    /**
     * Yields the language at a given preference index, or null once the preferences are exhausted;
     * the localization loops stop on that null.
     */
    private final LocalizationRegistry languageResolver;
    /**
     * Lists the namespaces present in a snapshot, which drives listModelItems.
     */
    private final TypeStore namespaceProvider;
    /**
     * Collects the dependency specs of a root component in resolveRootModel.
     */
    private final TypeSpecCollector dependencyResolver;
    /**
     * Gives the types a type contract requires; used by buildTypeModel.
     */
    private final ContractTypes contractTypeResolver;

    /**
     * Stores each injected collaborator as given, with no null checks and no copying of the
     * extension set.
     */
    @Inject
    public UiModelBuilder(final UiModelSpi spi,
                          final TypeProvider provider,
                          final IRtMetadataResolver resolver,
                          final TypeStore namespaces,
                          final GlobalClientEventRegistry eventSource,
                          final TypeSpecCollector collector,
                          final ContractTypes contractTypes,
                          final Set<UiModelSpiExtension> extensions,
                          final LocalizationRegistry registry) {
        this.uiModelSpi = spi;
        this.typeProvider = provider;
        this.metadataResolver = resolver;
        this.namespaceProvider = namespaces;
        this.globalEventSource = eventSource;
        this.dependencyResolver = collector;
        this.contractTypeResolver = contractTypes;
        this.modelContributors = extensions;
        this.languageResolver = registry;
    }

    /**
     * Builds one content model per namespace known to the snapshot and drops the empty ones, then
     * appends the model for the fixed "_auto" namespace, which is added last and even when it is
     * empty.
     */
    @Override
    public List<ApplicationContent> listModelItems(final RtMetadataSnapshot snapshot) {
        final List<ApplicationContent> result = new ArrayList<>();

        this.namespaceProvider.forSnapshot(snapshot).getNamespaces()
                .forEach(namespace -> {
                    // Namespaces are passed as their default-language string, the form the
                    // subsystem path helpers in buildNamespaceModel take.
                    final ApplicationContent model =
                            buildNamespaceModel(namespace.inLang(LangAlias.DEFAULT).asString(), snapshot);
                    // An empty model is skipped, so a namespace with nothing in it adds no entry.
                    if (!model.isEmpty()) {
                        result.add(model);
                    }

                });
        result.add(buildNamespaceModel("_auto", snapshot));
        return result;
    }

    private ApplicationContent buildNamespaceModel(
            final String subsystemNamespace,
            final RtMetadataSnapshot snapshot) {

        final List<String> eventsList = new ArrayList<>();

        // A single tree read yields every child under the subsystem root; the loop below requires
        // each child to fall under one of the folder paths built next.
        final Collection<RtMetadataNode<IRtMetadata>> metaSubsystemChildren = this.metadataResolver.getObjectsTree(
                ComponentRtMetadataPaths.subsystemRoot(subsystemNamespace), IRtMetadata.class, snapshot);

        final List<String> componentsList = new ArrayList<>();
        final List<String> enumTypesList = new ArrayList<>();
        // Unlike the other collectors this is a set, so a localized type met more than once is
        // listed once, and the resulting order is the set's rather than the tree's.
        final Set<String> localizedTypesList = new HashSet<>();
        final List<AppliedObjectDescriptor> referenceTypesList = new ArrayList<>();
        // Both reference lists hold descriptors; the runtime type of the reference decides which
        // list a descriptor goes into.
        final List<AppliedObjectDescriptor> entityRefList = new ArrayList<>();
        final List<String> structuralTypesList = new ArrayList<>();
        // The command and fragment lists hold QNames values, not plain strings.
        final List<QNames> projectUsualCommandsList = new ArrayList<>();
        final List<QNames> projectNavigationCommandsList = new ArrayList<>();
        final List<QNames> projectSwitchableCommandsList = new ArrayList<>();
        final List<QNames> fragmentsList = new ArrayList<>();
        final List<String> commonModulesList = new ArrayList<>();
        final List<String> serviceContractsList = new ArrayList<>();

        // Folder prefixes for each kind, all derived from the same namespace; the if-chain below
        // tests them in its own order and takes the first match.
        final RtMetadataPath uiComponentsSubsystemChildrenPath = ComponentRtMetadataPaths.componentsFolder(subsystemNamespace);
        final RtMetadataPath clientEnumsSubsystemChildrenPath = IClientEnumTypeInfo
                .getClientEnumsMetadataFolderPath(subsystemNamespace);
        final RtMetadataPath defaultLocalizationSubsystemChildrenPath =
                IDefaultLocalizationStringsRtMetadata.getMetadataFolderPathWithDefault(subsystemNamespace);
        final RtMetadataPath clientReferencesSubsystemChildrenPath = IClientReferenceTypeInfo
                .getClientReferencesMetadataFolderPath(subsystemNamespace);
        final RtMetadataPath projectUsualCommandSubsystemChildrenPath =
                IProjectUsualCommandTypeInfo.pathForSubsystem(subsystemNamespace);
        final RtMetadataPath projectNavigationCommandSubsystemChildrenPath =
                IProjectNavigationCommandTypeInfo.pathForSubsystem(subsystemNamespace);
        final RtMetadataPath projectSwitchableCommandSubsystemChildrenPath =
                IProjectSwitchableCommandTypeInfo.pathForSubsystem(subsystemNamespace);
        final RtMetadataPath clientFragmentsSubsystemChildrenPath =
                IProjectFragmentTypeInfo.pathForSubsystem(subsystemNamespace);
        final RtMetadataPath clientStructuralTypesSubsystemChildrenPath =
                IClientStructuralTypeInfo.subsystemPath(subsystemNamespace);
        final RtMetadataPath clientEventSubsystemChildren =
                IGlobalClientEventTypeInfo.subsystemPath(subsystemNamespace);
        final RtMetadataPath commonModulesSubsystemChildrenPath = ICommonModuleTypeInfoRtMetadata
                .getCommonModulesMetadataFolderPath(subsystemNamespace);
        final RtMetadataPath serviceContractSubsystemChildrenPath =
                IServiceContractTypeInfoRtMetadata.subsystemPath(subsystemNamespace);

        // Each child is cast to the type-info interface that matches its folder, so metadata of
        // another type under that folder fails with ClassCastException.
        for (final RtMetadataNode<IRtMetadata> subsystemChild : metaSubsystemChildren) {
            final IRtMetadata childInfo = subsystemChild.getMetadata();
            if (subsystemChild.getPath().beginsWith(uiComponentsSubsystemChildrenPath)) {
                componentsList.add(((IComponentTypeInfo) childInfo).name());
            } else if (subsystemChild.getPath().beginsWith(clientEnumsSubsystemChildrenPath)) {
                enumTypesList.add(((IClientEnumTypeInfo) childInfo).name());
            } else if (subsystemChild.getPath().beginsWith(defaultLocalizationSubsystemChildrenPath)) {
                // Localized types are named from the path itself via getElementNameFrom, not from
                // the child's metadata.
                localizedTypesList.add(
                        IDefaultLocalizationStringsRtMetadata.getElementNameFrom(subsystemChild.getPath()));
            } else if (subsystemChild.getPath().beginsWith(clientReferencesSubsystemChildrenPath)) {
                final IClientReferenceTypeInfo clientReferenceTypeInfo = (IClientReferenceTypeInfo) childInfo;
                // Descriptor arguments, in order: the reference type's English name, its Russian
                // name, the applied object's name, then the list form name and the object form
                // name.
                final AppliedObjectDescriptor referenceModel = new AppliedObjectDescriptor(
                        clientReferenceTypeInfo.getType().getQNames().getName(LangAlias.English),
                        clientReferenceTypeInfo.getType().getQNames().getName(LangAlias.Russian),
                        clientReferenceTypeInfo.appliedObjectQName().getName(),
                        clientReferenceTypeInfo.listFormName(),
                        clientReferenceTypeInfo.objectFormName()
                );
                // Reference descriptors always carry an empty SPI model here.
                referenceModel.setSpiModel(this.uiModelSpi.emptySpiModel());
                // ReferenceEntityType is tested before EntityRef, so a type matching both lands in
                // referenceTypesList; any other type aborts the whole namespace build.
                if (clientReferenceTypeInfo.getType() instanceof ReferenceEntityType) {
                    referenceTypesList.add(referenceModel);
                } else if (clientReferenceTypeInfo.getType() instanceof EntityRef) {
                    entityRefList.add(referenceModel);
                } else {
                    throw new UnsupportedOperationException("Unknown reference type: " + clientReferenceTypeInfo.getType());
                }
            } else if (subsystemChild.getPath()
                    .beginsWith(projectUsualCommandSubsystemChildrenPath)) {
                // The command's qualified name is rebuilt from the namespace and the type info's
                // name, then the command's own metadata is fetched so that its commandName can be
                // stored.
                final QName name = QName.create(subsystemNamespace, ((IProjectUsualCommandTypeInfo) childInfo).name());
                projectUsualCommandsList.add(
                        this.metadataResolver.getRtMetadata(CommandRtMetadataPaths.commandPath(name),
                                IProjectUsualCommandRtMetadata.class, snapshot
                        )
                        .commandName()
                );
            } else if (subsystemChild.getPath()
                    .beginsWith(projectNavigationCommandSubsystemChildrenPath)) {
                // Same two-step lookup as for usual commands, but against navigation command
                // metadata; switchable commands below follow the same pattern.
                final QName name = QName.create(subsystemNamespace, ((IProjectNavigationCommandTypeInfo) childInfo).name());
                projectNavigationCommandsList.add(
                        this.metadataResolver.getRtMetadata(CommandRtMetadataPaths.commandPath(name),
                                IProjectNavigationCommandRtMetadata.class, snapshot
                        )
                        .commandName()
                );
            } else if (subsystemChild.getPath()
                    .beginsWith(projectSwitchableCommandSubsystemChildrenPath)) {
                final QName name = QName.create(subsystemNamespace, ((IProjectSwitchableCommandTypeInfo) childInfo).name());
                projectSwitchableCommandsList.add(
                        this.metadataResolver.getRtMetadata(CommandRtMetadataPaths.commandPath(name),
                                IProjectSwitchableCommandRtMetadata.class, snapshot
                        )
                        .commandName()
                );
            } else if (subsystemChild.getPath().beginsWith(clientFragmentsSubsystemChildrenPath)) {
                // A fragment contributes its fragmentNames value as a whole.
                fragmentsList.add(((IProjectFragmentTypeInfo) childInfo).fragmentNames());
            } else if (subsystemChild.getPath()
                    .beginsWith(clientStructuralTypesSubsystemChildrenPath)) {
                // Structural types are listed by their spec's default-language name.
                structuralTypesList.add(((IClientStructuralTypeInfo) childInfo).structuralType()
                        .getSpec()
                        .getQNames()
                        .getName(LangAlias.DEFAULT));
            } else if (subsystemChild.getPath()
                    .beginsWith(clientEventSubsystemChildren)) {
                // The event name is produced by serializing the event type by name, parsing that
                // back into a QName and keeping only the name part.
                eventsList.add(NamespaceUtils
                        .parseQName(((IGlobalClientEventTypeInfo) childInfo).eventType()
                                .serializeByName())
                        .getName());
            } else if (subsystemChild.getPath()
                    .beginsWith(commonModulesSubsystemChildrenPath)) {
                // Common modules, and service contracts in the next branch, are listed by their
                // type info's name.
                commonModulesList.add(((ICommonModuleTypeInfoRtMetadata) childInfo).name());
            } else if (subsystemChild.getPath().beginsWith(serviceContractSubsystemChildrenPath)) {
                serviceContractsList.add(((IServiceContractTypeInfoRtMetadata) childInfo).name());
            } else {
                // A child under none of the known folders aborts the build, with its serialized
                // path as the message.
                throw new IllegalArgumentException(subsystemChild.getPath().serializeToString());
            }
        }

        // Type contracts live outside the subsystem tree, so every contract node is read and the
        // last path segment is parsed as a qualified name; a node is kept only when that name's
        // namespace string equals subsystemNamespace, and only the name part is stored.
        final List<String> typeContractList =
                StreamSupport.stream(this.metadataResolver.getObjectsTree(ITypeContractRtMetadata.ROOT,
                        ITypeContractRtMetadata.class, snapshot))
                        .filter(node -> Objects.equals(NamespaceUtils.parseQName(node.getPath().getLastSegment()).getNamespace().asString(),
                                subsystemNamespace))
                        .map(node -> NamespaceUtils.parseQName(node.getPath().getLastSegment()).getName())
                        .collect(Collectors.toList());

        // Integration processes are filtered on the metadata's own namespace() rather than on the
        // path, and reduced to name-only references.
        final List<NamedReference> integrationProcessModels =
                StreamSupport.stream(this.metadataResolver
                        .getObjectsTree(IIntegrationProcessBaseRtMetadata.root(),
                                IIntegrationProcessBaseRtMetadata.class, snapshot))
                        .filter(node -> Objects.equals(node.getMetadata().namespace(), subsystemNamespace))
                        .map(RtMetadataNode::getMetadata)
                        .map(this::buildProcessModel)
                        .collect(Collectors.toList());

        // The arguments are positional. eventsList holds the global client event names
        // collected above.
        return new ApplicationContent(subsystemNamespace,
                componentsList,
                enumTypesList,
                ImmutableList.copyOf(localizedTypesList),
                referenceTypesList,
                entityRefList,
                integrationProcessModels,
                projectUsualCommandsList,
                projectNavigationCommandsList,
                projectSwitchableCommandsList,
                fragmentsList,
                structuralTypesList,
                eventsList,
                commonModulesList,
                typeContractList,
                serviceContractsList
        );
    }

    /**
     * Models a type contract as its full name, the default-language full names of every type
     * contractTypeResolver reports as required, and the two flags passed in from the spec.
     */
    private TypeRequirement buildTypeModel(final QName name,
                                           final RtMetadataSnapshot snapshot,
                                           final boolean isGlobal,
                                           final boolean hasService) {

        final List<String> names = StreamSupport.stream(this.contractTypeResolver.requiredTypes(name, snapshot))
                .map(t -> t.getSpec().getQNames().getFullNameInDefault())
                .collect(Collectors.toList());

        // The contract itself is named by getFullName, while the required types use their
        // default-language full names.
        return new TypeRequirement(name.getFullName(), names, isGlobal, hasService);
    }

    /**
     * Scans all type contract nodes for the one whose parsed last segment equals name and builds
     * its property list; findFirst().get() throws NoSuchElementException when no node matches.
     */
    private PropertyListModel buildTypeContractModel(final QName name, final RtMetadataSnapshot snapshot) {
        return StreamSupport.stream(this.metadataResolver.getObjectsTree(ITypeContractRtMetadata.ROOT,
                ITypeContractRtMetadata.class, snapshot))
                .filter(node -> Objects.equals(NamespaceUtils.parseQName(node.getPath().getLastSegment()), name))
                .map(node -> buildContractModel(name, node.getMetadata()))
                .findFirst()
                .get();
    }

    /**
     * Each property becomes a descriptor of its English name, Russian name, types and read-only
     * flag, in the order properties() yields them.
     */
    private PropertyListModel buildContractModel(final QName name,
                                                 final ITypeContractRtMetadata typeContractRtMetadata) {
        return new PropertyListModel(name.getFullName(), StreamSupport.stream(typeContractRtMetadata.properties())
                .map(propertyMetadata -> new PropertyListModel.PropertyDescriptor(
                        propertyMetadata.name().enName(),
                        propertyMetadata.name().ruName(),
                        propertyMetadata.types(),
                        propertyMetadata.readOnly()
                ))
                .toList()
        );
    }

    /**
     * Delegates to buildModelWithSpiModel and casts the result to BaseModel; a null result passes
     * through the cast as null.
     */
    @Override
    public BaseModel resolveModel(final QName name,
                                  final @Nullable String deviceLanguage,
                                  final @Nullable String adminLanguage,
                                  final RtMetadataSnapshot snapshot) {
        return (BaseModel) this.buildModelWithSpiModel(name, deviceLanguage, adminLanguage, snapshot);
    }

    private TypeModel buildModelWithSpiModel(final QName name,
                                              final @Nullable String deviceLanguage,
                                              final @Nullable String adminLanguage,
                                              final RtMetadataSnapshot snapshot) {
        // The SPI model is attached only when a model was built; a null model from an extension is
        // returned without one.
        final TypeModel model = this.buildModelBySpecKind(name, deviceLanguage, adminLanguage, snapshot);
        if (null != model) {
            model.setSpiModel(this.resolveSpecModel(name, snapshot));
        }
        return model;
    }

    private TypeModel buildModelBySpecKind(final QName name,
                                    final @Nullable String deviceLanguage,
                                    final @Nullable String adminLanguage,
                                    final RtMetadataSnapshot snapshot) {
        // The spec is looked up once here; resolveSpecModel repeats the lookup for the same name
        // afterwards.
        final G5TypeSpec spec = this.typeProvider.findSpec(name, TypeProviderFactory.defaultProvider(), snapshot);

        // The built-in kinds are tested inside each iteration, so enum, localized string and
        // contract specs return on the first pass, and extensions are asked through supports only
        // for other specs, in set order. With an empty extension set the loop body never runs and
        // the method goes straight to the throw.
        for (final UiModelSpiExtension uiModelSpiExtension : this.modelContributors) {
            if (spec instanceof EnumTypeSpec) {
                // Enum items are read from the client enum metadata at the path derived from the
                // name.
                return this.buildEnumModel(name, this.metadataResolver
                        .findRtMetadata(IClientEnumTypeInfo.getClientEnumMetadataPath(name),
                                IClientEnumTypeInfo.class, snapshot));
            } else if (spec instanceof LocalizedStringTypeSpec) {
                return this.buildLocalizedModel(name, deviceLanguage, adminLanguage, snapshot);
            } else if (spec instanceof ServiceContractTypeSpec) {
                // Service contracts are built from the type contract tree as a property list,
                // whereas plain type contracts become a TypeRequirement.
                return this.buildTypeContractModel(name, snapshot);
            } else if (spec instanceof TypeContractSpec) {
                final TypeContractSpec typeContractSpec = (TypeContractSpec) spec;
                // The global and service flags come from the spec itself.
                return this.buildTypeModel(name, snapshot, typeContractSpec.isGlobal(), typeContractSpec.hasService());
            } else if (uiModelSpiExtension.supports(spec)) {
                // The first supporting extension builds the model from the spec alone; the name
                // and languages are not passed on.
                return uiModelSpiExtension.createModel(spec, snapshot);
            }
        }

        // Reached when neither a branch nor an extension claims the spec; the message is the full
        // name.
        throw new IllegalArgumentException(name.getFullName());
    }

    /**
     * Chooses the SPI model by spec kind: client-side common modules get a spec-based model,
     * server-only common modules are refused, server service contracts get an empty model, and
     * every other type gets a spec-based model only when it is a CustomTypeSpec.
     */
    private SpiModel resolveSpecModel(final QName name, final RtMetadataSnapshot snapshot) {
        final G5TypeSpec spec = this.typeProvider.findSpec(name, TypeProviderFactory.defaultProvider(), snapshot);

        if (spec instanceof CommonModuleSpec) {
            // A module whose environment is anything other than SERVER counts as usable from the
            // client.
            if (((CommonModuleSpec) spec).environmentKind() != EnvironmentKind.SERVER) {
                return this.uiModelSpi.createSpiModel(spec, snapshot);
            }

            // This runs after buildModelBySpecKind has already built a model, so a server-only
            // common module still makes resolveModel throw.
            throw new IllegalArgumentException("Module " + name.getFullName() + " is unavailable");
        }

        // Only service contracts whose environment is SERVER take this shortcut; others fall
        // through to the custom-type test.
        if (spec instanceof ServiceContractTypeSpec
                && ((ServiceContractTypeSpec) spec).environmentKind() == EnvironmentKind.SERVER) {
            return this.uiModelSpi.emptySpiModel();
        }

        // isCustomType repeats the findSpec lookup, and getSpec looks the spec up a third time to
        // supply the spec handed to createSpiModel.
        return !this.isCustomType(name, snapshot)
                ? this.uiModelSpi.emptySpiModel()
                : this.uiModelSpi.createSpiModel(this.typeProvider.getSpec(name, TypeProviderFactory.defaultProvider(), snapshot), snapshot);
    }

    /**
     * Copies each enum item's name and presentation in the metadata's order and passes on the
     * default item index as reported, without range checks here.
     */
    private TypedItemList buildEnumModel(final QName name, final IClientEnumTypeInfo clientEnumTypeInfo) {
        final List<ItemListModel.ListItem> items = StreamSupport.stream(clientEnumTypeInfo.items())
                .map(item -> new ItemListModel.ListItem(item.name(), item.presentation()))
                .collect(Collectors.toList());

        return new TypedItemList(name.getFullName(), items, clientEnumTypeInfo.defaultItemIndex());
    }

    /**
     * Returns a bundle for the first preferred language that has strings for name. resolveLanguage
     * is called with indexes 0, 1, 2 and so on until it returns null; for example, if index 0
     * yields a language with no strings for this type and index 1 yields one that has them, the
     * second language wins, and langIndex 1 is passed on so that gap filling starts at index 2.
     */
    private BundleDescriptor buildLocalizedModel(final QName name,
                                                 final @Nullable String deviceLang,
                                                 final @Nullable String configLang,
                                                 final RtMetadataSnapshot snapshot) {
        ILocalizedStringsRtMetadata localizedRtMetadata;
        final IProjectInfoRtMetadata projectInfo =
                this.metadataResolver.findRtMetadata(IProjectInfoRtMetadata.PATH,
                        IProjectInfoRtMetadata.class, snapshot);

        // The device preference list always holds exactly one element, deviceLang itself, which
        // may be null.
        final List<String> deviceLangsPrefList = Arrays.asList(deviceLang);
        int langIndex = 0;
        LanguageCodeG5Enum langCode;
        while (null != (langCode = this.languageResolver.resolveLanguage(projectInfo.localizationLanguages(),
                projectInfo.defaultLanguage(),
                deviceLangsPrefList,
                configLang, langIndex))) {

            // A null result means this language has no strings for the type, and the loop moves on
            // to the next preference.
            localizedRtMetadata = this.findLocalizedStrings(name, snapshot, langCode);
            if (null != localizedRtMetadata) {
                final IDefaultLocalizationStringsRtMetadata defaultMetadata = this.findDefaultStrings(name, snapshot);
                // Both helpers receive the same langIndex, so strings and templates resume the
                // search for missing entries from the same preference position.
                final Map<String, String> strings = this.buildStrings(name, configLang, snapshot,
                        projectInfo, deviceLangsPrefList, langIndex,
                        localizedRtMetadata, defaultMetadata);
                final Map<String, LocalizationBundle.Template> templates = this.buildTemplates(name, configLang, snapshot,
                        projectInfo, deviceLangsPrefList, langIndex,
                        localizedRtMetadata, defaultMetadata);

                return new BundleDescriptor(name.getFullName(), strings, templates);
            }
            // The index advances only when the language had no strings for this type.
            langIndex++;
        }

        // When no preferred language has strings, the project's default language is used.
        localizedRtMetadata = findLocalizedStrings(name,
                snapshot, projectInfo.defaultLanguage());

        final IDefaultLocalizationStringsRtMetadata defaultLocalMetadata = this.findDefaultStrings(name, snapshot);

        // In this fallback the strings are returned as they are, with no gap filling, and
        // templates take their parameter counts from the default declarations.
        return new BundleDescriptor(name.getFullName(),
                localizedRtMetadata.strings(),
                toTemplateMap(localizedRtMetadata.templates(),
                        defaultLocalMetadata.templateNames()));
    }

    /**
     * Integration processes are exposed by name only.
     */
    private NamedReference buildProcessModel(final IIntegrationProcessBaseRtMetadata model) {
        return new NamedReference(model.name());
    }

    /**
     * True only when the default provider's spec for name is a CustomTypeSpec; a null spec gives
     * false.
     */
    private boolean isCustomType(final QName name, final RtMetadataSnapshot snapshot) {
        return this.typeProvider.findSpec(name, TypeProviderFactory.defaultProvider(), snapshot)
                instanceof CustomTypeSpec;
    }

    /**
     * Builds the full content for a root component: its own model, the models of all dependencies
     * collected from its spec, and per-subsystem catalogues of the grouped kinds. Direct kinds
     * (global events, components, common modules, type and service contracts) are resolved at once
     * and their subsystem namespaces added to domains; grouped kinds go through collectSpec, which
     * fills the maps below and the ns set.
     */
    @Override
    public ContentIndex resolveRootModel(final RtMetadataSnapshot snapshot,
                                         final QName name,
                                         final String deviceLanguage,
                                         final String adminUiLanguage) {

        final List<Namespace> domains = new ArrayList<>();
        final List<BaseModel> componentsList = new ArrayList<>();
        final List<BaseModel> globalEventsList = new ArrayList<>();
        final List<BaseModel> commonModulesList = new ArrayList<>();
        final List<BaseModel> typeContracts = new ArrayList<>();
        final List<BaseModel> serviceContracts = new ArrayList<>();

        // Per-kind maps keyed by subsystem namespace string; a namespace has an entry only in the
        // maps of kinds it contributed to.
        final HashMap<String, List<BaseModel>> enumTypesList = new HashMap<>();
        final HashMap<String, List<BaseModel>> localizedTypesList = new HashMap<>();
        final HashMap<String, List<BaseModel>> referenceTypesList = new HashMap<>();
        final HashMap<String, List<BaseModel>> structuralTypesList = new HashMap<>();
        final HashMap<String, List<BaseModel>> usualTypesList = new HashMap<>();
        final HashMap<String, List<BaseModel>> switchableTypesList = new HashMap<>();
        final HashMap<String, List<BaseModel>> fragmentsList = new HashMap<>();
        final HashMap<String, List<BaseModel>> navigationTypesList = new HashMap<>();

        final IUiComponentModelRtMetadata componentMetadata = this.metadataResolver
                .findRtMetadata(IUiComponentModelRtMetadata.pathForComponent(name), IUiComponentModelRtMetadata.class
                        , snapshot);
        // The component must exist as UI component metadata, which gives a named error before any
        // spec lookup.
        if (null == componentMetadata) {
            throw new IllegalArgumentException("There is no component with name " + name);
        }

        // getSpec is used for the root, while the loop below tests kinds on the collected
        // dependency specs.
        final G5TypeSpec rootSpec = this.typeProvider.getSpec(name, TypeProviderFactory.defaultProvider(), snapshot);

        // Every spec the root depends on; the loop below must recognise each one or it throws.
        final Set<G5TypeSpec> dependencies = this.dependencyResolver.collect(rootSpec, snapshot);

        // Subsystem namespaces seen among the grouped kinds; this set alone decides which
        // SubsystemTypes entries are produced.
        final Set<String> ns = new HashSet<>();

        // The root component's own model always comes first in componentsList, ahead of any
        // dependent components.
        componentsList.add(this.resolveModel(name, deviceLanguage, adminUiLanguage, snapshot));
        // The tests are ordered, so a spec matching several checks is handled by the first.
        // domains is a list, so a namespace shared by several direct dependencies appears once per
        // dependency.
        for (final G5TypeSpec dep : dependencies) {
            if (dep instanceof GlobalClientEventSpec) {
                final QName depName = dep.getQNames().inDefault();
                domains.add(Namespace.getSubsystemNamespace(depName.getNamespace()));
                // Global events bypass resolveModel: the registry builds the model, and
                // resolveSpecModelFor picks the SPI model from the spec kind alone.
                final GlobalClientEventModel model = this.globalEventSource.createModel(depName, snapshot);
                model.setSpiModel(this.resolveSpecModelFor(dep, snapshot));
                globalEventsList.add(model);
            } else if (dep instanceof ComponentTypeSpec) {
                // Component names are recovered by parsing serializeByName rather than from
                // getQNames.
                final QName depName = NamespaceUtils.parseQName(
                        ((ComponentTypeSpec) dep).serializeByName());
                domains.add(Namespace.getSubsystemNamespace(depName.getNamespace()));
                // Components, common modules and both contract kinds go through resolveModel,
                // which also attaches their SPI model.
                componentsList.add(this.resolveModel(depName, deviceLanguage, adminUiLanguage, snapshot));
            } else if (dep instanceof CommonModuleSpec) {
                final QName depName = dep.getQNames().inDefault();
                domains.add(Namespace.getSubsystemNamespace(depName.getNamespace()));
                commonModulesList.add(this.resolveModel(depName, deviceLanguage, adminUiLanguage, snapshot));
            } else if (dep instanceof EntityRef) {
                // This kind and those below are grouped per subsystem via collectSpec instead of
                // being added to domains.
                this.collectSpec(dep, referenceTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof EnumTypeSpec) {
                this.collectSpec(dep, enumTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof LocalizedStringTypeSpec) {
                this.collectSpec(dep, localizedTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof IG5StructuralType) {
                this.collectSpec(dep, structuralTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof ProjectUsualCommandSpec) {
                this.collectSpec(dep, usualTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof ProjectFragmentSpec) {
                this.collectSpec(dep, fragmentsList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof ProjectNavigationCommandSpec) {
                this.collectSpec(dep, navigationTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof ProjectSwitchableCommandSpec) {
                this.collectSpec(dep, switchableTypesList, ns, deviceLanguage, adminUiLanguage, snapshot);
            } else if (dep instanceof TypeContractSpec) {
                final QName depName = dep.getQNames().inDefault();
                domains.add(Namespace.getSubsystemNamespace(depName.getNamespace()));
                typeContracts.add(this.resolveModel(depName, deviceLanguage, adminUiLanguage, snapshot));
            } else if (dep instanceof ServiceContractTypeSpec) {
                final QName depName = dep.getQNames().inDefault();
                domains.add(Namespace.getSubsystemNamespace(depName.getNamespace()));
                serviceContracts.add(this.resolveModel(depName, deviceLanguage, adminUiLanguage, snapshot));
            } else {
                // An unrecognised dependency kind aborts the build, reporting the spec's
                // default-language signature.
                throw new IllegalStateException(dep.getSignature(LangAlias.DEFAULT));
            }
        }

        // The builder takes only the direct-kind lists; the grouped kinds are attached as
        // SubsystemTypes.
        final ContentIndex.ContentIndexBuilder contentData = new ContentIndex.ContentIndexBuilder(domains, componentsList,
                commonModulesList, globalEventsList, serviceContracts, typeContracts);

        final List<SubsystemTypes> subsystems = new ArrayList<>();
        // One SubsystemTypes per namespace in ns, in the HashSet's iteration order; a kind with
        // nothing for a namespace gets an empty list, so every catalog has all eight lists.
        for (final String namespace : ns) {
            final List<BaseModel> enumTypes = this.listOrEmpty(namespace, enumTypesList);
            final List<BaseModel> localizedTypes = this.listOrEmpty(namespace, localizedTypesList);
            final List<BaseModel> referenceTypes = this.listOrEmpty(namespace, referenceTypesList);
            final List<BaseModel> structuralTypes = this.listOrEmpty(namespace, structuralTypesList);
            final List<BaseModel> usualTypes = this.listOrEmpty(namespace, usualTypesList);
            final List<BaseModel> navigationTypes = this.listOrEmpty(namespace, navigationTypesList);
            final List<BaseModel> fragments = this.listOrEmpty(namespace, fragmentsList);
            final List<BaseModel> switchableTypes = this.listOrEmpty(namespace, switchableTypesList);

            // TypeCatalog arguments are positional, and their order differs from the order of the
            // local variables above.
            final SubsystemTypes.TypeCatalog catalog = new SubsystemTypes.TypeCatalog(
                    enumTypes,
                    referenceTypes,
                    structuralTypes,
                    fragments,
                    switchableTypes,
                    usualTypes,
                    navigationTypes,
                    localizedTypes
            );

            subsystems.add(new SubsystemTypes(namespace, catalog));
        }

        return new ContentIndex(contentData, subsystems);
    }

    /**
     * Adapts a spec to collectByNamespace, passing the language arguments through unchanged.
     */
    protected void collectSpec(final G5TypeSpec spec,
                               final Map<String, List<BaseModel>> map,
                               final Set<String> subsystems,
                               final String language,
                               final String adminLanguage,
                               final RtMetadataSnapshot snapshot) {
        // The English qualified name is used both for grouping and for the model lookup, whereas
        // the directly resolved kinds in resolveRootModel use default-language names.
        this.collectByNamespace(spec.getQNames().en(), map, subsystems, language, adminLanguage, snapshot);
    }

    /**
     * A missing namespace yields a fresh empty list that is not stored in data, so adding to it
     * leaves the map unchanged.
     */
    protected List<BaseModel> listOrEmpty(final String namespace, final Map<String, List<BaseModel>> data) {
        return data.getOrDefault(namespace, new ArrayList<>());
    }

    /**
     * Resolves the model for name and appends it to the list for its subsystem namespace, creating
     * that list on first use; for example, two enums of one subsystem produce one map key whose
     * list holds both models, in the order the dependencies were visited.
     */
    protected void collectByNamespace(final QName name,
                                      final Map<String, List<BaseModel>> map,
                                      final Set<String> subsystems,
                                      final String language,
                                      final String adminUiLanguage,
                                      final RtMetadataSnapshot snapshot) {
        // Grouping is by subsystem namespace, derived from the type's namespace. The same string
        // is recorded in subsystems, so every group key also appears there.
        final Namespace subsystemName = Namespace.getSubsystemNamespace(name.getNamespace());
        // The namespace is recorded before the model is resolved.
        subsystems.add(subsystemName.asString());
        final BaseModel model = this.resolveModel(name, language, adminUiLanguage, snapshot);
        if (!map.containsKey(subsystemName.asString())) {
            map.put(subsystemName.asString(), new LinkedList<>());
        }

        map.get(subsystemName.asString()).add(model);
    }

    /**
     * Custom types get a spec-based SPI model and every other spec an empty one; unlike
     * resolveSpecModel, this takes the spec directly and applies no environment checks.
     */
    protected SpiModel resolveSpecModelFor(final G5TypeSpec spec, final RtMetadataSnapshot snapshot) {
        return spec instanceof CustomTypeSpec
                ? this.uiModelSpi.createSpiModel(spec, snapshot)
                : this.uiModelSpi.emptySpiModel();
    }

    /**
     * Returns the templates of the chosen language, completed from later languages. Only the
     * counts of localized templates and declared template names are compared; when they match,
     * every localized template is converted as is by toTemplateMap.
     */
    private Map<String, LocalizationBundle.Template> buildTemplates(
            final QName name,
            final String configLang,
            final RtMetadataSnapshot snapshot,
            final IProjectInfoRtMetadata projectInfo,
            final List<String> deviceLangsPrefList,
            final int langIndex,
            final ILocalizedStringsRtMetadata localizedStringsRtMetadata,
            final IDefaultLocalizationStringsRtMetadata defaultLocalMetadata) {
        final Map<String, LocalizationBundle.Template> templates;

        if (localizedStringsRtMetadata.templates().size() != defaultLocalMetadata.templateNames().size()) {
            // When the counts differ, each declared template name is looked up first in the chosen
            // language and then in the languages at langIndex+1, langIndex+2 and so on, until one
            // has it or resolveLanguage returns null; templates found nowhere are left out.
            templates = new HashMap<>();

            for (final IDefaultLocalizationStringsRtMetadata.ILocalizedTemplate template : defaultLocalMetadata.templateNames()) {
                final String templateName = template.name();
                if (localizedStringsRtMetadata.templates().containsKey(templateName)) {
                    // The parameter count always comes from the default declaration, whichever
                    // language supplies the text.
                    templates.put(templateName, new LocalizationBundle.Template(localizedStringsRtMetadata.templates()
                            .get(templateName), template.paramNumber()));
                } else {
                    // look the missing template up in the next preferred languages
                    int forwardCounter = 1;
                    LanguageCodeG5Enum langCode;
                    // Apart from finding the template, the only exit is resolveLanguage returning
                    // null, so the search is bounded by the preference indexes it resolves.
                    while (null != (langCode = this.languageResolver.resolveLanguage(projectInfo.localizationLanguages(),
                            projectInfo.defaultLanguage(),
                            deviceLangsPrefList,
                            configLang,
                            langIndex + forwardCounter))) {

                        // A language with no metadata for this type is skipped without ending the
                        // search; for example, with langIndex 0, index 1 may resolve to a language
                        // with no metadata and index 2 to one holding the template, and the
                        // template is then taken from index 2.
                        final ILocalizedStringsRtMetadata forwardMetadata = this.findLocalizedStrings(name, snapshot,
                                langCode);
                        if (null != forwardMetadata) {
                            if (forwardMetadata.templates().containsKey(templateName)) {
                                templates.put(templateName,
                                        new LocalizationBundle.Template(forwardMetadata.templates().get(templateName),
                                                template.paramNumber()));
                                break;
                            }
                        }
                        forwardCounter += 1;
                    }
                }
            }
        } else {
            templates = toTemplateMap(localizedStringsRtMetadata.templates()
                    , defaultLocalMetadata.templateNames());
        }

        return templates;
    }

    /**
     * Mirrors buildTemplates for plain strings: when the counts are equal, the chosen language's
     * map itself is returned rather than a copy; otherwise each declared string name is filled
     * from the chosen language or from the first later language that has it.
     */
    private Map<String, String> buildStrings(
            final QName name,
            final String configLang,
            final RtMetadataSnapshot snapshot,
            final IProjectInfoRtMetadata projectInfo,
            final List<String> deviceLangsPrefList,
            final int langIndex,
            final ILocalizedStringsRtMetadata localizedStringsRtMetadata,
            final IDefaultLocalizationStringsRtMetadata defaultLocalMetadata) {
        final Map<String, String> strings;

        if (localizedStringsRtMetadata.strings().size() != defaultLocalMetadata.stringNames().size()) {
            // Names found in no language are simply absent from this map.
            strings = new HashMap<>();

            for (final String stringName : defaultLocalMetadata.stringNames()) {
                if (localizedStringsRtMetadata.strings().containsKey(stringName)) {
                    strings.put(stringName, localizedStringsRtMetadata.strings().get(stringName));
                } else {
                    // look the missing string up in the next preferred languages
                    int forwardCounter = 1;
                    LanguageCodeG5Enum langCode;
                    while (null != (langCode = this.languageResolver.resolveLanguage(projectInfo.localizationLanguages(),
                            projectInfo.defaultLanguage(),
                            deviceLangsPrefList,
                            configLang,
                            langIndex + forwardCounter))) {
                        final ILocalizedStringsRtMetadata forwardMetadata = this.findLocalizedStrings(name, snapshot,
                                langCode);
                        if (null != forwardMetadata) {
                            if (forwardMetadata.strings().containsKey(stringName)) {
                                strings.put(stringName, forwardMetadata.strings().get(stringName));
                                break;
                            }
                        }
                        forwardCounter += 1;
                    }
                }
            }
        } else {
            // This branch hands back the map returned by strings() directly.
            strings = localizedStringsRtMetadata.strings();
        }

        return strings;
    }

    /**
     * Default declarations for name: the string names and template names, with template parameter
     * counts, that the other methods compare against.
     */
    private IDefaultLocalizationStringsRtMetadata findDefaultStrings(final QName name,
                                                                     final RtMetadataSnapshot snapshot) {
        return this.metadataResolver.findRtMetadata(
                IDefaultLocalizationStringsRtMetadata.getMetadataDefaultPath(name),
                IDefaultLocalizationStringsRtMetadata.class, snapshot);
    }

    /**
     * Strings for name in one language, or null when that language has none; callers treat null as
     * a signal to try the next language.
     */
    private ILocalizedStringsRtMetadata findLocalizedStrings(
            final QName name,
            final RtMetadataSnapshot snapshot,
            final LanguageCodeG5Enum languageCode) {
        return this.metadataResolver.findRtMetadata(
                ILocalizedStringsRtMetadata.getMetadataPath(languageCode, name),
                ILocalizedStringsRtMetadata.class, snapshot);
    }

    /**
     * Pairs each localized template text with its parameter count, looked up by name in the
     * declarations; a template with no declaration gets 0. For example, texts {a: x, b: y} with
     * declarations {a: 2} give a as (x, 2) and b as (y, 0), and templates that are declared but
     * not localized are not added.
     */
    private static Map<String, LocalizationBundle.Template> toTemplateMap(final Map<String, String> strings,
                                                                          final Set<IDefaultLocalizationStringsRtMetadata.ILocalizedTemplate> paramNumberSet) {
        // toMap rejects duplicate keys, so two declarations with the same name throw
        // IllegalStateException.
        final Map<String, Integer> paramNumberMap = StreamSupport.stream(paramNumberSet)
                .collect(Collectors.toMap(IDefaultLocalizationStringsRtMetadata.ILocalizedTemplate::name,
                        IDefaultLocalizationStringsRtMetadata.ILocalizedTemplate::paramNumber));

        return StreamSupport.stream(strings.entrySet())
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> {
                    // getOrDefault supplies 0 for templates that have no declared parameter count.
                    final Integer paramNumberEntry = paramNumberMap
                            .getOrDefault(entry.getKey(), 0);
                    return new LocalizationBundle.Template(entry.getValue(), paramNumberEntry);
                }));
    }
}
