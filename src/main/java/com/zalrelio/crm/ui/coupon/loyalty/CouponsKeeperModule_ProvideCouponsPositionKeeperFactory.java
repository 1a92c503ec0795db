/*
 * Supplies CouponsPositionKeeper objects to Dagger, in the same way as the CouponsKeeper factory
 * for the same module. get() reads a Context from the stored provider, passes it to the module's
 * provideCouponsPositionKeeper method and returns the result once it has passed a null check. Each
 * get() call reaches the module again, so any reuse of one instance is decided outside this class.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;

import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponsKeeperModule_ProvideCouponsPositionKeeperFactory implements Factory<CouponsPositionKeeper> {
  private final CouponsKeeperModule module;

  private final Provider<Context> contextProvider;

  public CouponsKeeperModule_ProvideCouponsPositionKeeperFactory(CouponsKeeperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponsPositionKeeper get() {
    return provideCouponsPositionKeeper(module, contextProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider, so the instance
   * holds a Dagger Provider whichever overload is used.
   */
  public static CouponsKeeperModule_ProvideCouponsPositionKeeperFactory create(
      CouponsKeeperModule module, javax.inject.Provider<Context> contextProvider) {
    return new CouponsKeeperModule_ProvideCouponsPositionKeeperFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CouponsKeeperModule_ProvideCouponsPositionKeeperFactory create(
      CouponsKeeperModule module, Provider<Context> contextProvider) {
    return new CouponsKeeperModule_ProvideCouponsPositionKeeperFactory(module, contextProvider);
  }

  public static CouponsPositionKeeper provideCouponsPositionKeeper(CouponsKeeperModule instance,
      Context context) {
    // The null check throws if the module hands back null, so this factory never returns a missing
    // keeper.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsPositionKeeper(context));
  }
}
