/*
 * Dagger factory that produces an AddToShoppingListHandlerV2Impl through
 * SLModule.provideAddToShoppingListHandlerV2Impl, feeding it two repositories, a settings
 * persister, an analytics helper, a coroutine dispatcher and a Context. The constructor captures
 * the module and the six providers. Each get() draws fresh values from them in parameter order and
 * routes them through the static provide method. A null return from the module is turned into a
 * NullPointerException by Preconditions.checkNotNullFromProvides. Both create overloads end in the
 * same constructor; one first adapts javax.inject providers to Dagger's Provider type.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil;
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.ui.facade.AddToShoppingListHandlerV2Impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SLModule_ProvideAddToShoppingListHandlerV2ImplFactory implements Factory<AddToShoppingListHandlerV2Impl> {
  private final SLModule module;

  private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

  private final Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps references exactly as passed; nothing is checked or resolved until get() runs.
   */
  public SLModule_ProvideAddToShoppingListHandlerV2ImplFactory(SLModule module,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider,
      Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.shoppingListV2RepositoryProvider = shoppingListV2RepositoryProvider;
    this.shoppingListItemV2RepositoryProvider = shoppingListItemV2RepositoryProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.shoppingListAnalyticsUtilProvider = shoppingListAnalyticsUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddToShoppingListHandlerV2Impl get() {
    // Every invocation resolves all six providers and calls the module again, so this factory
    // alone yields a new handler per call unless the module returns a shared one.
    return provideAddToShoppingListHandlerV2Impl(module, shoppingListV2RepositoryProvider.get(), shoppingListItemV2RepositoryProvider.get(), settingsPersisterProvider.get(), shoppingListAnalyticsUtilProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static SLModule_ProvideAddToShoppingListHandlerV2ImplFactory create(SLModule module,
      javax.inject.Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider, javax.inject.Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider, javax.inject.Provider<SettingsPersister> settingsPersisterProvider, javax.inject.Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<Context> contextProvider) {
    // Entry point for javax.inject providers, each adapted with Providers.asDaggerProvider before
    // construction.
    return new SLModule_ProvideAddToShoppingListHandlerV2ImplFactory(module, Providers.asDaggerProvider(shoppingListV2RepositoryProvider), Providers.asDaggerProvider(shoppingListItemV2RepositoryProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(shoppingListAnalyticsUtilProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static SLModule_ProvideAddToShoppingListHandlerV2ImplFactory create(SLModule module,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider, Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider, Provider<SettingsPersister> settingsPersisterProvider, Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    // Entry point for callers that already hold Dagger providers, which are used unchanged.
    return new SLModule_ProvideAddToShoppingListHandlerV2ImplFactory(module, shoppingListV2RepositoryProvider, shoppingListItemV2RepositoryProvider, settingsPersisterProvider, shoppingListAnalyticsUtilProvider, dispatcherProvider, contextProvider);
  }

  /**
   * Usable without building a factory, for callers that already hold every dependency.
   */
  public static AddToShoppingListHandlerV2Impl provideAddToShoppingListHandlerV2Impl(SLModule instance, ShoppingListV2Repository shoppingListV2Repository, ShoppingListItemV2Repository shoppingListItemV2Repository, SettingsPersister settingsPersister, ShoppingListAnalyticsUtil shoppingListAnalyticsUtil, CoroutineDispatcher dispatcher, Context context) {
    // Fails with NullPointerException when the module returns null, so get() never hands out a
    // null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideAddToShoppingListHandlerV2Impl(shoppingListV2Repository, shoppingListItemV2Repository, settingsPersister, shoppingListAnalyticsUtil, dispatcher, context));
  }
}
