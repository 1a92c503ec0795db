/*
 * Supplies KSnackbarManager instances to a Dagger graph. get() takes a fresh Context from the held
 * provider on every call and hands it, with the module, to the static provideKSnackbarManager.
 * That method calls the module and rejects a null result through checkNotNullFromProvides. Nothing
 * is cached here, so each get() returns whatever the module builds.
 */
package com.zalrelio.uicore.snackbar.di;

import android.content.Context;

import com.zalrelio.uicore.snackbar.KSnackbarManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KSnackbarManagerModule_ProvideKSnackbarManagerFactory implements Factory<KSnackbarManager> {
  private final KSnackbarManagerModule module;

  private final Provider<Context> contextProvider;

  public KSnackbarManagerModule_ProvideKSnackbarManagerFactory(KSnackbarManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KSnackbarManager get() {
    return provideKSnackbarManager(module, contextProvider.get());
  }

  /**
   * Both overloads build the same factory; this one takes Dagger's own Provider type directly.
   */
  public static KSnackbarManagerModule_ProvideKSnackbarManagerFactory create(
      KSnackbarManagerModule module, Provider<Context> contextProvider) {
    return new KSnackbarManagerModule_ProvideKSnackbarManagerFactory(module, contextProvider);
  }

  public static KSnackbarManagerModule_ProvideKSnackbarManagerFactory create(
      KSnackbarManagerModule module, javax.inject.Provider<Context> contextProvider) {
    // A javax.inject.Provider is wrapped by Providers.asDaggerProvider so the field keeps a single
    // provider type.
    return new KSnackbarManagerModule_ProvideKSnackbarManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static KSnackbarManager provideKSnackbarManager(KSnackbarManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKSnackbarManager(context));
  }
}
