package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Parameters declared in this contract are non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
interface CommonContract {
}
