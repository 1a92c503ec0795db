/*
 * Supplies ShoppingListV2SyncService values built by AppModule from four parts: the list
 * repository, the single-sync object, the interaction use case and the forced-sync-events use
 * case. The constructor and create overloads only store the module and the four providers; each
 * get() resolves all four in field order and hands them to the static
 * provideShoppingListV2SyncService, which calls the module and rejects a null result.
 */
package com.zalrelio.zalrelio;

import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync;
import com.zalrelio.shoppinglist.sync.ShoppingListV2SyncService;
import com.zalrelio.shoppinglist.usecases.ForceSLV2SyncEventsUseCase;
import com.zalrelio.shoppinglist.usecases.ShoppingListV2InteractionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls AppModule.provideShoppingListV2SyncService on the given module for every get(), so nothing is cached here.
 */
public final class AppModule_ProvideShoppingListV2SyncServiceFactory implements Factory<ShoppingListV2SyncService> {
  /**
   * Held because provideShoppingListV2SyncService is an instance method of the module.
   */
  private final AppModule module;

  /**
   * The four providers are read in declaration order on each get(), matching the module method's
   * parameters.
   */
  private final Provider<ShoppingListV2Repository> sLV2RepositoryProvider;

  private final Provider<ShoppingListV2SingleSync> sLV2SingleSyncProvider;

  private final Provider<ShoppingListV2InteractionUseCase> sLV2InteractionUseCaseProvider;

  private final Provider<ForceSLV2SyncEventsUseCase> sLVForceSLV2SyncEventsUseCaseProvider;

  /**
   * Only stores references; no provider is called here, so building the factory cannot fail on a
   * missing dependency.
   */
  public AppModule_ProvideShoppingListV2SyncServiceFactory(AppModule module, Provider<ShoppingListV2Repository> sLV2RepositoryProvider, Provider<ShoppingListV2SingleSync> sLV2SingleSyncProvider, Provider<ShoppingListV2InteractionUseCase> sLV2InteractionUseCaseProvider, Provider<ForceSLV2SyncEventsUseCase> sLVForceSLV2SyncEventsUseCaseProvider) {
    this.module = module;
    this.sLV2RepositoryProvider = sLV2RepositoryProvider;
    this.sLV2SingleSyncProvider = sLV2SingleSyncProvider;
    this.sLV2InteractionUseCaseProvider = sLV2InteractionUseCaseProvider;
    this.sLVForceSLV2SyncEventsUseCaseProvider = sLVForceSLV2SyncEventsUseCaseProvider;
  }

  @Override
  public ShoppingListV2SyncService get() {
    // Every get() asks all four providers again, so an unscoped binding yields new dependency
    // objects each time.
    return provideShoppingListV2SyncService(module, sLV2RepositoryProvider.get(), sLV2SingleSyncProvider.get(), sLV2InteractionUseCaseProvider.get(), sLVForceSLV2SyncEventsUseCaseProvider.get());
  }

  public static AppModule_ProvideShoppingListV2SyncServiceFactory create(AppModule module, Provider<ShoppingListV2Repository> sLV2RepositoryProvider, Provider<ShoppingListV2SingleSync> sLV2SingleSyncProvider, Provider<ShoppingListV2InteractionUseCase> sLV2InteractionUseCaseProvider, Provider<ForceSLV2SyncEventsUseCase> sLVForceSLV2SyncEventsUseCaseProvider) {
    return new AppModule_ProvideShoppingListV2SyncServiceFactory(module, sLV2RepositoryProvider, sLV2SingleSyncProvider, sLV2InteractionUseCaseProvider, sLVForceSLV2SyncEventsUseCaseProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments; each is adapted with Providers.asDaggerProvider
   * so all four fields share the dagger.internal.Provider type.
   */
  public static AppModule_ProvideShoppingListV2SyncServiceFactory create(AppModule module, javax.inject.Provider<ShoppingListV2Repository> sLV2RepositoryProvider, javax.inject.Provider<ShoppingListV2SingleSync> sLV2SingleSyncProvider, javax.inject.Provider<ShoppingListV2InteractionUseCase> sLV2InteractionUseCaseProvider, javax.inject.Provider<ForceSLV2SyncEventsUseCase> sLVForceSLV2SyncEventsUseCaseProvider) {
    return new AppModule_ProvideShoppingListV2SyncServiceFactory(module, Providers.asDaggerProvider(sLV2RepositoryProvider), Providers.asDaggerProvider(sLV2SingleSyncProvider), Providers.asDaggerProvider(sLV2InteractionUseCaseProvider), Providers.asDaggerProvider(sLVForceSLV2SyncEventsUseCaseProvider));
  }

  /**
   * Static so callers already holding the four values can run the module method and its null check
   * without building a factory.
   */
  public static ShoppingListV2SyncService provideShoppingListV2SyncService(AppModule instance, ShoppingListV2Repository sLV2Repository, ShoppingListV2SingleSync sLV2SingleSync, ShoppingListV2InteractionUseCase sLV2InteractionUseCase, ForceSLV2SyncEventsUseCase sLVForceSLV2SyncEventsUseCase) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingListV2SyncService(sLV2Repository, sLV2SingleSync, sLV2InteractionUseCase, sLVForceSLV2SyncEventsUseCase));
  }
}
