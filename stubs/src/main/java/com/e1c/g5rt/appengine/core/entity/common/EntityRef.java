// Stand-in of the platform: the spec of a record key.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class EntityRef extends DataType {
    public EntityRef(QNames qNames) {
        super(qNames);
    }
}
