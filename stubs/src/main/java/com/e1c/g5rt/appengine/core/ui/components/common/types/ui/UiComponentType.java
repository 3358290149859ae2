// Stand-in of the platform: a UI component type, parameterized by its content type.
package com.e1c.g5rt.appengine.core.ui.components.common.types.ui;

import com.e1c.g5rt.appengine.core.mdd.common.types.DataType;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Map;

public final class UiComponentType extends DataType {

    private final Map<UiComponentTypeKey, Object> parameters;

    public UiComponentType(QNames qNames, Map<UiComponentTypeKey, Object> parameters) {
        super(qNames);
        this.parameters = parameters;
    }

    public Map<UiComponentTypeKey, Object> getParameters() {
        return parameters;
    }
}
