/*
 * Supplies MPayTimer instances by calling MPayUiModule's provider method with a Context taken from
 * the injected provider on every get(). No result is cached here.
 */
package com.zalrelio.mpay.ui;

import android.content.Context;

import com.zalrelio.common.facade.mpay.MPayTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MPayUiModule_ProvideMPayTimerFactory implements Factory<MPayTimer> {
  private final MPayUiModule module;
  private final Provider<Context> contextProvider;

  public MPayUiModule_ProvideMPayTimerFactory(MPayUiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayTimer get() {
    return provideMPayTimer(module, contextProvider.get());
  }

  public static MPayTimer provideMPayTimer(MPayUiModule instance, Context context) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null timer from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayTimer(context));
  }

  public static MPayUiModule_ProvideMPayTimerFactory create(MPayUiModule module,
      Provider<Context> contextProvider) {
    return new MPayUiModule_ProvideMPayTimerFactory(module, contextProvider);
  }

  public static MPayUiModule_ProvideMPayTimerFactory create(MPayUiModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider so both provider kinds reach the same constructor.
    return new MPayUiModule_ProvideMPayTimerFactory(module, Providers.asDaggerProvider(contextProvider));
  }
}
