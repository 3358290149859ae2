// Stand-in of the platform: the spec of a common module.
package com.e1c.g5rt.appengine.commonmodule.common;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.types.utils.QNames;

public final class CommonModuleSpec extends DataType {

    private final EnvironmentKind environmentKind;

    public CommonModuleSpec(QNames qNames, EnvironmentKind environmentKind) {
        super(qNames);
        this.environmentKind = environmentKind;
    }

    public EnvironmentKind environmentKind() {
        return environmentKind;
    }
}
