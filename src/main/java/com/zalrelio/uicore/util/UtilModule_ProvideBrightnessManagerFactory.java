/*
 * Dagger factory that yields a BrightnessManager from the UtilModule method, using a context
 * fetched from the provider on each get call. The create overloads accept either a javax.inject or
 * a Dagger provider, adapting the former, and the static provide method rejects a null result.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilModule_ProvideBrightnessManagerFactory implements Factory<BrightnessManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public static UtilModule_ProvideBrightnessManagerFactory create(UtilModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new UtilModule_ProvideBrightnessManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UtilModule_ProvideBrightnessManagerFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideBrightnessManagerFactory(module, contextProvider);
  }

  @Override
  public BrightnessManager get() {
    return provideBrightnessManager(module, contextProvider.get());
  }

  public UtilModule_ProvideBrightnessManagerFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BrightnessManager provideBrightnessManager(UtilModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrightnessManager(context));
  }
}
