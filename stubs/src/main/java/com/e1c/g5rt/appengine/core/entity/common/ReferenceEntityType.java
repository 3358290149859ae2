// Stand-in of the platform: the spec of a reference to an entity.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class ReferenceEntityType extends DataType {
    public ReferenceEntityType(QNames qNames) {
        super(qNames);
    }
}
