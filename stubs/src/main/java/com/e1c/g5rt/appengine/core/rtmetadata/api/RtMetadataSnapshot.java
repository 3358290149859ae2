// Stand-in of the platform: one snapshot of the runtime metadata, filled in code by its caller:
// the metadata tree, the type specs, the subsystem namespaces and the types implementing each
// type contract.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.QName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtMetadataSnapshot {

    private final Map<RtMetadataPath, IRtMetadata> tree = new LinkedHashMap<>();
    private final Map<QName, G5TypeSpec> specs = new LinkedHashMap<>();
    private final List<Namespace> namespaces = new ArrayList<>();
    private final Map<QName, List<IG5Type>> implementations = new LinkedHashMap<>();

    public RtMetadataSnapshot put(RtMetadataPath path, IRtMetadata metadata) {
        tree.put(path, metadata);
        return this;
    }

    /**
     * Adds specs under their default names.
     */
    public RtMetadataSnapshot add(G5TypeSpec... added) {
        for (G5TypeSpec spec : added) {
            specs.put(spec.getQNames().inDefault(), spec);
        }
        return this;
    }

    public RtMetadataSnapshot addNamespace(String namespace) {
        namespaces.add(new Namespace(namespace));
        return this;
    }

    public RtMetadataSnapshot implement(QName contract, IG5Type type) {
        implementations.computeIfAbsent(contract, c -> new ArrayList<>()).add(type);
        return this;
    }

    public Map<RtMetadataPath, IRtMetadata> tree() {
        return tree;
    }

    public Map<QName, G5TypeSpec> specs() {
        return specs;
    }

    public List<Namespace> namespaces() {
        return namespaces;
    }

    public List<IG5Type> implementationsOf(QName contract) {
        return implementations.getOrDefault(contract, List.of());
    }
}
