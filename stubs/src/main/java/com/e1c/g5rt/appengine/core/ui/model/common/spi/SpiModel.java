// Stand-in of the platform: what the client's scripts see of a type: its name and, for a module,
// where it runs; both null in the empty SPI model.
package com.e1c.g5rt.appengine.core.ui.model.common.spi;

import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class SpiModel {

    @JsonProperty("type") private final String type;
    @JsonProperty("environment") private final EnvironmentKind environment;

    public SpiModel(String type, EnvironmentKind environment) {
        this.type = type;
        this.environment = environment;
    }
}
