// Stand-in of the platform: the model of a global client event.
package com.e1c.g5rt.appengine.ui.globalclientevent.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;

public final class GlobalClientEventModel extends BaseModel {
    public GlobalClientEventModel(String name) {
        super(name);
    }
}
