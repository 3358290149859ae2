/*
 * Builds a subsystem's type catalog by loading every runtime metadata node under the subsystem
 * root and sorting each node by path prefix into one of eight model lists. For each classified
 * node it derives a qualified name and asks the injected ModelProvider to resolve the model,
 * passing the language codes and snapshot through unchanged. Several known folders are skipped
 * without producing a model, and a node under no known folder aborts the build. The lists are
 * created per call, so separate builds share no state.
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.commonmodule.common.rtmetadata.ICommonModuleTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.commons.di.ClientUiQualifier;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.IServiceContractTypeInfoRtMetadata;
import com.e1c.g5rt.appengine.core.contracts.common.rtmetadata.ITypeContractRtMetadata;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataNode;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientEnumTypeInfo;
import com.e1c.g5rt.appengine.core.ui.common.rtmetadata.IClientStructuralTypeInfo;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.appengine.localization.common.rtmetadata.IDefaultLocalizationStringsRtMetadata;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectFragmentTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectNavigationCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectSwitchableCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo.IProjectUsualCommandTypeInfo;
import com.e1c.g5rt.appengine.ui.entity.common.rtmetadata.IClientReferenceTypeInfo;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.rtmetadata.IGlobalClientEventTypeInfo;
import com.e1c.g5rt.appengine.ui.misc.common.ModelBuilder;
import com.e1c.g5rt.appengine.ui.misc.common.ModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.model.SubsystemTypes;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.QName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@ClientUiQualifier
public final class DefaultModelBuilder implements ModelBuilder {

    /**
     * Resolves each model by qualified name; it is bound under ClientUiQualifier, which
     * CommonBindingsModule maps to UiModelBuilder.
     */
    private final ModelProvider modelProvider;
    /**
     * Supplies the metadata object tree under the subsystem root.
     */
    private final IRtMetadataResolver resolver;

    @Inject
    public DefaultModelBuilder(@ClientUiQualifier ModelProvider modelProvider, IRtMetadataResolver resolver) {
        this.modelProvider = modelProvider;
        this.resolver = resolver;
    }

    @Override
    public SubsystemTypes buildModel(Namespace namespace,
                                     @Nullable String mainUILanguageCode,
                                     @Nullable String dataLanguageCode,
                                     RtMetadataSnapshot snapshot) {
        // The namespace's string form serves both as the key for every metadata folder path and as
        // the namespace of names built from node names.
        SubsystemTypes.TypeCatalog catalog = collectModelParts(namespace.toString(),
                mainUILanguageCode, dataLanguageCode, snapshot);

        // The catalog is paired with the same namespace string that was used to look it up.
        return new SubsystemTypes(
                namespace.toString(),
                catalog
        );
    }


    private SubsystemTypes.TypeCatalog collectModelParts(
            String subsystemNamespace, String mainUILanguageCode, @Nullable String dataLanguageCode,
            RtMetadataSnapshot snapshot) {
        // Every node returned here must fall under one of the folder paths below, or the loop
        // throws.
        Collection<RtMetadataNode<IRtMetadata>> nodes = resolver.getObjectsTree(
                ComponentRtMetadataPaths.subsystemRoot(subsystemNamespace), IRtMetadata.class, snapshot);

        // One list per catalog section; each BaseModel comes from modelProvider.resolveModel.
        List<BaseModel> enums = new ArrayList<>();
        List<BaseModel> localization = new ArrayList<>();
        List<BaseModel> references = new ArrayList<>();
        List<BaseModel> structuralTypes = new ArrayList<>();
        List<BaseModel> usualCommands = new ArrayList<>();
        List<BaseModel> switchableCommands = new ArrayList<>();
        List<BaseModel> navigationCommands = new ArrayList<>();
        List<BaseModel> fragments = new ArrayList<>();

        RtMetadataPath components = ComponentRtMetadataPaths.componentsFolder(subsystemNamespace);
        RtMetadataPath globalEvents = IGlobalClientEventTypeInfo.subsystemPath(subsystemNamespace);
        RtMetadataPath commonModules = ICommonModuleTypeInfoRtMetadata
                .getCommonModulesMetadataFolderPath(subsystemNamespace);
        RtMetadataPath enumValues = IClientEnumTypeInfo
                .getClientEnumsMetadataFolderPath(subsystemNamespace);
        RtMetadataPath localizationStrings = IDefaultLocalizationStringsRtMetadata
                .getMetadataFolderPathWithDefault(subsystemNamespace);
        RtMetadataPath allReferences = IClientReferenceTypeInfo
                .getClientReferencesMetadataFolderPath(subsystemNamespace);
        RtMetadataPath structuralTypesPath = IClientStructuralTypeInfo.subsystemPath(subsystemNamespace);
        RtMetadataPath usualCommandsPath = IProjectUsualCommandTypeInfo.pathForSubsystem(subsystemNamespace);
        RtMetadataPath switchableCommandsPath = IProjectSwitchableCommandTypeInfo.pathForSubsystem(subsystemNamespace);
        RtMetadataPath navigationCommandsPath = IProjectNavigationCommandTypeInfo.pathForSubsystem(subsystemNamespace);
        RtMetadataPath fragmentsPath = IProjectFragmentTypeInfo.pathForSubsystem(subsystemNamespace);
        RtMetadataPath contracts = IServiceContractTypeInfoRtMetadata.subsystemPath(subsystemNamespace);
        // Unlike the other paths, this one is a fixed root rather than being derived from the
        // subsystem namespace.
        RtMetadataPath typeContractsPath = ITypeContractRtMetadata.ROOT;

        // Holds the element names already resolved for localization strings, so a name reached
        // through more than one node produces a single model.
        Set<String> localizedKeys = new HashSet<>();

        // Branches are tested in order and the first matching prefix wins, so a path under two of
        // these folders lands in the earlier branch.
        for (RtMetadataNode<IRtMetadata> n : nodes) {
            if (n.getPath().beginsWith(enumValues)) {

                // Assumes every node under the enums folder carries IClientEnumTypeInfo; any other
                // metadata type makes the cast throw ClassCastException.
                IClientEnumTypeInfo typeInfo = (IClientEnumTypeInfo) n.getMetadata();
                // The name is qualified by the subsystem namespace, so an enum named Color in
                // namespace ns resolves as QName(ns, Color).
                QName qName = new QName(subsystemNamespace, typeInfo.name());
                enums.add(modelProvider.resolveModel(
                        qName,
                        mainUILanguageCode,
                        dataLanguageCode,
                        snapshot
                ));

            } else if (n.getPath().beginsWith(localizationStrings)) {

                // The element name comes from the node path alone, not from its metadata, so
                // different nodes can share it.
                String elementName = IDefaultLocalizationStringsRtMetadata.getElementNameFrom(n.getPath());

                // Set.add returns false for a repeat: if two nodes both yield element name
                // Greeting, the first resolves QName(namespace, Greeting) and the second is
                // skipped.
                if (localizedKeys.add(elementName)) {
                    QName qName = new QName(subsystemNamespace, elementName);

                    localization.add(modelProvider.resolveModel(
                            qName,
                            mainUILanguageCode,
                            dataLanguageCode,
                            snapshot
                    ));
                }

            } else if (n.getPath().beginsWith(structuralTypesPath)) {
                IClientStructuralTypeInfo typeInfo = (IClientStructuralTypeInfo) n.getMetadata();

                // The qualified name comes from the structural type's own spec rather than being
                // built from the subsystem namespace.
                QName qName = typeInfo.structuralType().getSpec().getQNames().inDefault();

                structuralTypes.add(modelProvider.resolveModel(
                        qName,
                        mainUILanguageCode,
                        dataLanguageCode,
                        snapshot
                ));
            } else if (n.getPath().beginsWith(allReferences)) {
                // Assumes metadata under the references folder is IClientReferenceTypeInfo;
                // otherwise the cast throws.
                IClientReferenceTypeInfo referenceTypeInfo = (IClientReferenceTypeInfo) n.getMetadata();
                G5TypeSpec typeSpec = referenceTypeInfo.getType();
                // Only EntityRef types become reference models; reference nodes with any other
                // type are skipped without error.
                if (typeSpec instanceof EntityRef) {
                    references.add(modelProvider.resolveModel(
                            typeSpec.getQNames().inDefault(),
                            mainUILanguageCode,
                            dataLanguageCode,
                            snapshot
                    ));
                }
            } else if (n.getPath().beginsWith(usualCommandsPath)) {
                IProjectUsualCommandTypeInfo typeInfo = (IProjectUsualCommandTypeInfo) n.getMetadata();

                // Command names, like enum names, are qualified with the subsystem namespace.
                QName qName = new QName(subsystemNamespace, typeInfo.name());

                usualCommands.add(modelProvider.resolveModel(
                        qName,
                        mainUILanguageCode,
                        dataLanguageCode,
                        snapshot
                ));
            } else if (n.getPath().beginsWith(switchableCommandsPath)) {
                IProjectSwitchableCommandTypeInfo typeInfo = (IProjectSwitchableCommandTypeInfo) n.getMetadata();

                QName qName = new QName(subsystemNamespace, typeInfo.name());

                switchableCommands.add(modelProvider.resolveModel(
                        qName,
                        mainUILanguageCode,
                        dataLanguageCode,
                        snapshot
                ));
            } else if (n.getPath().beginsWith(navigationCommandsPath)) {
                IProjectNavigationCommandTypeInfo typeInfo = (IProjectNavigationCommandTypeInfo) n.getMetadata();

                QName qName = new QName(subsystemNamespace, typeInfo.name());

                navigationCommands.add(modelProvider.resolveModel(
                        qName,
                        mainUILanguageCode,
                        dataLanguageCode,
                        snapshot
                ));
            } else if (n.getPath().beginsWith(fragmentsPath)) {
                IProjectFragmentTypeInfo typeInfo = (IProjectFragmentTypeInfo) n.getMetadata();

                // Fragments use the default name from their own fragmentNames, not a name built
                // from the subsystem namespace.
                fragments.add(modelProvider.resolveModel(
                        typeInfo.fragmentNames().inDefault(),
                        mainUILanguageCode,
                        dataLanguageCode,
                        snapshot
                ));
            } else if (n.getPath().beginsWith(components)
                    || n.getPath().beginsWith(globalEvents)
                    || n.getPath().beginsWith(commonModules)
                    || n.getPath().beginsWith(contracts)
                    || n.getPath().beginsWith(typeContractsPath)) {
                // known paths that contribute no model
            } else {
                // Any node outside all the listed folders aborts the whole build with the node
                // path as the message, so a new kind of metadata under the subsystem root needs
                // its own branch here, either producing a model or listed among the skipped paths.
                throw new IllegalStateException(n.getPath().toString());
            }
        }

        // All eight arguments are List<BaseModel> and positional, so a swap still compiles; the
        // order here differs from the order in which the lists are declared above, so keep each
        // list matched to its constructor parameter.
        return new SubsystemTypes.TypeCatalog(
                enums,
                references,
                structuralTypes,
                fragments,
                switchableCommands,
                usualCommands,
                navigationCommands,
                localization
        );
    }

}
