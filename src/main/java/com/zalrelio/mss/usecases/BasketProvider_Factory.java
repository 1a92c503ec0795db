/*
 * Builds BasketProvider objects for Dagger from three providers: a HomeStoreChangeManager, a
 * ReminderToAddCrateSharedPrefsWrapper and a CoroutineScope. The constructor only stores the
 * providers. get() resolves them in argument order and passes the values to newInstance, which
 * invokes the BasketProvider constructor. The delete-basket, finish-basket and persist-basket
 * factories in this package take BasketProvider as a dependency, through their own
 * Provider<BasketProvider> fields.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager;
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class BasketProvider_Factory implements Factory<BasketProvider> {
  private final Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider;

  private final Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider;

  /**
   * The factory creates no scope of its own. Each BasketProvider gets whatever CoroutineScope this
   * provider returns when get() runs.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public BasketProvider_Factory(
      Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider,
      Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.homeStoreChangeManagerProvider = homeStoreChangeManagerProvider;
    this.reminderToAddCrateSharedPrefsWrapperProvider = reminderToAddCrateSharedPrefsWrapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Resolution happens on every call: each get() asks all three providers again and constructs a
   * fresh BasketProvider from the results.
   */
  @Override
  public BasketProvider get() {
    return newInstance(homeStoreChangeManagerProvider.get(), reminderToAddCrateSharedPrefsWrapperProvider.get(), coroutineScopeProvider.get());
  }

  public static BasketProvider_Factory create(
      javax.inject.Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider,
      javax.inject.Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // javax.inject overload. Each provider is passed through Providers.asDaggerProvider, then construction
    // follows the same path as the other overload.
    return new BasketProvider_Factory(Providers.asDaggerProvider(homeStoreChangeManagerProvider), Providers.asDaggerProvider(reminderToAddCrateSharedPrefsWrapperProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static BasketProvider_Factory create(
      Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider,
      Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // The Dagger providers are stored unchanged, with no wrapping.
    return new BasketProvider_Factory(homeStoreChangeManagerProvider, reminderToAddCrateSharedPrefsWrapperProvider, coroutineScopeProvider);
  }

  /**
   * This method is static, so a caller that already holds the three dependencies can build a
   * BasketProvider without any provider.
   */
  public static BasketProvider newInstance(HomeStoreChangeManager homeStoreChangeManager,
      ReminderToAddCrateSharedPrefsWrapper reminderToAddCrateSharedPrefsWrapper,
      CoroutineScope coroutineScope) {
    return new BasketProvider(homeStoreChangeManager, reminderToAddCrateSharedPrefsWrapper, coroutineScope);
  }
}
