// Stand-in of the platform: the spec of a type.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.utils.IQNamed;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.utils.common.LangAlias;

public interface G5TypeSpec extends IQNamed {

    default String getSignature(LangAlias lang) {
        return getQNames().inDefault().getNamespace() + Namespace.SEPARATOR + getQNames().getName(lang);
    }
}
