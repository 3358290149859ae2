// Stand-in of the platform: a structure declared in a subsystem.
package com.e1c.g5rt.appengine.core.ui.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.types.IG5Type;

public interface IClientStructuralTypeInfo extends IRtMetadata {

    static RtMetadataPath subsystemPath(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("structures");
    }

    IG5Type structuralType();

    record Of(IG5Type structuralType) implements IClientStructuralTypeInfo {
    }
}
