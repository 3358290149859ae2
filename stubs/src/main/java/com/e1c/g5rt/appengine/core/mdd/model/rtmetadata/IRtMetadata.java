// Stand-in of the platform: what a node of the runtime metadata tree holds.
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

public interface IRtMetadata {
}
