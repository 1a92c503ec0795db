/*
 * Supplies ShoppingListV2SingleSync instances to a Dagger graph and leaves the actual construction
 * to SLModule. The constructor keeps the module and providers for a Context, a
 * ShoppingListV2Repository and a ShoppingListItemV2Repository. get() resolves all three and
 * forwards them, with the module, to the static provide method, which rejects a null result. The
 * javax.inject create overload adapts its providers before construction, while the other stores
 * them as given.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SLModule_ProvideSingleShoppingListV2SyncFactory implements Factory<ShoppingListV2SingleSync> {
  private final SLModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

  /**
   * The item-level repository is handed to the module alongside the list-level repository, so the
   * built sync receives both repositories.
   */
  private final Provider<ShoppingListItemV2Repository> shoppingListV2ItemV2RepositoryProvider;

  public SLModule_ProvideSingleShoppingListV2SyncFactory(SLModule module,
      Provider<Context> contextProvider,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListItemV2Repository> shoppingListV2ItemV2RepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.shoppingListV2RepositoryProvider = shoppingListV2RepositoryProvider;
    this.shoppingListV2ItemV2RepositoryProvider = shoppingListV2ItemV2RepositoryProvider;
  }

  @Override
  public ShoppingListV2SingleSync get() {
    // Every call resolves the three providers again, in left-to-right order, and builds through
    // the module again. This factory caches no result.
    return provideSingleShoppingListV2Sync(module, contextProvider.get(), shoppingListV2RepositoryProvider.get(), shoppingListV2ItemV2RepositoryProvider.get());
  }

  public static SLModule_ProvideSingleShoppingListV2SyncFactory create(SLModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      javax.inject.Provider<ShoppingListItemV2Repository> shoppingListV2ItemV2RepositoryProvider) {
    // Each javax.inject provider is wrapped through Providers.asDaggerProvider, so the constructor
    // only ever sees the Dagger Provider type.
    return new SLModule_ProvideSingleShoppingListV2SyncFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(shoppingListV2RepositoryProvider), Providers.asDaggerProvider(shoppingListV2ItemV2RepositoryProvider));
  }

  public static SLModule_ProvideSingleShoppingListV2SyncFactory create(SLModule module,
      Provider<Context> contextProvider,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListItemV2Repository> shoppingListV2ItemV2RepositoryProvider) {
    // Providers of the Dagger type are stored unchanged.
    return new SLModule_ProvideSingleShoppingListV2SyncFactory(module, contextProvider, shoppingListV2RepositoryProvider, shoppingListV2ItemV2RepositoryProvider);
  }

  /**
   * Unlike get(), this path does no provider lookups. A null from the module causes a
   * NullPointerException here.
   */
  public static ShoppingListV2SingleSync provideSingleShoppingListV2Sync(SLModule instance,
      Context context, ShoppingListV2Repository shoppingListV2Repository,
      ShoppingListItemV2Repository shoppingListItemV2Repository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned. The static form
    // serves callers that already hold the three dependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleShoppingListV2Sync(context, shoppingListV2Repository, shoppingListItemV2Repository));
  }
}
