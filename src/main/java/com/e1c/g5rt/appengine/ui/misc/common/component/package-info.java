/**
 * Parameters in this package are non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.ui.misc.common.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;
