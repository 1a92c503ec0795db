/*
 * Adapts UtilModule.provideJsonUtil to Dagger's Factory: the module and a Gson provider are
 * stored, and each get() reads a Gson and builds the JsonUtil through the static method below.
 */
package com.zalrelio.marketplace.util;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of UtilModule.provideJsonUtil: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class UtilModule_ProvideJsonUtilFactory implements Factory<JsonUtil> {
  private final UtilModule module;

  private final Provider<Gson> gsonProvider;

  public UtilModule_ProvideJsonUtilFactory(UtilModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonUtil get() {
    return provideJsonUtil(module, gsonProvider.get());
  }

  /**
   * Converts the javax.inject provider with Providers.asDaggerProvider, so the field keeps one
   * provider type.
   */
  public static UtilModule_ProvideJsonUtilFactory create(UtilModule module, javax.inject.Provider<Gson> gsonProvider) {
    return new UtilModule_ProvideJsonUtilFactory(module, Providers.asDaggerProvider(gsonProvider));
  }

  public static UtilModule_ProvideJsonUtilFactory create(UtilModule module, Provider<Gson> gsonProvider) {
    return new UtilModule_ProvideJsonUtilFactory(module, gsonProvider);
  }

  /**
   * A null JsonUtil from the module throws here rather than reaching its users.
   */
  public static JsonUtil provideJsonUtil(UtilModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonUtil(gson));
  }
}
