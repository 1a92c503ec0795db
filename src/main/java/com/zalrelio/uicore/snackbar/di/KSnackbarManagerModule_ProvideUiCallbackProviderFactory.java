/*
 * Supplies UiSnackBarCallbackProvider instances to a Dagger graph. get() reads a Context from the
 * held provider on each call and passes it, with the module, to the static
 * provideUiCallbackProvider. That method delegates to the module and fails on a null result via
 * checkNotNullFromProvides. The two create overloads accept either a Dagger Provider or a
 * javax.inject.Provider; the latter is adapted first.
 */
package com.zalrelio.uicore.snackbar.di;

import android.content.Context;

import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KSnackbarManagerModule_ProvideUiCallbackProviderFactory implements Factory<UiSnackBarCallbackProvider> {
  private final KSnackbarManagerModule module;

  private final Provider<Context> contextProvider;

  public KSnackbarManagerModule_ProvideUiCallbackProviderFactory(KSnackbarManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UiSnackBarCallbackProvider get() {
    // No caching happens here, so every call asks the module again with the current Context.
    return provideUiCallbackProvider(module, contextProvider.get());
  }

  public static KSnackbarManagerModule_ProvideUiCallbackProviderFactory create(
      KSnackbarManagerModule module, Provider<Context> contextProvider) {
    return new KSnackbarManagerModule_ProvideUiCallbackProviderFactory(module, contextProvider);
  }

  public static KSnackbarManagerModule_ProvideUiCallbackProviderFactory create(
      KSnackbarManagerModule module, javax.inject.Provider<Context> contextProvider) {
    return new KSnackbarManagerModule_ProvideUiCallbackProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UiSnackBarCallbackProvider provideUiCallbackProvider(KSnackbarManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiCallbackProvider(context));
  }
}
