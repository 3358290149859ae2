// Stand-in of the platform: the types that implement a type contract.
package com.e1c.g5rt.appengine.core.contracts.common.types;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.QName;

import java.util.Collection;

public class ContractTypes {

    public Collection<IG5Type> requiredTypes(QName contract, RtMetadataSnapshot snapshot) {
        return snapshot.implementationsOf(contract);
    }
}
