/*
 * Returns the HMACGenerator from CommonModule.provideHMACGenerator, which takes no inputs. The
 * not-null check throws a NullPointerException if that method returns null.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.marketplace.util.hmac.HMACGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideHMACGeneratorFactory implements Factory<HMACGenerator> {
  private final CommonModule module;

  public CommonModule_ProvideHMACGeneratorFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public HMACGenerator get() {
    // No instance is kept, so each call asks the module for a generator again.
    return provideHMACGenerator(module);
  }

  public static CommonModule_ProvideHMACGeneratorFactory create(CommonModule module) {
    return new CommonModule_ProvideHMACGeneratorFactory(module);
  }

  public static HMACGenerator provideHMACGenerator(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHMACGenerator());
  }
}
