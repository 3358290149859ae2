// Stand-in of the platform: the model of a UI component, at "/componentModels/<full name>", with
// the names of the types that the component uses.
package com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.model;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.types.utils.QName;

import java.util.List;

public interface IUiComponentModelRtMetadata extends IRtMetadata {

    static RtMetadataPath pathForComponent(QName component) {
        return RtMetadataPath.of("componentModels", component.getFullName());
    }

    List<QName> uses();

    record Of(List<QName> uses) implements IUiComponentModelRtMetadata {
    }
}
