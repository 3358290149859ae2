// Stand-in of the platform: the spec of a set of localized strings.
package com.e1c.g5rt.appengine.localization.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class LocalizedStringTypeSpec extends DataType {
    public LocalizedStringTypeSpec(QNames qNames) {
        super(qNames);
    }
}
