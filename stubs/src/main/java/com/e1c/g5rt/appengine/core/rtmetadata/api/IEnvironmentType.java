// Stand-in of the platform: the type family of the environment's values.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public interface IEnvironmentType {
}
