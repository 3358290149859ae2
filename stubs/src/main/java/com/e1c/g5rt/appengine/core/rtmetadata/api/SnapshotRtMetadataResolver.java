// Stand-in of the platform: the metadata resolver over the tree that a snapshot holds.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class SnapshotRtMetadataResolver implements IRtMetadataResolver {

    @Override
    public <T extends IRtMetadata> Collection<RtMetadataNode<T>> getObjectsTree(RtMetadataPath path, Class<T> type,
                                                                            RtMetadataSnapshot snapshot) {
        List<RtMetadataNode<T>> nodes = new ArrayList<>();
        for (Map.Entry<RtMetadataPath, IRtMetadata> entry : snapshot.tree().entrySet()) {
            if (entry.getKey().beginsWith(path) && !entry.getKey().equals(path) && type.isInstance(entry.getValue())) {
                nodes.add(new RtMetadataNode<>(entry.getKey(), type.cast(entry.getValue())));
            }
        }
        return nodes;
    }

    @Override
    public <T extends IRtMetadata> T findRtMetadata(RtMetadataPath path, Class<T> type, RtMetadataSnapshot snapshot) {
        IRtMetadata metadata = snapshot.tree().get(path);
        return type.isInstance(metadata) ? type.cast(metadata) : null;
    }

    @Override
    public <T extends IRtMetadata> T getRtMetadata(RtMetadataPath path, Class<T> type, RtMetadataSnapshot snapshot) {
        T metadata = findRtMetadata(path, type, snapshot);
        if (metadata == null) {
            throw new NoSuchElementException("No " + type.getSimpleName() + " at " + path);
        }
        return metadata;
    }
}
