/*
 * Adapts CouponUIConfiguratorModule's provider method to Dagger's Factory interface. Each get()
 * call takes a Context from the provider and hands it, with the module kept since construction, to
 * provideCouponUIConfigurator. That method delegates to the module and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null configurator becomes a NullPointerException.
 * Because the module does the building, whether each call yields a fresh configurator depends on
 * the module.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;

import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponUIConfiguratorModule_ProvideCouponUIConfiguratorFactory implements Factory<CouponUIConfigurator> {
  private final CouponUIConfiguratorModule module;

  private final Provider<Context> contextProvider;

  public CouponUIConfiguratorModule_ProvideCouponUIConfiguratorFactory(
      CouponUIConfiguratorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponUIConfigurator get() {
    return provideCouponUIConfigurator(module, contextProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static CouponUIConfiguratorModule_ProvideCouponUIConfiguratorFactory create(
      CouponUIConfiguratorModule module, javax.inject.Provider<Context> contextProvider) {
    return new CouponUIConfiguratorModule_ProvideCouponUIConfiguratorFactory(module,
        Providers.asDaggerProvider(contextProvider));
  }

  public static CouponUIConfiguratorModule_ProvideCouponUIConfiguratorFactory create(
      CouponUIConfiguratorModule module, Provider<Context> contextProvider) {
    return new CouponUIConfiguratorModule_ProvideCouponUIConfiguratorFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance when the module and a Context are already available; it
   * applies the same null check as get().
   */
  public static CouponUIConfigurator provideCouponUIConfigurator(
      CouponUIConfiguratorModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponUIConfigurator(context));
  }
}
