/*
 * Supplies a TypefaceGenerator by passing a provided Context to
 * LoyaltyOffersModule.provideTypefaceGenerator. get() delegates to the static helper, which
 * rejects null. The create overloads differ only in the provider type they accept, and the
 * javax.inject form is wrapped first.
 */
package com.zalrelio.crm.infrastructure.di;

import android.content.Context;

import com.zalrelio.uicore.util.TypefaceGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyOffersModule_ProvideTypefaceGeneratorFactory implements Factory<TypefaceGenerator> {
  private final LoyaltyOffersModule module;

  private final Provider<Context> contextProvider;

  public LoyaltyOffersModule_ProvideTypefaceGeneratorFactory(LoyaltyOffersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TypefaceGenerator get() {
    // Each call constructs through the module again. Any sharing of the TypefaceGenerator
    // therefore depends on how the module or graph scopes it, not on this class.
    return provideTypefaceGenerator(module, contextProvider.get());
  }

  public static LoyaltyOffersModule_ProvideTypefaceGeneratorFactory create(
      LoyaltyOffersModule module, javax.inject.Provider<Context> contextProvider) {
    return new LoyaltyOffersModule_ProvideTypefaceGeneratorFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LoyaltyOffersModule_ProvideTypefaceGeneratorFactory create(
      LoyaltyOffersModule module, Provider<Context> contextProvider) {
    return new LoyaltyOffersModule_ProvideTypefaceGeneratorFactory(module, contextProvider);
  }

  public static TypefaceGenerator provideTypefaceGenerator(LoyaltyOffersModule instance,
      Context context) {
    // This same helper serves get() and any caller that already holds a module and a Context.
    return Preconditions.checkNotNullFromProvides(instance.provideTypefaceGenerator(context));
  }
}
