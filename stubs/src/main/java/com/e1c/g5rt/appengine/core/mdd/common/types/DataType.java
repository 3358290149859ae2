// Stand-in of the platform: the base of the data type specs; such a spec is its own type.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.QNames;

public abstract class DataType implements G5TypeSpec, IG5Type {

    private final QNames qNames;

    protected DataType(QNames qNames) {
        this.qNames = qNames;
    }

    @Override
    public QNames getQNames() {
        return qNames;
    }

    @Override
    public G5TypeSpec getSpec() {
        return this;
    }

    /**
     * The default full name, which NamespaceUtils.parseQName reads back.
     */
    public String serializeByName() {
        return qNames.getFullNameInDefault();
    }

    @Override
    public String toString() {
        return serializeByName();
    }
}
