// Stand-in of the platform: the spec of an enum.
package com.e1c.g5rt.appengine.enumeration.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class EnumTypeSpec extends DataType {
    public EnumTypeSpec(QNames qNames) {
        super(qNames);
    }
}
