// Stand-in of the platform: a service contract declared in a subsystem.
package com.e1c.g5rt.appengine.core.contracts.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;

public interface IServiceContractTypeInfoRtMetadata extends IRtMetadata {

    static RtMetadataPath subsystemPath(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("serviceContracts");
    }

    String name();

    record Of(String name) implements IServiceContractTypeInfoRtMetadata {
    }
}
