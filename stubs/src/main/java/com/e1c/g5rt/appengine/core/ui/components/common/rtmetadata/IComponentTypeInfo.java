// Stand-in of the platform: a UI component declared in a subsystem, under its components folder.
package com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

public interface IComponentTypeInfo extends IRtMetadata {

    String name();

    record Of(String name) implements IComponentTypeInfo {
    }
}
