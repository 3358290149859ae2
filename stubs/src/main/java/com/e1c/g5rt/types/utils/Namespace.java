// Stand-in of the platform: a namespace, its segments joined by "::"; the first segment is the
// subsystem. Names of this stand-in are the same in every language.
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.utils.common.LangAlias;

public final class Namespace {

    public static final String SEPARATOR = "::";

    private final String value;

    public Namespace(String value) {
        this.value = value;
    }

    public static Namespace getSubsystemNamespace(Namespace namespace) {
        int end = namespace.value.indexOf(SEPARATOR);
        return end < 0 ? namespace : new Namespace(namespace.value.substring(0, end));
    }

    public Namespace inLang(LangAlias lang) {
        return this;
    }

    public String asString() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Namespace && ((Namespace) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
