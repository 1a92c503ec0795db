/*
 * Dagger factory that yields an AddToSLHandlerV2AnimatorView by calling the module's
 * provideAddToSLHandlerV2AnimatorView with six dependencies. The module and one provider per
 * dependency are fixed at construction. Every get() pulls a value from each provider and hands
 * them all, with the module, to the static provide method. That method rejects a null result
 * through Preconditions.checkNotNullFromProvides. The two create overloads build the same factory
 * and differ only in whether the providers arrive as javax.inject or Dagger providers.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil;
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository;
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository;
import com.zalrelio.shoppinglist.utils.AddToSLHandlerV2AnimatorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SLModule_ProvideAddToSLHandlerV2AnimatorViewFactory implements Factory<AddToSLHandlerV2AnimatorView> {
  private final SLModule module;

  private final Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider;

  private final Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the arguments as given, with no null checks, so a null provider surfaces only when
   * get() is called.
   */
  public SLModule_ProvideAddToSLHandlerV2AnimatorViewFactory(SLModule module,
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
  public AddToSLHandlerV2AnimatorView get() {
    // No result is kept, so each call asks every provider again and runs the module method anew;
    // the argument order must match the module method's parameters.
    return provideAddToSLHandlerV2AnimatorView(module, shoppingListV2RepositoryProvider.get(), shoppingListItemV2RepositoryProvider.get(), settingsPersisterProvider.get(), shoppingListAnalyticsUtilProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static SLModule_ProvideAddToSLHandlerV2AnimatorViewFactory create(SLModule module,
      javax.inject.Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider, javax.inject.Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider, javax.inject.Provider<SettingsPersister> settingsPersisterProvider, javax.inject.Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<Context> contextProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor receives
    // Dagger providers.
    return new SLModule_ProvideAddToSLHandlerV2AnimatorViewFactory(module, Providers.asDaggerProvider(shoppingListV2RepositoryProvider), Providers.asDaggerProvider(shoppingListItemV2RepositoryProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(shoppingListAnalyticsUtilProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static SLModule_ProvideAddToSLHandlerV2AnimatorViewFactory create(SLModule module,
      Provider<ShoppingListV2Repository> shoppingListV2RepositoryProvider, Provider<ShoppingListItemV2Repository> shoppingListItemV2RepositoryProvider, Provider<SettingsPersister> settingsPersisterProvider, Provider<ShoppingListAnalyticsUtil> shoppingListAnalyticsUtilProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    // Passes the Dagger providers straight to the constructor without wrapping them.
    return new SLModule_ProvideAddToSLHandlerV2AnimatorViewFactory(module, shoppingListV2RepositoryProvider, shoppingListItemV2RepositoryProvider, settingsPersisterProvider, shoppingListAnalyticsUtilProvider, dispatcherProvider, contextProvider);
  }

  /**
   * Static so the provide step can run without a factory instance once the dependencies are ready.
   */
  public static AddToSLHandlerV2AnimatorView provideAddToSLHandlerV2AnimatorView(SLModule instance, ShoppingListV2Repository shoppingListV2Repository, ShoppingListItemV2Repository shoppingListItemV2Repository, SettingsPersister settingsPersister, ShoppingListAnalyticsUtil shoppingListAnalyticsUtil, CoroutineDispatcher dispatcher, Context context) {
    // A null from the module method throws NullPointerException here instead of entering the
    // object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAddToSLHandlerV2AnimatorView(shoppingListV2Repository, shoppingListItemV2Repository, settingsPersister, shoppingListAnalyticsUtil, dispatcher, context));
  }
}
