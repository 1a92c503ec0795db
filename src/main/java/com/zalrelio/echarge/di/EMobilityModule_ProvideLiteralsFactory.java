/*
 * Supplies Dagger with an EMobilityLiteralsProvider that EMobilityModule builds from an Android
 * Context. get() resolves the Context Provider and passes it to the static provideLiterals, which
 * calls the module and refuses a null result.
 */
package com.zalrelio.echarge.di;

import android.content.Context;

import com.zalrelio.echarge.provider.EMobilityLiteralsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideLiteralsFactory
    implements Factory<EMobilityLiteralsProvider> {
  private final EMobilityModule module;

  private final Provider<Context> contextProvider;

  public EMobilityModule_ProvideLiteralsFactory(EMobilityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EMobilityLiteralsProvider get() {
    // Calls the module on every request. Whether the Context is the same object each time depends
    // on its Provider's scoping.
    return provideLiterals(module, contextProvider.get());
  }

  public static EMobilityModule_ProvideLiteralsFactory create(EMobilityModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider so the constructor can accept
    // it.
    return new EMobilityModule_ProvideLiteralsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static EMobilityModule_ProvideLiteralsFactory create(EMobilityModule module,
      Provider<Context> contextProvider) {
    return new EMobilityModule_ProvideLiteralsFactory(module, contextProvider);
  }

  public static EMobilityLiteralsProvider provideLiterals(EMobilityModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException rather than let a null literals
    // provider through.
    return Preconditions.checkNotNullFromProvides(module.provideLiterals(context));
  }
}
