/*
 * Returns the ZipCodePersister built by CommonModule.provideZipCodePersister, which takes no
 * arguments, so the factory stores only the module.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.marketplace.common.zip_code.ZipCodePersister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideZipCodePersisterFactory implements Factory<ZipCodePersister> {
  private final CommonModule module;

  public CommonModule_ProvideZipCodePersisterFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ZipCodePersister get() {
    // Nothing is cached between calls, so each call asks the module again.
    return provideZipCodePersister(module);
  }

  public static CommonModule_ProvideZipCodePersisterFactory create(CommonModule module) {
    return new CommonModule_ProvideZipCodePersisterFactory(module);
  }

  public static ZipCodePersister provideZipCodePersister(CommonModule instance) {
    // A null return from the module method throws a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideZipCodePersister());
  }
}
