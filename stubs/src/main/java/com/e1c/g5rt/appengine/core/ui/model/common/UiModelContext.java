// Stand-in of the platform: the context that the host gives the UI model providers; this stand-in
// carries nothing.
package com.e1c.g5rt.appengine.core.ui.model.common;

public final class UiModelContext {
}
