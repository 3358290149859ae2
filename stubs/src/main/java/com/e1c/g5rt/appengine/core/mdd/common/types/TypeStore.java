// Stand-in of the platform: the namespaces of a snapshot.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.utils.Namespace;

import java.util.Collection;

public class TypeStore {

    public Types forSnapshot(RtMetadataSnapshot snapshot) {
        return snapshot::namespaces;
    }

    public interface Types {
        Collection<Namespace> getNamespaces();
    }
}
