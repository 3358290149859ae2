// Stand-in of the platform: registers the specs of a type family.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;
import java.util.Map;

public final class TypeRegistry {

    private static final TypeRegistry INSTANCE = new TypeRegistry();

    public static TypeRegistry getInstance() {
        return INSTANCE;
    }

    public TypeRegistrationSet register(Class<?> family, G5TypeSpec[] specs) {
        return new TypeRegistrationSet(Map.of(family, List.of(specs)));
    }
}
