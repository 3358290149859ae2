// Stand-in of the platform: an extension that builds the models of some spec kinds and collects
// the types they use.
package com.e1c.g5rt.appengine.core.ui.model.common.spi;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.model.common.model.TypeModel;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;

import java.util.Set;

public interface UiModelSpiExtension {

    boolean supports(G5TypeSpec spec);

    TypeModel createModel(G5TypeSpec spec, RtMetadataSnapshot snapshot);

    /**
     * The types that a spec uses, each collected through the callback.
     */
    Set<G5TypeSpec> collectTypes(G5TypeSpec spec, Set<QName> collected, RtMetadataSnapshot snapshot,
                                 Callback callback);

    interface Callback {
        Set<G5TypeSpec> collect(G5TypeSpec spec, Set<QName> collected, RtMetadataSnapshot snapshot);
    }
}
