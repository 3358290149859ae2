// Stand-in of the platform: a type, made from its spec.
package com.e1c.g5rt.types;

public interface IG5Type {
    G5TypeSpec getSpec();
}
