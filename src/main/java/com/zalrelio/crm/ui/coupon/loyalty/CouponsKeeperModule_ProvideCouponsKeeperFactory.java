/*
 * Supplies CouponsKeeper objects to Dagger. get() takes a Context from the stored provider, hands
 * it to the module's provideCouponsKeeper method and returns the result after a null check. Each
 * get() call runs the module method again, so whether callers share one keeper depends on the
 * module or on the scope wrapping this factory.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;

import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponsKeeperModule_ProvideCouponsKeeperFactory implements Factory<CouponsKeeper> {
  private final CouponsKeeperModule module;

  private final Provider<Context> contextProvider;

  public CouponsKeeperModule_ProvideCouponsKeeperFactory(CouponsKeeperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponsKeeper get() {
    return provideCouponsKeeper(module, contextProvider.get());
  }

  /**
   * Overload for callers holding a javax.inject.Provider; it is wrapped as a Dagger Provider, so
   * both create methods build the same factory.
   */
  public static CouponsKeeperModule_ProvideCouponsKeeperFactory create(CouponsKeeperModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CouponsKeeperModule_ProvideCouponsKeeperFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CouponsKeeperModule_ProvideCouponsKeeperFactory create(CouponsKeeperModule module,
      Provider<Context> contextProvider) {
    return new CouponsKeeperModule_ProvideCouponsKeeperFactory(module, contextProvider);
  }

  public static CouponsKeeper provideCouponsKeeper(CouponsKeeperModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null keeper never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsKeeper(context));
  }
}
