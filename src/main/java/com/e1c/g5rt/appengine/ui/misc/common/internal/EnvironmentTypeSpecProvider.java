/*
 * Extension that registers NavigationLinkType as the type spec for the IEnvironmentType interface
 * and returns that registration to the metadata type system.
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.g5rt.appengine.core.commons.di.SpecQualifier;
import com.e1c.g5rt.appengine.core.mdd.common.spi.MddSpiExtension;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeRegistrationSet;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeRegistry;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.ui.misc.common.types.NavigationLinkType;
import com.e1c.g5rt.types.G5TypeSpec;

import javax.inject.Inject;

@SpecQualifier
public final class EnvironmentTypeSpecProvider implements MddSpiExtension {

    @Inject
    EnvironmentTypeSpecProvider() {
    }

    @Override
    public TypeRegistrationSet describeTypes() {
        // Registration goes through the shared TypeRegistry instance with a one-element array, so
        // this call maps IEnvironmentType to the single NavigationLinkType spec.
        return TypeRegistry.getInstance()
                .register(
                        IEnvironmentType.class,
                        new G5TypeSpec[]{NavigationLinkType.INSTANCE}
                );
    }
}
