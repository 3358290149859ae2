/*
 * Declares lookups of UI models against a runtime metadata snapshot: listing application content,
 * resolving one model by qualified name, and resolving a root content index.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.appengine.ui.misc.common.model.ApplicationContent;
import com.e1c.g5rt.appengine.ui.misc.common.model.ContentIndex;
import com.e1c.g5rt.types.utils.QName;

import java.util.List;

public interface ModelProvider {

    List<ApplicationContent> listModelItems(RtMetadataSnapshot snapshot);

    /**
     * Both language codes may be null; the result is one model for the given qualified name, and
     * DefaultModelBuilder calls this once per classified metadata node.
     */
    BaseModel resolveModel(QName namespace,
                           @Nullable String mainUILanguageCode,
                           @Nullable String dataLanguageCode,
                           RtMetadataSnapshot snapshot);

    ContentIndex resolveRootModel(RtMetadataSnapshot snapshot,
                                  QName infoContentQName,
                                  @Nullable String mainUILanguageCode,
                                  @Nullable String dataLanguageCode);
}
