// Stand-in of the platform: a qualified name, written in full as "Namespace::Name".
package com.e1c.g5rt.types.utils;

import java.util.Objects;

public final class QName {

    private final Namespace namespace;
    private final String name;

    public QName(Namespace namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public QName(String namespace, String name) {
        this(new Namespace(namespace), name);
    }

    public static QName create(String namespace, String name) {
        return new QName(namespace, name);
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return namespace + Namespace.SEPARATOR + name;
    }

    @Override
    public String toString() {
        return getFullName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QName && ((QName) o).namespace.equals(namespace)
                && ((QName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }
}
