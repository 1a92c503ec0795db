/*
 * Supplies an Android PackageManager by passing a Context from its provider to
 * CommonModule.providePackageManager. get() defers to the static helper, which throws a
 * NullPointerException when the module returns null. The two create overloads differ only in
 * whether the provider is first wrapped by Providers.asDaggerProvider.
 */
package com.zalrelio.marketplace.common.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvidePackageManagerFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The Context is fetched per call, so this factory never holds a Context itself, only the
    // provider that yields one.
    return providePackageManager(module, contextProvider.get());
  }

  public static CommonModule_ProvidePackageManagerFactory create(CommonModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CommonModule_ProvidePackageManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CommonModule_ProvidePackageManagerFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(CommonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
