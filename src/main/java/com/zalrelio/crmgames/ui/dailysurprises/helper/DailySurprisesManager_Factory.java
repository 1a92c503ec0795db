/*
 * Dagger factory for DailySurprisesManager: get() asks the stored provider for a CoroutineScope
 * and hands it to newInstance, which builds a new manager on each call.
 */
package com.zalrelio.crmgames.ui.dailysurprises.helper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class DailySurprisesManager_Factory implements Factory<DailySurprisesManager> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DailySurprisesManager_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static DailySurprisesManager_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new DailySurprisesManager_Factory(coroutineScopeProvider);
  }

  @Override
  public DailySurprisesManager get() {
    return newInstance(this.coroutineScopeProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so this overload stores the same
   * provider type as the one above and shares get().
   */
  public static DailySurprisesManager_Factory create(javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new DailySurprisesManager_Factory(Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static DailySurprisesManager newInstance(CoroutineScope coroutineScope) {
    return new DailySurprisesManager(coroutineScope);
  }
}
