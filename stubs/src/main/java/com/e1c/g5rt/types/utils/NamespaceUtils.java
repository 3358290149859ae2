// Stand-in of the platform: the std and sys namespaces, and reading a full name back.
package com.e1c.g5rt.types.utils;

public final class NamespaceUtils {

    private NamespaceUtils() {
    }

    public static boolean isNestedInStd(Namespace namespace) {
        return Namespace.getSubsystemNamespace(namespace).asString().equals("Std");
    }

    public static boolean isNestedInSys(Namespace namespace) {
        return Namespace.getSubsystemNamespace(namespace).asString().equals("Sys");
    }

    /**
     * Reads "Namespace::Name", the namespace being all before the last separator.
     */
    public static QName parseQName(String fullName) {
        int at = fullName.lastIndexOf(Namespace.SEPARATOR);
        if (at < 0) {
            throw new IllegalArgumentException("Not a qualified name: " + fullName);
        }
        return new QName(fullName.substring(0, at), fullName.substring(at + Namespace.SEPARATOR.length()));
    }
}
