// Stand-in of the platform: a switchable command declared in a subsystem.
package com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;

public interface IProjectSwitchableCommandTypeInfo extends IRtMetadata {

    static RtMetadataPath pathForSubsystem(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("switchableCommands");
    }

    String name();

    record Of(String name) implements IProjectSwitchableCommandTypeInfo {
    }
}
