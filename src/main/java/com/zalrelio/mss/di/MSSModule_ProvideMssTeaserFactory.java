/*
 * Creates an MssTeaser from an Android Context by delegating to MSSModule's provideMssTeaser.
 * get() takes the Context from the stored provider at call time and routes it through the static
 * provide method.
 */
package com.zalrelio.mss.di;

import android.content.Context;

import com.zalrelio.mss.ui.teaser.MssTeaser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMssTeaserFactory implements Factory<MssTeaser> {
  private final MSSModule module;

  private final Provider<Context> contextProvider;

  public MSSModule_ProvideMssTeaserFactory(
      MSSModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MssTeaser get() {
    return provideMssTeaser(module, contextProvider.get());
  }

  public static MSSModule_ProvideMssTeaserFactory create(
      MSSModule module, Provider<Context> contextProvider) {
    return new MSSModule_ProvideMssTeaserFactory(module, contextProvider);
  }

  /**
   * Overload for a javax.inject.Provider, wrapped by Providers.asDaggerProvider so the single
   * constructor only deals with the dagger.internal type.
   */
  public static MSSModule_ProvideMssTeaserFactory create(
      MSSModule module, javax.inject.Provider<Context> contextProvider) {
    return new MSSModule_ProvideMssTeaserFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  /**
   * When the module returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static MssTeaser provideMssTeaser(MSSModule instance, Context context) {
    // Preconditions.checkNotNullFromProvides is applied to the module's return value rather than returning it directly.
    return Preconditions.checkNotNullFromProvides(instance.provideMssTeaser(context));
  }
}
