// Stand-in of the platform: the spec of a project's UI component.
package com.e1c.g5rt.appengine.core.ui.components.common.types;

import com.e1c.g5rt.appengine.core.mdd.common.types.CustomTypeSpec;
import com.e1c.g5rt.types.utils.QNames;

public class ComponentTypeSpec extends CustomTypeSpec {
    public ComponentTypeSpec(QNames qNames) {
        super(qNames);
    }
}
