// Stand-in of the platform: the path of a node in the runtime metadata tree, written "/a/b/c".
package com.e1c.g5rt.appengine.core.mdd.model.id;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RtMetadataPath {

    private final List<String> segments;

    private RtMetadataPath(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    public static RtMetadataPath of(String... segments) {
        return new RtMetadataPath(Arrays.asList(segments));
    }

    public RtMetadataPath append(String... more) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(Arrays.asList(more));
        return new RtMetadataPath(all);
    }

    public boolean beginsWith(RtMetadataPath prefix) {
        return segments.size() >= prefix.segments.size()
                && segments.subList(0, prefix.segments.size()).equals(prefix.segments);
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String serializeToString() {
        return "/" + String.join("/", segments);
    }

    @Override
    public String toString() {
        return serializeToString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RtMetadataPath && ((RtMetadataPath) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
