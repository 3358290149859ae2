// Stand-in of the platform: how a type provider finds specs; the default one reads the snapshot's
// specs by their default names.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;

public interface TypeProviderFactory {

    G5TypeSpec find(QName name, RtMetadataSnapshot snapshot);

    static TypeProviderFactory defaultProvider() {
        return (name, snapshot) -> snapshot.specs().get(name);
    }
}
