// Stand-in of the platform: the spec kind of structures.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.G5TypeSpec;

public interface IG5StructuralType extends G5TypeSpec {
}
