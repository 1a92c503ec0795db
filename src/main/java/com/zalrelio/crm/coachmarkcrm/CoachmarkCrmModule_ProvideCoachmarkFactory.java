/*
 * Creates a CoachmarkCrm for Dagger from a Context and a Gson, both taken from providers and
 * passed to CoachmarkCrmModule.provideCoachmark. get() resolves the two providers in argument
 * order, Context first and Gson second. It then delegates to the static provideCoachmark, which
 * throws if the module returns null.
 */
package com.zalrelio.crm.coachmarkcrm;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoachmarkCrmModule_ProvideCoachmarkFactory implements Factory<CoachmarkCrm> {
  private final CoachmarkCrmModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CoachmarkCrmModule_ProvideCoachmarkFactory(CoachmarkCrmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoachmarkCrm get() {
    return provideCoachmark(module, contextProvider.get(), gsonProvider.get());
  }

  public static CoachmarkCrmModule_ProvideCoachmarkFactory create(CoachmarkCrmModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Both providers are wrapped with Providers.asDaggerProvider, so the constructor only ever
    // sees dagger.internal providers.
    return new CoachmarkCrmModule_ProvideCoachmarkFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static CoachmarkCrmModule_ProvideCoachmarkFactory create(CoachmarkCrmModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CoachmarkCrmModule_ProvideCoachmarkFactory(module, contextProvider, gsonProvider);
  }

  public static CoachmarkCrm provideCoachmark(CoachmarkCrmModule instance, Context context,
      Gson gson) {
    // The module method runs on every call, and checkNotNullFromProvides turns a null return into
    // an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideCoachmark(context, gson));
  }
}
