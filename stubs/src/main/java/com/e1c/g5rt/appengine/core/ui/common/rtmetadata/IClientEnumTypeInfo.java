// Stand-in of the platform: an enum declared in a subsystem, at "<enums folder>/<name>".
package com.e1c.g5rt.appengine.core.ui.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.types.utils.QName;

import java.util.List;

public interface IClientEnumTypeInfo extends IRtMetadata {

    static RtMetadataPath getClientEnumsMetadataFolderPath(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("enums");
    }

    static RtMetadataPath getClientEnumMetadataPath(QName name) {
        return getClientEnumsMetadataFolderPath(name.getNamespace().asString()).append(name.getName());
    }

    String name();

    List<IClientEnumItemInfo> items();

    Integer defaultItemIndex();

    interface IClientEnumItemInfo {
        String name();

        String presentation();
    }

    record Of(String name, List<IClientEnumItemInfo> items, Integer defaultItemIndex) implements IClientEnumTypeInfo {
    }

    record Item(String name, String presentation) implements IClientEnumItemInfo {
    }
}
