// Stand-in of the platform: a type contract, at "/typeContracts/<full name>".
package com.e1c.g5rt.appengine.core.contracts.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.List;

public interface ITypeContractRtMetadata extends IRtMetadata {

    RtMetadataPath ROOT = RtMetadataPath.of("typeContracts");

    List<ITypeContractPropertyRtMetadata> properties();

    record Of(List<ITypeContractPropertyRtMetadata> properties) implements ITypeContractRtMetadata {
    }
}
