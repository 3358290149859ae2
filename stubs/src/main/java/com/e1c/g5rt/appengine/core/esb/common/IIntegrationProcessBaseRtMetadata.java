// Stand-in of the platform: an integration process, under "/integrationProcesses".
package com.e1c.g5rt.appengine.core.esb.common;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

public interface IIntegrationProcessBaseRtMetadata extends IRtMetadata {

    static RtMetadataPath root() {
        return RtMetadataPath.of("integrationProcesses");
    }

    String namespace();

    String name();

    record Of(String namespace, String name) implements IIntegrationProcessBaseRtMetadata {
    }
}
