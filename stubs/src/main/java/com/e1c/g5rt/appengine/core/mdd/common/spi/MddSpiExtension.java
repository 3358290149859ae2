// Stand-in of the platform: an extension that describes types to the metadata layer.
package com.e1c.g5rt.appengine.core.mdd.common.spi;

import com.e1c.g5rt.appengine.core.mdd.common.types.TypeRegistrationSet;

public interface MddSpiExtension {
    TypeRegistrationSet describeTypes();
}
