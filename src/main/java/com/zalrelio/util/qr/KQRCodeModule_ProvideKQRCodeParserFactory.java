/*
 * Supplies KQRCodeParser objects through KQRCodeModule's provideKQRCodeParser, passing a Context
 * drawn from a provider each time get runs. Either provider kind can be given to create;
 * javax.inject providers are wrapped with Providers.asDaggerProvider first.
 */
package com.zalrelio.util.qr;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KQRCodeModule_ProvideKQRCodeParserFactory implements Factory<KQRCodeParser> {
  private final KQRCodeModule module;

  private final Provider<Context> contextProvider;

  public KQRCodeModule_ProvideKQRCodeParserFactory(KQRCodeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KQRCodeParser get() {
    // The Context is fetched per call, not captured at construction, so the provider's current
    // value reaches the module.
    return provideKQRCodeParser(module, contextProvider.get());
  }

  public static KQRCodeModule_ProvideKQRCodeParserFactory create(KQRCodeModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new KQRCodeModule_ProvideKQRCodeParserFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static KQRCodeModule_ProvideKQRCodeParserFactory create(KQRCodeModule module,
      Provider<Context> contextProvider) {
    return new KQRCodeModule_ProvideKQRCodeParserFactory(module, contextProvider);
  }

  public static KQRCodeParser provideKQRCodeParser(KQRCodeModule instance, Context context) {
    // A null parser from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKQRCodeParser(context));
  }
}
