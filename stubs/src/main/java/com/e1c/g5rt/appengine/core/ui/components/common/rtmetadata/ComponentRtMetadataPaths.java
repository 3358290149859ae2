// Stand-in of the platform: a subsystem's root in the metadata tree, "/subsystems/<namespace>",
// under which each of its folders lies, and its components folder.
package com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public final class ComponentRtMetadataPaths {

    private ComponentRtMetadataPaths() {
    }

    public static RtMetadataPath subsystemRoot(String namespace) {
        return RtMetadataPath.of("subsystems", namespace);
    }

    public static RtMetadataPath componentsFolder(String namespace) {
        return subsystemRoot(namespace).append("components");
    }
}
