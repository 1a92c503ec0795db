/*
 * Supplies Dagger with a KlMap that EMobilityModule creates from an Android Context. Each get()
 * resolves the Context Provider and delegates through the static provideKlMap, which rejects a
 * null result.
 */
package com.zalrelio.echarge.di;

import android.content.Context;

import com.zalrelio.map_commons.factory.KlMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideKlMapFactory implements Factory<KlMap> {
  private final EMobilityModule module;

  private final Provider<Context> contextProvider;

  public EMobilityModule_ProvideKlMapFactory(EMobilityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KlMap get() {
    // The Context is fetched on every call and the module is asked again each time.
    return provideKlMap(module, contextProvider.get());
  }

  public static EMobilityModule_ProvideKlMapFactory create(EMobilityModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject.Provider to the dagger.internal.Provider the constructor expects.
    return new EMobilityModule_ProvideKlMapFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static EMobilityModule_ProvideKlMapFactory create(EMobilityModule module,
      Provider<Context> contextProvider) {
    return new EMobilityModule_ProvideKlMapFactory(module, contextProvider);
  }

  public static KlMap provideKlMap(EMobilityModule module, Context context) {
    // A null KlMap from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideKlMap(context));
  }
}
