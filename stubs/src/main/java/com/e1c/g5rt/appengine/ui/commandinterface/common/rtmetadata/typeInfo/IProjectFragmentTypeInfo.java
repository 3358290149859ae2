// Stand-in of the platform: a command interface fragment declared in a subsystem.
package com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.typeInfo;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.types.utils.QNames;

public interface IProjectFragmentTypeInfo extends IRtMetadata {

    static RtMetadataPath pathForSubsystem(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("fragments");
    }

    QNames fragmentNames();

    record Of(QNames fragmentNames) implements IProjectFragmentTypeInfo {
    }
}
