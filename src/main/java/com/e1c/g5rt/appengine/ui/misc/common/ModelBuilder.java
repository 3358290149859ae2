/*
 * Declares the contract for assembling a subsystem's SubsystemTypes catalog from a namespace, a
 * metadata snapshot and optional UI and data language codes.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.ui.misc.common.model.SubsystemTypes;
import com.e1c.g5rt.types.utils.Namespace;

public interface ModelBuilder {

    SubsystemTypes buildModel(Namespace namespace,
                              @Nullable String mainUILanguageCode,
                              @Nullable String dataLanguageCode,
                              RtMetadataSnapshot snapshot);

}
