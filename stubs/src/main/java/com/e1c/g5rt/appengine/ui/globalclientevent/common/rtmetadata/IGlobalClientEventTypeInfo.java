// Stand-in of the platform: a global client event declared in a subsystem.
package com.e1c.g5rt.appengine.ui.globalclientevent.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.types.GlobalClientEventSpec;

public interface IGlobalClientEventTypeInfo extends IRtMetadata {

    static RtMetadataPath subsystemPath(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("events");
    }

    GlobalClientEventSpec eventType();

    record Of(GlobalClientEventSpec eventType) implements IGlobalClientEventTypeInfo {
    }
}
