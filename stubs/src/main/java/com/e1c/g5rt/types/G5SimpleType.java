// Stand-in of the platform: a type without parameters, which is its own spec.
package com.e1c.g5rt.types;

public abstract class G5SimpleType implements G5TypeSpec, IG5Type {

    @Override
    public G5TypeSpec getSpec() {
        return this;
    }

    @Override
    public String toString() {
        return getQNames().getFullNameInDefault();
    }
}
