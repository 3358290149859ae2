// Stand-in of the platform: where a command's metadata lies, "/commands/<full name>".
package com.e1c.g5rt.appengine.ui.commandinterface.common.rtmetadata.command;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.types.utils.QName;

public final class CommandRtMetadataPaths {

    private CommandRtMetadataPaths() {
    }

    public static RtMetadataPath commandPath(QName command) {
        return RtMetadataPath.of("commands", command.getFullName());
    }
}
