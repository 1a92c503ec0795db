/*
 * Supplies BasketProvider instances by calling MSSModule.provideBasketProvider with a
 * HomeStoreChangeManager and a ReminderToAddCrateSharedPrefsWrapper taken from their providers.
 * The factory holds the module and both providers. get() asks each provider for a value and passes
 * both to the static provide method, which can also be called directly with ready-made arguments.
 * Nothing is cached here, so every get() reaches the module method again.
 */
package com.zalrelio.mss.di;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager;
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper;
import com.zalrelio.mss.usecases.BasketProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideBasketProviderFactory implements Factory<BasketProvider> {
  private final MSSModule module;

  private final Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider;

  private final Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider;

  public MSSModule_ProvideBasketProviderFactory(MSSModule module,
      Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider,
      Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider) {
    this.module = module;
    this.homeStoreChangeManagerProvider = homeStoreChangeManagerProvider;
    this.reminderToAddCrateSharedPrefsWrapperProvider = reminderToAddCrateSharedPrefsWrapperProvider;
  }

  @Override
  public BasketProvider get() {
    // The providers are queried in parameter order: first the store change manager, then the
    // shared-prefs wrapper.
    return provideBasketProvider(module, homeStoreChangeManagerProvider.get(), reminderToAddCrateSharedPrefsWrapperProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider, so
   * the constructor receives Dagger's Provider type.
   */
  public static MSSModule_ProvideBasketProviderFactory create(MSSModule module,
      javax.inject.Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider,
      javax.inject.Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider) {
    return new MSSModule_ProvideBasketProviderFactory(module, Providers.asDaggerProvider(homeStoreChangeManagerProvider), Providers.asDaggerProvider(reminderToAddCrateSharedPrefsWrapperProvider));
  }

  /**
   * This overload takes Dagger providers as they are, with no wrapping.
   */
  public static MSSModule_ProvideBasketProviderFactory create(MSSModule module,
      Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider,
      Provider<ReminderToAddCrateSharedPrefsWrapper> reminderToAddCrateSharedPrefsWrapperProvider) {
    return new MSSModule_ProvideBasketProviderFactory(module, homeStoreChangeManagerProvider, reminderToAddCrateSharedPrefsWrapperProvider);
  }

  public static BasketProvider provideBasketProvider(MSSModule instance,
      HomeStoreChangeManager homeStoreChangeManager,
      ReminderToAddCrateSharedPrefsWrapper reminderToAddCrateSharedPrefsWrapper) {
    // Wraps the module result in Preconditions.checkNotNullFromProvides; the module method must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketProvider(homeStoreChangeManager, reminderToAddCrateSharedPrefsWrapper));
  }
}
