/*
 * Supplies an MSSDisplayErrorDialogHelper by passing an MSSDialogHelper from a provider into
 * MSSModule's provideMSSDisplayErrorHelper. The helper dependency is resolved only when get()
 * runs, not at construction, so the factory can be built before that dependency is available. Each
 * get() resolves the dependency from the provider again and invokes the module again, so any reuse
 * depends on what the provider and module themselves return.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.helper.MSSDisplayErrorDialogHelper;
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSDisplayErrorHelperFactory implements Factory<MSSDisplayErrorDialogHelper> {
  private final MSSModule module;

  private final Provider<MSSDialogHelper> mssDialogHelperProvider;

  public MSSModule_ProvideMSSDisplayErrorHelperFactory(
      MSSModule module, Provider<MSSDialogHelper> mssDialogHelperProvider) {
    this.module = module;
    this.mssDialogHelperProvider = mssDialogHelperProvider;
  }

  @Override
  public MSSDisplayErrorDialogHelper get() {
    return provideMSSDisplayErrorHelper(module, mssDialogHelperProvider.get());
  }

  public static MSSModule_ProvideMSSDisplayErrorHelperFactory create(
      MSSModule module, Provider<MSSDialogHelper> mssDialogHelperProvider) {
    return new MSSModule_ProvideMSSDisplayErrorHelperFactory(module, mssDialogHelperProvider);
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, so callers holding either
   * provider type reach the same constructor and the class only ever stores the dagger.internal
   * type.
   */
  public static MSSModule_ProvideMSSDisplayErrorHelperFactory create(
      MSSModule module, javax.inject.Provider<MSSDialogHelper> mssDialogHelperProvider) {
    return new MSSModule_ProvideMSSDisplayErrorHelperFactory(module, Providers.asDaggerProvider(mssDialogHelperProvider));
  }

  public static MSSDisplayErrorDialogHelper provideMSSDisplayErrorHelper(MSSModule instance, MSSDialogHelper mssDialogHelper) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before being handed out, which guards
    // against a null result from provideMSSDisplayErrorHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSDisplayErrorHelper(mssDialogHelper));
  }
}
