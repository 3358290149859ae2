// Stand-in of the platform: a provider of UI models.
package com.e1c.g5rt.appengine.core.ui.model.common;

public interface UiModelProvider {
    UiModelContext getContext();
}
