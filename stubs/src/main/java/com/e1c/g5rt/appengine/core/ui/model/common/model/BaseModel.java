// Stand-in of the platform: the base of the UI models, written as JSON with its name and SPI model.
package com.e1c.g5rt.appengine.core.ui.model.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.spi.SpiModel;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseModel implements TypeModel {

    @JsonProperty("name") private final String name;
    @JsonProperty("spiModel") private SpiModel spiModel;

    public BaseModel(String name) {
        this.name = name;
    }

    @Override
    public void setSpiModel(SpiModel spiModel) {
        this.spiModel = spiModel;
    }
}
