// Stand-in of the platform: the spec of a type contract.
package com.e1c.g5rt.appengine.core.contracts.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public final class TypeContractSpec extends DataType {

    private final boolean global;
    private final boolean service;

    public TypeContractSpec(QNames qNames, boolean global, boolean service) {
        super(qNames);
        this.global = global;
        this.service = service;
    }

    public boolean isGlobal() {
        return global;
    }

    public boolean hasService() {
        return service;
    }
}
