// Stand-in of the platform: the type of a script module, named after the object that owns it.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QNames;

public interface IBslModuleType extends G5TypeSpec {

    OwnerName getOwnerName();

    interface OwnerName {
        QNames tryGetQNames();
    }

    final class Of extends DataType implements IBslModuleType {

        private final QNames owner;

        public Of(QNames qNames, QNames owner) {
            super(qNames);
            this.owner = owner;
        }

        @Override
        public OwnerName getOwnerName() {
            return () -> owner;
        }
    }
}
