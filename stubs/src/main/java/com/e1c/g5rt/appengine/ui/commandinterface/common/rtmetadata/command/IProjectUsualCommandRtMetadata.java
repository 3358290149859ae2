// Stand-in of the platform: the metadata of a project's usual command.
package com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.types.utils.QNames;

public interface IProjectUsualCommandRtMetadata extends IRtMetadata {

    QNames commandName();

    record Of(QNames commandName) implements IProjectUsualCommandRtMetadata {
    }
}
