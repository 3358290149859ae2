// Stand-in of the platform: the languages a project can be localized in.
package com.e1c.g5rt.appengine.core.mdd.common.localization;

import java.util.Locale;

public enum LanguageCodeG5Enum {
    EN, RU, DE;

    /**
     * The language of a code such as "en", or null for null or an unknown code.
     */
    public static LanguageCodeG5Enum forCode(String code) {
        for (LanguageCodeG5Enum language : values()) {
            if (code != null && language.name().equals(code.toUpperCase(Locale.ROOT))) {
                return language;
            }
        }
        return null;
    }
}
