/*
 * Checks that buildModel lists a localized-strings type once, even when it has translations in two
 * languages. The snapshot declares A::T with the single key a, translated into both en and ru. The
 * catalog that buildModel builds in ru for namespace A must then show exactly [A::T] under
 * types.localizedStrings.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.HOST;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.json;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.names;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.q;
import static com.e1c.g5rt.appengine.ui.misc.common.Snapshots.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.utils.Namespace;

import example.Sample;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules of buildModel beside its buckets.
 */
class DefaultModelBuilderTest {

    @Test
    void aLocalizationElementMetTwiceIsResolvedOnce() {
        RtMetadataSnapshot s = new RtMetadataSnapshot();
        // The project info comes first, with EN as the default and EN and RU listed, matching the
        // two translations added below.
        Sample.project(s, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.EN, LanguageCodeG5Enum.RU);
        strings(s, "A::T", Set.of("a"));
        Sample.translate(s, q("A::T"), LanguageCodeG5Enum.EN, Map.of("a", "a-en"), Map.of());
        Sample.translate(s, q("A::T"), LanguageCodeG5Enum.RU, Map.of("a", "a-ru"), Map.of());

        assertEquals(List.of("A::T"), names(json(HOST.modelBuilder().buildModel(new Namespace("A"), "ru", null, s))
                .get("types").get("localizedStrings")));
    }
}
