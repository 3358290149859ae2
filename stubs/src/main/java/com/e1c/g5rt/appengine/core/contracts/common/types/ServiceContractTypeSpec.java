// Stand-in of the platform: the spec of a service contract.
package com.e1c.g5rt.appengine.core.contracts.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.types.utils.QNames;

public final class ServiceContractTypeSpec extends DataType {

    private final EnvironmentKind environmentKind;

    public ServiceContractTypeSpec(QNames qNames, EnvironmentKind environmentKind) {
        super(qNames);
        this.environmentKind = environmentKind;
    }

    public EnvironmentKind environmentKind() {
        return environmentKind;
    }
}
