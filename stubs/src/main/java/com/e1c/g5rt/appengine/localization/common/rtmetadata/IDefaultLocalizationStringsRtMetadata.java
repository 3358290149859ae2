// Stand-in of the platform: the names of a set of localized strings and templates, at
// "<strings folder>/<element name>/default"; each language's values lie beside it.
package com.e1c.g5rt.appengine.localization.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.ComponentRtMetadataPaths;
import com.e1c.g5rt.types.utils.QName;

import java.util.Set;

public interface IDefaultLocalizationStringsRtMetadata extends IRtMetadata {

    static RtMetadataPath getMetadataFolderPathWithDefault(String namespace) {
        return ComponentRtMetadataPaths.subsystemRoot(namespace).append("strings");
    }

    static RtMetadataPath getElementPath(QName name) {
        return getMetadataFolderPathWithDefault(name.getNamespace().asString()).append(name.getName());
    }

    /**
     * The segment that follows the folder "/subsystems/<namespace>/strings".
     */
    static String getElementNameFrom(RtMetadataPath path) {
        return path.getSegment(3);
    }

    static RtMetadataPath getMetadataDefaultPath(QName name) {
        return getElementPath(name).append("default");
    }

    Set<String> stringNames();

    Set<ILocalizedTemplate> templateNames();

    interface ILocalizedTemplate {
        String name();

        Integer paramNumber();
    }

    record Of(Set<String> stringNames, Set<ILocalizedTemplate> templateNames)
            implements IDefaultLocalizationStringsRtMetadata {
    }

    record Template(String name, Integer paramNumber) implements ILocalizedTemplate {
    }
}
