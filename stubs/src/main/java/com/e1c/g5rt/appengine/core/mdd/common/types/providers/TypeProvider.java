// Stand-in of the platform: finds type specs by name.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;

import java.util.NoSuchElementException;

public class TypeProvider {

    /**
     * The spec of a name, or null.
     */
    public G5TypeSpec findSpec(QName name, TypeProviderFactory provider, RtMetadataSnapshot snapshot) {
        return provider.find(name, snapshot);
    }

    /**
     * The spec of a name, failing where there is none.
     */
    public G5TypeSpec getSpec(QName name, TypeProviderFactory provider, RtMetadataSnapshot snapshot) {
        G5TypeSpec spec = findSpec(name, provider, snapshot);
        if (spec == null) {
            throw new NoSuchElementException("No type " + name);
        }
        return spec;
    }
}
