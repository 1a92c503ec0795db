/*
 * Hands out the MarketplaceSetup returned by CommonModule.provideMarketplaceSetup. With no
 * dependencies, the factory holds only the module.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.marketplace.common.MarketplaceSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideMarketplaceSetupFactory implements Factory<MarketplaceSetup> {
  private final CommonModule module;

  public CommonModule_ProvideMarketplaceSetupFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public MarketplaceSetup get() {
    // Every call reaches the module method again, since nothing is stored between calls.
    return provideMarketplaceSetup(module);
  }

  public static CommonModule_ProvideMarketplaceSetupFactory create(CommonModule module) {
    return new CommonModule_ProvideMarketplaceSetupFactory(module);
  }

  public static MarketplaceSetup provideMarketplaceSetup(CommonModule instance) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceSetup());
  }
}
