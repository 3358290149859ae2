// Stand-in of the platform: the standard type of values that have a presentation.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Set;

public final class PresentableG5Type extends G5SimpleType {

    public static final PresentableG5Type INSTANCE = new PresentableG5Type();

    private final QNames qNames = QNames.create(StdInterfaceNs.STD_INTERFACE, "Presentable", "Представляемый");

    @Override
    public QNames getQNames() {
        return qNames;
    }

    public static Set<? extends IG5Type> typeSet() {
        return Set.of(INSTANCE);
    }
}
