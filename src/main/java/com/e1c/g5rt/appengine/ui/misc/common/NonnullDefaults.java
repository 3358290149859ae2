package com.e1c.g5rt.appengine.ui.misc.common;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Carries the nonnull-by-default parameter annotation; the interface declares no members.
 */
@ParametersAreNonnullByDefault
interface NonnullDefaults {
}
