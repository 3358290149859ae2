// Stand-in of the platform: where code runs.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public enum EnvironmentKind {
    CLIENT, SERVER
}
