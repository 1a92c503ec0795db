/*
 * Dagger factory that builds a CouponsKeeperInterface. On each get call it takes a CouponsKeeper
 * from its provider and passes it to CRMFacadeModule.provideCouponsKeeperImpl. A null result from
 * the module is rejected by Preconditions.checkNotNullFromProvides.
 */
package com.zalrelio.crm.facade;

import com.zalrelio.crm.model.CouponsKeeperInterface;
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CRMFacadeModule_ProvideCouponsKeeperImplFactory implements Factory {
  private final CRMFacadeModule module;

  /**
   * Queried again on every get call; the raw result is cast to CouponsKeeper.
   */
  private final Provider couponsKeeperProvider;

  public CRMFacadeModule_ProvideCouponsKeeperImplFactory(CRMFacadeModule module,
      Provider couponsKeeperProvider) {
    this.module = module;
    this.couponsKeeperProvider = couponsKeeperProvider;
  }

  @Override
  public CouponsKeeperInterface get() {
    return provideCouponsKeeperImpl(module, (CouponsKeeper) couponsKeeperProvider.get());
  }

  public static CRMFacadeModule_ProvideCouponsKeeperImplFactory create(CRMFacadeModule module,
      javax.inject.Provider couponsKeeperProvider) {
    // Wraps a javax.inject Provider as Dagger's Provider type, then builds the factory like the
    // overload below.
    return new CRMFacadeModule_ProvideCouponsKeeperImplFactory(module, Providers.asDaggerProvider(couponsKeeperProvider));
  }

  public static CRMFacadeModule_ProvideCouponsKeeperImplFactory create(CRMFacadeModule module,
      Provider couponsKeeperProvider) {
    return new CRMFacadeModule_ProvideCouponsKeeperImplFactory(module, couponsKeeperProvider);
  }

  /**
   * Static path that lets callers pass an existing CouponsKeeper directly, without going through a
   * provider.
   */
  public static CouponsKeeperInterface provideCouponsKeeperImpl(CRMFacadeModule instance,
      CouponsKeeper couponsKeeper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsKeeperImpl(couponsKeeper));
  }
}
