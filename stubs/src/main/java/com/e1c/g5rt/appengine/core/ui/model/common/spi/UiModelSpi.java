// Stand-in of the platform: builds SPI models.
package com.e1c.g5rt.appengine.core.ui.model.common.spi;

import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.G5TypeSpec;

public class UiModelSpi {

    public SpiModel createSpiModel(G5TypeSpec spec, RtMetadataSnapshot snapshot) {
        return new SpiModel(spec.getQNames().getFullNameInDefault(),
                spec instanceof CommonModuleSpec ? ((CommonModuleSpec) spec).environmentKind() : null);
    }

    public SpiModel emptySpiModel() {
        return new SpiModel(null, null);
    }
}
