// Stand-in of the platform: reads the metadata tree of a snapshot.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataNode;

import java.util.Collection;

public interface IRtMetadataResolver {

    /**
     * The nodes strictly under a path whose metadata is of the class asked, in the snapshot's order.
     */
    <T extends IRtMetadata> Collection<RtMetadataNode<T>> getObjectsTree(RtMetadataPath path, Class<T> type,
                                                                     RtMetadataSnapshot snapshot);

    /**
     * The metadata at a path if it is of the class asked, or null.
     */
    <T extends IRtMetadata> T findRtMetadata(RtMetadataPath path, Class<T> type, RtMetadataSnapshot snapshot);

    /**
     * As findRtMetadata, failing where there is none.
     */
    <T extends IRtMetadata> T getRtMetadata(RtMetadataPath path, Class<T> type, RtMetadataSnapshot snapshot);
}
