// Stand-in of the platform: a property of a type contract.
package com.e1c.g5rt.appengine.core.contracts.common.rtmetadata;

import com.e1c.g5rt.types.IG5Type;

import java.util.Set;

public interface ITypeContractPropertyRtMetadata {

    PropertyName name();

    Set<IG5Type> types();

    boolean readOnly();

    record PropertyName(String enName, String ruName) {
    }

    record Of(PropertyName name, Set<IG5Type> types, boolean readOnly) implements ITypeContractPropertyRtMetadata {
    }
}
