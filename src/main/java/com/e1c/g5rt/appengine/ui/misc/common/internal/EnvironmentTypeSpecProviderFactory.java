/*
 * Supplies Dagger with a new EnvironmentTypeSpecProvider, made by its no-argument constructor, on
 * every get() call. get() calls provide(), and provide() calls the static newInstance(). The
 * factory itself is one shared instance, returned by getInstance().
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EnvironmentTypeSpecProviderFactory implements Factory<EnvironmentTypeSpecProvider> {
    public EnvironmentTypeSpecProvider provide() {
        return newInstance();
    }

    public static EnvironmentTypeSpecProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static EnvironmentTypeSpecProvider newInstance() {
        return new EnvironmentTypeSpecProvider();
    }

    @Override
    public EnvironmentTypeSpecProvider get() {
        return provide();
    }

    // Class initialization creates INSTANCE once, the first time getInstance() reads it.
    private static final class InstanceHolder {
        private static final EnvironmentTypeSpecProviderFactory INSTANCE = new EnvironmentTypeSpecProviderFactory();
    }
}
