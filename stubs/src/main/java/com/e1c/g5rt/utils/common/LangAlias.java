// Stand-in of the platform: the language in which a name is asked for.
package com.e1c.g5rt.utils.common;

public enum LangAlias {
    DEFAULT, English, Russian
}
