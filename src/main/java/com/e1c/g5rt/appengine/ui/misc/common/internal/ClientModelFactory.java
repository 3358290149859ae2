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
public final class ClientModelFactory implements Factory<UiModelBuilder> {
  private final Provider<UiModelSpi> uiModelSpiProvider;

  private final Provider<TypeProvider> typeProvidersProvider;

  private final Provider<IRtMetadataResolver> resolverProvider;

  private final Provider<TypeStore> typeStoreProvider;

  private final Provider<GlobalClientEventRegistry> globalEventRegistryProvider;

  /**
   * This provider supplies a TypeSpecCollector, which the builder receives as its modelContext
   * argument.
   */
  private final Provider<TypeSpecCollector> modelContextProvider;

  private final Provider<ContractTypes> contractTypesProvider;

  private final Provider<Set<UiModelSpiExtension>> spiExtensionsProvider;

  private final Provider<LocalizationRegistry> localizationRegistryProvider;

  public ClientModelFactory(Provider<UiModelSpi> uiModelSpiProvider,
      Provider<TypeProvider> typeProvidersProvider,
      Provider<IRtMetadataResolver> resolverProvider, Provider<TypeStore> typeStoreProvider,
      Provider<GlobalClientEventRegistry> globalEventRegistryProvider,
      Provider<TypeSpecCollector> modelContextProvider,
      Provider<ContractTypes> contractTypesProvider,
      Provider<Set<UiModelSpiExtension>> spiExtensionsProvider,
      Provider<LocalizationRegistry> localizationRegistryProvider) {
    this.uiModelSpiProvider = uiModelSpiProvider;
    this.typeProvidersProvider = typeProvidersProvider;
    this.resolverProvider = resolverProvider;
    this.typeStoreProvider = typeStoreProvider;
    this.globalEventRegistryProvider = globalEventRegistryProvider;
    this.modelContextProvider = modelContextProvider;
    this.contractTypesProvider = contractTypesProvider;
    this.spiExtensionsProvider = spiExtensionsProvider;
    this.localizationRegistryProvider = localizationRegistryProvider;
  }

  public UiModelBuilder createInstance() {
    // Every argument has a distinct type, so a wrong order fails to compile instead of miswiring.
    // Whether each value is fresh or shared depends on the scope of its binding.
    return create(uiModelSpiProvider.get(), typeProvidersProvider.get(), resolverProvider.get(), typeStoreProvider.get(), globalEventRegistryProvider.get(), modelContextProvider.get(), contractTypesProvider.get(), spiExtensionsProvider.get(), localizationRegistryProvider.get());
  }

  public static ClientModelFactory create(Provider<UiModelSpi> uiModelSpiProvider,
      Provider<TypeProvider> typeProvidersProvider,
      Provider<IRtMetadataResolver> resolverProvider, Provider<TypeStore> typeStoreProvider,
      Provider<GlobalClientEventRegistry> globalEventRegistryProvider,
      Provider<TypeSpecCollector> modelContextProvider,
      Provider<ContractTypes> contractTypesProvider,
      Provider<Set<UiModelSpiExtension>> spiExtensionsProvider,
      Provider<LocalizationRegistry> localizationRegistryProvider) {
    return new ClientModelFactory(uiModelSpiProvider, typeProvidersProvider, resolverProvider, typeStoreProvider, globalEventRegistryProvider, modelContextProvider, contractTypesProvider, spiExtensionsProvider, localizationRegistryProvider);
  }

  /**
   * Builds the UI model builder directly from already resolved dependencies.
   */
  public static UiModelBuilder create(UiModelSpi uiModelSpi, TypeProvider typeProviders,
      IRtMetadataResolver resolver, TypeStore typeStore,
      GlobalClientEventRegistry globalEventRegistry, TypeSpecCollector modelContext,
      ContractTypes contractTypes, Set<UiModelSpiExtension> spiExtensions,
      LocalizationRegistry localizationRegistry) {
    return new UiModelBuilder(uiModelSpi, typeProviders, resolver, typeStore, globalEventRegistry, modelContext, contractTypes, spiExtensions, localizationRegistry);
  }

  @Override
  public UiModelBuilder get() {
    return createInstance();
  }
}
