// Stand-in of the platform: the nonnull-by-default marker.
package com.e1c.annotations;

import java.lang.annotation.Documented;

@Documented
public @interface ParametersAreNonnullByDefault {
}
