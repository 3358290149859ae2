// Stand-in of the platform: the spec of a global client event.
package com.e1c.g5rt.appengine.ui.globalclientevent.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class GlobalClientEventSpec extends DataType {
    public GlobalClientEventSpec(QNames qNames) {
        super(qNames);
    }
}
