// Stand-in of the platform: a node of the runtime metadata tree.
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public final class RtMetadataNode<T extends IRtMetadata> {

    private final RtMetadataPath path;
    private final T metadata;

    public RtMetadataNode(RtMetadataPath path, T metadata) {
        this.path = path;
        this.metadata = metadata;
    }

    public RtMetadataPath getPath() {
        return path;
    }

    public T getMetadata() {
        return metadata;
    }
}
