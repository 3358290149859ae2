// Stand-in of the platform: the namespace of the standard interface types.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.utils.Namespace;

public final class StdInterfaceNs {

    public static final Namespace STD_INTERFACE = new Namespace("Std");

    private StdInterfaceNs() {
    }
}
