// Stand-in of the platform: chooses the languages in which localized strings are looked up.
package com.e1c.g5rt.appengine.core.mdd.common.localization;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocalizationRegistry {

    /**
     * The index-th candidate language, or null past the last. The candidates are the device
     * preferences in their order, then the configuration language, then the project's default
     * language, each kept once and only if it is one of the project's languages.
     */
    public LanguageCodeG5Enum resolveLanguage(List<LanguageCodeG5Enum> localizationLanguages,
                                              LanguageCodeG5Enum defaultLanguage,
                                              List<String> devicePrefs,
                                              String configLang,
                                              int index) {
        Set<LanguageCodeG5Enum> candidates = new LinkedHashSet<>();
        List<LanguageCodeG5Enum> asked = new ArrayList<>();
        for (String code : devicePrefs) {
            asked.add(LanguageCodeG5Enum.forCode(code));
        }
        asked.add(LanguageCodeG5Enum.forCode(configLang));
        asked.add(defaultLanguage);
        for (LanguageCodeG5Enum language : asked) {
            if (language != null && localizationLanguages.contains(language)) {
                candidates.add(language);
            }
        }
        return index < candidates.size() ? new ArrayList<>(candidates).get(index) : null;
    }
}
