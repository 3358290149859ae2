/*
 * Dagger factory that builds DefaultModelBuilder from providers of its ModelProvider and its
 * metadata resolver, resolving both each time an instance is requested.
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.ui.misc.common.ModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DefaultModelBuilderFactory implements Factory<DefaultModelBuilder> {
  private final Provider<ModelProvider> modelProvider;

  private final Provider<IRtMetadataResolver> resolverProvider;

  public DefaultModelBuilderFactory(Provider<ModelProvider> modelProvider,
      Provider<IRtMetadataResolver> resolverProvider) {
    this.modelProvider = modelProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * Every call resolves both providers and builds a new DefaultModelBuilder; nothing is cached
   * here.
   */
  public DefaultModelBuilder createInstance() {
    return create(modelProvider.get(), resolverProvider.get());
  }

  /**
   * Static helpers: this one wraps providers in a factory, and the overload below builds a builder
   * directly from resolved values.
   */
  public static DefaultModelBuilderFactory create(Provider<ModelProvider> modelProvider,
      Provider<IRtMetadataResolver> resolverProvider) {
    return new DefaultModelBuilderFactory(modelProvider, resolverProvider);
  }

  public static DefaultModelBuilder create(ModelProvider modelProvider,
      IRtMetadataResolver resolver) {
    return new DefaultModelBuilder(modelProvider, resolver);
  }

  /**
   * Both Provider and Factory callers route through createInstance.
   */
  @Override
  public DefaultModelBuilder get() {
    return createInstance();
  }
}
