// Stand-in of the platform: the project's description, at one fixed path.
package com.e1c.g5rt.appengine.core.mdd.common.prjdescr;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.List;

public interface IProjectInfoRtMetadata extends IRtMetadata {

    RtMetadataPath PATH = RtMetadataPath.of("project");

    List<LanguageCodeG5Enum> localizationLanguages();

    LanguageCodeG5Enum defaultLanguage();

    record Of(List<LanguageCodeG5Enum> localizationLanguages, LanguageCodeG5Enum defaultLanguage)
            implements IProjectInfoRtMetadata {
    }
}
