// Stand-in of the platform: builds the models of global client events from their specs.
package com.e1c.g5rt.appengine.ui.globalclientevent.common;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.model.GlobalClientEventModel;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.types.GlobalClientEventSpec;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;

public class GlobalClientEventRegistry {

    public GlobalClientEventModel createModel(QName event, RtMetadataSnapshot snapshot) {
        G5TypeSpec spec = snapshot.specs().get(event);
        if (!(spec instanceof GlobalClientEventSpec)) {
            throw new IllegalArgumentException("No global client event " + event);
        }
        return new GlobalClientEventModel(spec.getQNames().getFullNameInDefault());
    }
}
