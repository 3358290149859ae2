// Stand-in of the platform: the spec of a project's navigation command.
package com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

public class ProjectNavigationCommandSpec extends DataType {
    public ProjectNavigationCommandSpec(QNames qNames) {
        super(qNames);
    }
}
