// Stand-in of the platform: a reference or record key type declared in a subsystem.
package com.e1c.g5rt.appengine.ui.entity.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;

public interface IClientReferenceTypeInfo extends IRtMetadata {

    static RtMetadataPath getClientReferencesMetadataFolderPath(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("references");
    }

    G5TypeSpec getType();

    QName appliedObjectQName();

    QName listFormName();

    QName objectFormName();

    record Of(G5TypeSpec type, QName appliedObjectQName, QName listFormName, QName objectFormName)
            implements IClientReferenceTypeInfo {
        @Override
        public G5TypeSpec getType() {
            return type;
        }
    }
}
