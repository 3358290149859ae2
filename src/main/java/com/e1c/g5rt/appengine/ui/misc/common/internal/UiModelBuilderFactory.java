/*
 * Dagger factory for UiModelBuilder that holds a javax.inject.Provider for each of the nine
 * constructor dependencies. No provider is called until a builder is requested. The static create
 * overload that takes providers builds the factory, while the overload that takes resolved values
 * builds a builder directly; createInstance feeds the second with values drawn from the providers.
 * JobsTest wires one by hand from constructor references and lambdas.
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.g5rt.appengine.core.contracts.common.types.ContractTypes;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LocalizationRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeStore;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpi;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpiExtension;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.GlobalClientEventRegistry;
import com.e1c.g5rt.appengine.ui.misc.common.TypeSpecCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory that produces UiModelBuilder. Each get() creates a new builder and queries all
 * nine providers again.
 */
@DaggerGenerated
public final class UiModelBuilderFactory implements Factory<UiModelBuilder> {
  /**
   * Providers are stored instead of values, so each dependency is resolved at the moment a builder
   * is requested, not when the factory is created.
   */
  private final Provider<UiModelSpi> uiModelSpiProvider;

  private final Provider<TypeProvider> typeProviderProvider;

  private final Provider<IRtMetadataResolver> resolverProvider;

  private final Provider<TypeStore> typeStoreProvider;

  private final Provider<GlobalClientEventRegistry> globalEventRegistryProvider;

  /**
   * JobsTest passes a TypeSpecCollectorFactory here, which acts as the provider of the collector.
   */
  private final Provider<TypeSpecCollector> typeSpecCollectorProvider;

  private final Provider<ContractTypes> contractTypesProvider;

  /**
   * The whole extension set comes from one provider, so a builder receives whatever set that
   * provider returns at get() time.
   */
  private final Provider<Set<UiModelSpiExtension>> spiExtensionsProvider;

  private final Provider<LocalizationRegistry> localizationRegistryProvider;

  public UiModelBuilderFactory(Provider<UiModelSpi> uiModelSpiProvider,
      Provider<TypeProvider> typeProviderProvider,
      Provider<IRtMetadataResolver> resolverProvider, Provider<TypeStore> typeStoreProvider,
      Provider<GlobalClientEventRegistry> globalEventRegistryProvider,
      Provider<TypeSpecCollector> typeSpecCollectorProvider,
      Provider<ContractTypes> contractTypesProvider,
      Provider<Set<UiModelSpiExtension>> spiExtensionsProvider,
      Provider<LocalizationRegistry> localizationRegistryProvider) {
    // The constructor only stores providers. A provider that fails will therefore fail on the
    // first builder request, not here.
    this.uiModelSpiProvider = uiModelSpiProvider;
    this.typeProviderProvider = typeProviderProvider;
    this.resolverProvider = resolverProvider;
    this.typeStoreProvider = typeStoreProvider;
    this.globalEventRegistryProvider = globalEventRegistryProvider;
    this.typeSpecCollectorProvider = typeSpecCollectorProvider;
    this.contractTypesProvider = contractTypesProvider;
    this.spiExtensionsProvider = spiExtensionsProvider;
    this.localizationRegistryProvider = localizationRegistryProvider;
  }

  public UiModelBuilder createInstance() {
    // Every argument has a distinct type, so a wrong order fails to compile instead of miswiring.
    // Whether each value is fresh or shared depends on the scope of its binding.
    return create(uiModelSpiProvider.get(), typeProviderProvider.get(), resolverProvider.get(), typeStoreProvider.get(), globalEventRegistryProvider.get(), typeSpecCollectorProvider.get(), contractTypesProvider.get(), spiExtensionsProvider.get(), localizationRegistryProvider.get());
  }

  /**
   * A static entry point for generated and hand-written wiring. In JobsTest, references such as
   * UiModelSpi::new yield a new instance on every get(), while lambdas like () -> extensions
   * return the same object each time.
   */
  public static UiModelBuilderFactory create(Provider<UiModelSpi> uiModelSpiProvider,
      Provider<TypeProvider> typeProviderProvider,
      Provider<IRtMetadataResolver> resolverProvider, Provider<TypeStore> typeStoreProvider,
      Provider<GlobalClientEventRegistry> globalEventRegistryProvider,
      Provider<TypeSpecCollector> typeSpecCollectorProvider,
      Provider<ContractTypes> contractTypesProvider,
      Provider<Set<UiModelSpiExtension>> spiExtensionsProvider,
      Provider<LocalizationRegistry> localizationRegistryProvider) {
    return new UiModelBuilderFactory(uiModelSpiProvider, typeProviderProvider, resolverProvider, typeStoreProvider, globalEventRegistryProvider, typeSpecCollectorProvider, contractTypesProvider, spiExtensionsProvider, localizationRegistryProvider);
  }

  /**
   * Builds the UI model builder directly from already resolved dependencies.
   */
  public static UiModelBuilder create(UiModelSpi uiModelSpi, TypeProvider typeProvider,
      IRtMetadataResolver resolver, TypeStore typeStore,
      GlobalClientEventRegistry globalEventRegistry, TypeSpecCollector typeSpecCollector,
      ContractTypes contractTypes, Set<UiModelSpiExtension> spiExtensions,
      LocalizationRegistry localizationRegistry) {
    return new UiModelBuilder(uiModelSpi, typeProvider, resolver, typeStore, globalEventRegistry, typeSpecCollector, contractTypes, spiExtensions, localizationRegistry);
  }

  @Override
  public UiModelBuilder get() {
    // Together with createInstance, this makes the factory usable wherever a
    // Provider<UiModelBuilder> is expected, as DefaultModelBuilderFactory.create is in JobsTest.
    return createInstance();
  }
}
