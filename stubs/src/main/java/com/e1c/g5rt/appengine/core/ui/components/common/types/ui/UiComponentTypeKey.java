// Stand-in of the platform: the parameters of a UI component type.
package com.e1c.g5rt.appengine.core.ui.components.common.types.ui;

public enum UiComponentTypeKey {
    CONTENT_TYPE
}
