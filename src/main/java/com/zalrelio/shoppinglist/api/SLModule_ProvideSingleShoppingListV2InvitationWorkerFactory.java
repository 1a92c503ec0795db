/*
 * Supplies ShoppingListV2InvitationWorker instances to a Dagger graph by delegating construction
 * to SLModule. The constructor stores the module and three providers once, in final fields. get()
 * resolves a Context, a ShoppingListV2Repository and a ShoppingListV2SingleSync from those
 * providers and passes them, with the module, to the static provide method, which calls the module
 * and checks its result. Both create overloads lead to the same constructor and differ only in the
 * provider type they accept.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.shoppinglist.sync.ShoppingListV2InvitationWorker;
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SLModule_ProvideSingleShoppingListV2InvitationWorkerFactory implements Factory<ShoppingListV2InvitationWorker> {
  /**
   * Receiver for the provide call. The worker's construction logic lives in this module, not in
   * the factory.
   */
  private final SLModule module;

  /**
   * The factory holds providers rather than resolved values, so dependencies are looked up each
   * time get() runs instead of once at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

  private final Provider<ShoppingListV2SingleSync> shoppingListV2SingleSyncProvider;

  public SLModule_ProvideSingleShoppingListV2InvitationWorkerFactory(SLModule module,
      Provider<Context> contextProvider,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListV2SingleSync> shoppingListV2SingleSyncProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.shoppingListV2RepositoryProvider = shoppingListV2RepositoryProvider;
    this.shoppingListV2SingleSyncProvider = shoppingListV2SingleSyncProvider;
  }

  @Override
  public ShoppingListV2InvitationWorker get() {
    // Each call reads all three providers again, in argument order (context, repository, single
    // sync). Whether repeated calls share objects depends on the module and on how those providers
    // are scoped.
    return provideSingleShoppingListV2InvitationWorker(module, contextProvider.get(), shoppingListV2RepositoryProvider.get(), shoppingListV2SingleSyncProvider.get());
  }

  public static SLModule_ProvideSingleShoppingListV2InvitationWorkerFactory create(SLModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      javax.inject.Provider<ShoppingListV2SingleSync> shoppingListV2SingleSyncProvider) {
    // This overload accepts javax.inject providers and passes each one through Providers.asDaggerProvider before
    // storing it.
    return new SLModule_ProvideSingleShoppingListV2InvitationWorkerFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(shoppingListV2RepositoryProvider), Providers.asDaggerProvider(shoppingListV2SingleSyncProvider));
  }

  public static SLModule_ProvideSingleShoppingListV2InvitationWorkerFactory create(SLModule module,
      Provider<Context> contextProvider,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListV2SingleSync> shoppingListV2SingleSyncProvider) {
    // Providers that already have the Dagger type need no adapting and are stored exactly as
    // passed.
    return new SLModule_ProvideSingleShoppingListV2InvitationWorkerFactory(module, contextProvider, shoppingListV2RepositoryProvider, shoppingListV2SingleSyncProvider);
  }

  /**
   * A null result from the module surfaces here as a NullPointerException instead of reaching the
   * caller.
   */
  public static ShoppingListV2InvitationWorker provideSingleShoppingListV2InvitationWorker(
      SLModule instance, Context context, ShoppingListV2Repository shoppingListV2Repository,
      ShoppingListV2SingleSync shoppingListV2SingleSync) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleShoppingListV2InvitationWorker(context, shoppingListV2Repository, shoppingListV2SingleSync));
  }
}
