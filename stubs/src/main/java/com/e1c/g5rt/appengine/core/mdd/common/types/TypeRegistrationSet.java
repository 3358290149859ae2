// Stand-in of the platform: the specs registered for each type family.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;
import java.util.Map;

public record TypeRegistrationSet(Map<Class<?>, List<G5TypeSpec>> registrations) {
}
