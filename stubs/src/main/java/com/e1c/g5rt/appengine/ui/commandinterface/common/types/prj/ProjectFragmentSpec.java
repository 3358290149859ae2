// Stand-in of the platform: the spec of a project's command interface fragment.
package com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class ProjectFragmentSpec extends DataType {
    public ProjectFragmentSpec(QNames qNames) {
        super(qNames);
    }
}
