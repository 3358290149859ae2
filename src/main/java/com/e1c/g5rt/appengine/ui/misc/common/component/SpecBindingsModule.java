/*
 * Contributes EnvironmentTypeSpecProvider to the SpecQualifier-qualified set of MddSpiExtension
 * instances through a Dagger set multibinding, alongside any other contributions to that set.
 */
package com.e1c.g5rt.appengine.ui.misc.common.component;

import com.e1c.g5rt.appengine.core.commons.di.SpecQualifier;
import com.e1c.g5rt.appengine.core.mdd.common.spi.MddSpiExtension;
import com.e1c.g5rt.appengine.ui.misc.common.internal.EnvironmentTypeSpecProvider;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

@Module
public interface SpecBindingsModule {

    @IntoSet
    @SpecQualifier
    @Binds
    MddSpiExtension bindEnvironmentTypeProvider(EnvironmentTypeSpecProvider impl);

}
