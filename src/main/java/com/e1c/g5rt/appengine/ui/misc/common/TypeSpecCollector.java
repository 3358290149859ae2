/*
 * Gathers the set of type specs that a given spec depends on for UI models, walking recursively
 * through SPI extensions, module owners and component content types. A shared set of visited
 * default qualified names stops revisits and cycles, and types in std or sys namespaces are
 * skipped. Each spec is first offered to every extension that supports it, with the collector
 * passed in as the callback. The combined set is then filtered and expanded by expandSpecs, which
 * may call collect again.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import com.e1c.g5rt.appengine.core.entity.common.ReferenceEntityType;
import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProviderFactory;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentType;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentTypeKey;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelContext;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelProvider;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpiExtension;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.NamespaceUtils;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.xbsl.api.IBslModuleType;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class TypeSpecCollector implements UiModelProvider, UiModelSpiExtension.Callback {

    private final UiModelContext context;
    private final Set<UiModelSpiExtension> spiExtensions;
    private final TypeProvider typeProvider;

    @Inject
    public TypeSpecCollector(Set<UiModelSpiExtension> spiExtensions,
                             UiModelContext context,
                             TypeProvider typeProvider) {
        this.spiExtensions = spiExtensions;
        this.context = context;
        this.typeProvider = typeProvider;
    }

    /**
     * Starts a fresh traversal with an empty visited set, so specs seen in earlier calls are
     * collected again.
     */
    public Set<G5TypeSpec> collect(G5TypeSpec spec, RtMetadataSnapshot snapshot) {
        return collect(spec, new HashSet<>(), snapshot);
    }

    public Set<G5TypeSpec> collect(G5TypeSpec spec, Set<QName> collected, RtMetadataSnapshot snapshot) {
        Set<G5TypeSpec> result = new HashSet<>();

        // A spec already visited in this traversal yields an empty set, which ends recursion
        // through cyclic references.
        if (collected.contains(spec.getQNames().inDefault())) {
            return result;
        }

        // types from the std and sys namespaces are not collected
        if (!NamespaceUtils.isNestedInStd(spec.getQNames().inDefault().getNamespace())
                && !NamespaceUtils.isNestedInSys(spec.getQNames().inDefault().getNamespace())) {

            // The spec is marked before the extensions run, so an extension that calls back into
            // collect for this same spec gets an empty set instead of recursing.
            collected.add(spec.getQNames().inDefault());

            result.add(spec);
            for (UiModelSpiExtension extension : spiExtensions) {
                if (extension.supports(spec)) {
                    result.addAll(extension.collectTypes(spec, collected, snapshot, this));
                }
            }

            // The expanded set is returned, not result itself: expandSpecs keeps only plain data
            // types, so a UiComponentType spec, for example, is replaced by whatever its content
            // type collects.
            return expandSpecs(result, collected, snapshot);
        }

        return result;
    }

    private G5TypeSpec loadSpec(QName qName, RtMetadataSnapshot snapshot) {
        return typeProvider.getSpec(qName, TypeProviderFactory.defaultProvider(), snapshot);
    }

    /**
     * Module types contribute their owner's collected specs, UI component types their content
     * type's collected specs, and other non-reference data types themselves; reference entity
     * types and all other specs are dropped.
     */
    private Set<G5TypeSpec> expandSpecs(Set<G5TypeSpec> specs, Set<QName> collected, RtMetadataSnapshot snapshot) {
        Set<G5TypeSpec> result = new HashSet<>();

        for (G5TypeSpec type : specs) {
            if (type instanceof IBslModuleType) {
                // The owner spec is loaded with the default provider.
                G5TypeSpec ownerSpec = loadSpec(
                        ((IBslModuleType) type)
                                .getOwnerName()
                                .tryGetQNames()
                                .inDefault(),
                        snapshot
                );
                result.addAll(collect(ownerSpec, collected, snapshot));
            } else if (type instanceof DataType && !(type instanceof ReferenceEntityType)){
                if (type instanceof UiComponentType) {
                    G5TypeSpec contentSpec = (G5TypeSpec) ((UiComponentType) type).getParameters()
                            .get(UiComponentTypeKey.CONTENT_TYPE);
                    result.addAll(collect(contentSpec, collected, snapshot));
                } else {
                    result.add(type);
                }
            }
        }

        return result;
    }


    @Override
    public UiModelContext getContext() {
        return context;
    }

}
