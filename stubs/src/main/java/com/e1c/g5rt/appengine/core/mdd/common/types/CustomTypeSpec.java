// Stand-in of the platform: the specs of types that a project declares itself.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.QNames;

public abstract class CustomTypeSpec extends DataType {

    protected CustomTypeSpec(QNames qNames) {
        super(qNames);
    }

    /**
     * A structure declared by the project.
     */
    public static final class Structure extends CustomTypeSpec implements IG5StructuralType {
        public Structure(QNames qNames) {
            super(qNames);
        }
    }
}
