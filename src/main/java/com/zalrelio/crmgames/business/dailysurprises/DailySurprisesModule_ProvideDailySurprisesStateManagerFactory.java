/*
 * Supplies a DailySurprisesManager by calling
 * DailySurprisesModule.provideDailySurprisesStateManager with a CoroutineScope taken from its
 * provider. get() asks the provider for a scope on every call and hands it, with the stored
 * module, to the static provideDailySurprisesStateManager, which throws a NullPointerException if
 * the module returns null.
 */
package com.zalrelio.crmgames.business.dailysurprises;

import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class DailySurprisesModule_ProvideDailySurprisesStateManagerFactory implements Factory<DailySurprisesManager> {
  private final DailySurprisesModule module;

  /**
   * The only injected input besides the module; the scope it returns is passed straight to the
   * module method.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public static DailySurprisesModule_ProvideDailySurprisesStateManagerFactory create(
      DailySurprisesModule module,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new DailySurprisesModule_ProvideDailySurprisesStateManagerFactory(module, Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Takes a Dagger Provider directly, unlike the javax.inject overload above, which wraps its
   * argument first.
   */
  public static DailySurprisesModule_ProvideDailySurprisesStateManagerFactory create(
      DailySurprisesModule module,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DailySurprisesModule_ProvideDailySurprisesStateManagerFactory(module, coroutineScopeProvider);
  }

  @Override
  public DailySurprisesManager get() {
    return provideDailySurprisesStateManager(module, coroutineScopeProvider.get());
  }

  public DailySurprisesModule_ProvideDailySurprisesStateManagerFactory(
      DailySurprisesModule module, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static DailySurprisesManager provideDailySurprisesStateManager(
      DailySurprisesModule instance, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDailySurprisesStateManager(coroutineScope));
  }
}
