// Stand-in of the platform: the values of a set of localized strings in one language, at
// "<strings folder>/<element name>/<language>".
package com.e1c.g5rt.appengine.localization.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.types.utils.QName;

import java.util.Map;

public interface ILocalizedStringsRtMetadata extends IRtMetadata {

    static RtMetadataPath getMetadataPath(LanguageCodeG5Enum language, QName name) {
        return IDefaultLocalizationStringsRtMetadata.getElementPath(name).append(language.name());
    }

    Map<String, String> strings();

    Map<String, String> templates();

    record Of(Map<String, String> strings, Map<String, String> templates) implements ILocalizedStringsRtMetadata {
    }
}
