// Stand-in of the platform: the spec of a project's switchable command.
package com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class ProjectSwitchableCommandSpec extends DataType {
    public ProjectSwitchableCommandSpec(QNames qNames) {
        super(qNames);
    }
}
