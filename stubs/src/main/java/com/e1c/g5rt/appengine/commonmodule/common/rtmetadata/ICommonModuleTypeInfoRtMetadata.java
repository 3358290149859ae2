// Stand-in of the platform: a common module declared in a subsystem.
package com.e1c.g5rt.appengine.commonmodule.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;

public interface ICommonModuleTypeInfoRtMetadata extends IRtMetadata {

    static RtMetadataPath getCommonModulesMetadataFolderPath(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("commonModules");
    }

    String name();

    record Of(String name) implements ICommonModuleTypeInfoRtMetadata {
    }
}
