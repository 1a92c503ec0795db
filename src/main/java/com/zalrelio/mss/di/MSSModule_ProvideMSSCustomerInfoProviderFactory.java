/*
 * Supplies MSSCustomerInfoProvider instances by handing a LoyaltyCustomerManagerFacade from its
 * provider to MSSModule.provideMSSCustomerInfoProvider. get() asks the provider afresh on each
 * call, delegates to the static provide method and keeps no result.
 */
package com.zalrelio.mss.di;

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade;
import com.zalrelio.mss.ui.helper.MSSCustomerInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSCustomerInfoProviderFactory implements Factory<MSSCustomerInfoProvider> {
  private final MSSModule module;

  private final Provider<LoyaltyCustomerManagerFacade> loyaltyManagerProvider;

  public MSSModule_ProvideMSSCustomerInfoProviderFactory(MSSModule module,
      Provider<LoyaltyCustomerManagerFacade> loyaltyManagerProvider) {
    this.module = module;
    this.loyaltyManagerProvider = loyaltyManagerProvider;
  }

  @Override
  public MSSCustomerInfoProvider get() {
    // The facade provider is queried before the module method runs, so an exception from the
    // provider ends the call before the module is reached.
    return provideMSSCustomerInfoProvider(module, loyaltyManagerProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider. The next overload accepts a
   * Dagger provider unchanged.
   */
  public static MSSModule_ProvideMSSCustomerInfoProviderFactory create(MSSModule module,
      javax.inject.Provider<LoyaltyCustomerManagerFacade> loyaltyManagerProvider) {
    return new MSSModule_ProvideMSSCustomerInfoProviderFactory(module, Providers.asDaggerProvider(loyaltyManagerProvider));
  }

  public static MSSModule_ProvideMSSCustomerInfoProviderFactory create(MSSModule module,
      Provider<LoyaltyCustomerManagerFacade> loyaltyManagerProvider) {
    return new MSSModule_ProvideMSSCustomerInfoProviderFactory(module, loyaltyManagerProvider);
  }

  public static MSSCustomerInfoProvider provideMSSCustomerInfoProvider(MSSModule instance,
      LoyaltyCustomerManagerFacade loyaltyManager) {
    // Preconditions.checkNotNullFromProvides wraps the module result; the module method must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSCustomerInfoProvider(loyaltyManager));
  }
}
