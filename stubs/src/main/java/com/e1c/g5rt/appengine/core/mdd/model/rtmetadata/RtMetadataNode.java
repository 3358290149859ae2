// Stand-in of the platform: a node of the runtime metadata tree.
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public record RtMetadataNode<T extends IRtMetadata>(RtMetadataPath path, T metadata) {
}
