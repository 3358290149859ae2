/*
 * Dagger factory that builds TypeSpecCollector instances from three providers, resolving each
 * provider only when an instance is requested.
 */
package com.e1c.g5rt.appengine.ui.misc.common;

import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelContext;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpiExtension;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class TypeSpecCollectorFactory implements Factory<TypeSpecCollector> {
  private final Provider<Set<UiModelSpiExtension>> spiExtensionsProvider;

  private final Provider<UiModelContext> contextProvider;

  private final Provider<TypeProvider> typeProvider;

  public TypeSpecCollectorFactory(
      Provider<Set<UiModelSpiExtension>> spiExtensionsProvider,
      Provider<UiModelContext> contextProvider,
      Provider<TypeProvider> typeProvider) {
    this.spiExtensionsProvider = spiExtensionsProvider;
    this.contextProvider = contextProvider;
    this.typeProvider = typeProvider;
  }

  /**
   * Calls get on each provider at every request, so each call builds a new TypeSpecCollector and
   * nothing is cached here; any scoping depends on the providers supplied.
   */
  public TypeSpecCollector createInstance() {
    return create(spiExtensionsProvider.get(), contextProvider.get(), typeProvider.get());
  }

  /**
   * Wraps the providers in a factory; the other create overload builds a collector directly from
   * already resolved values.
   */
  public static TypeSpecCollectorFactory create(
      Provider<Set<UiModelSpiExtension>> spiExtensionsProvider,
      Provider<UiModelContext> contextProvider,
      Provider<TypeProvider> typeProvider) {
    return new TypeSpecCollectorFactory(spiExtensionsProvider, contextProvider, typeProvider);
  }

  public static TypeSpecCollector create(Set<UiModelSpiExtension> spiExtensions,
      UiModelContext context, TypeProvider typeProvider) {
    return new TypeSpecCollector(spiExtensions, context, typeProvider);
  }

  /**
   * Delegates to createInstance, so Provider and Factory callers get the same result.
   */
  @Override
  public TypeSpecCollector get() {
    return createInstance();
  }
}
