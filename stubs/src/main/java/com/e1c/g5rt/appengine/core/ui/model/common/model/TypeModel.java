// Stand-in of the platform: the model of a type, to which an SPI model is attached.
package com.e1c.g5rt.appengine.core.ui.model.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.spi.SpiModel;

public interface TypeModel {
    void setSpiModel(SpiModel spiModel);
}
