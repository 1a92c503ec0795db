/*
 * Supplies MSSCheckoutQRHelper instances by calling MSSModule.provideMSSCheckoutQRHelper with a
 * KQRCodeParser and a RemoteLogger taken from their providers. get() fetches both on every call,
 * parser first, and forwards them to the static provide method. That method can also be called
 * directly with ready-made values.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.helper.MSSCheckoutQRHelper;
import com.zalrelio.util.logging.RemoteLogger;
import com.zalrelio.util.qr.KQRCodeParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSCheckoutQRHelperFactory implements Factory<MSSCheckoutQRHelper> {
  private final MSSModule module;

  private final Provider<KQRCodeParser> kqrCodeParserProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public MSSModule_ProvideMSSCheckoutQRHelperFactory(MSSModule module,
      Provider<KQRCodeParser> kqrCodeParserProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.kqrCodeParserProvider = kqrCodeParserProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public MSSCheckoutQRHelper get() {
    // Neither the dependencies nor the result are kept, so the module method runs again on each
    // call.
    return provideMSSCheckoutQRHelper(module, kqrCodeParserProvider.get(), remoteLoggerProvider.get());
  }

  public static MSSModule_ProvideMSSCheckoutQRHelperFactory create(MSSModule module,
      javax.inject.Provider<KQRCodeParser> kqrCodeParserProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider so the constructor
    // receives Dagger's Provider type. The overload below takes Dagger providers unchanged.
    return new MSSModule_ProvideMSSCheckoutQRHelperFactory(module, Providers.asDaggerProvider(kqrCodeParserProvider), Providers.asDaggerProvider(remoteLoggerProvider));
  }

  public static MSSModule_ProvideMSSCheckoutQRHelperFactory create(MSSModule module,
      Provider<KQRCodeParser> kqrCodeParserProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    return new MSSModule_ProvideMSSCheckoutQRHelperFactory(module, kqrCodeParserProvider, remoteLoggerProvider);
  }

  public static MSSCheckoutQRHelper provideMSSCheckoutQRHelper(MSSModule instance,
      KQRCodeParser kqrCodeParser, RemoteLogger remoteLogger) {
    // Preconditions.checkNotNullFromProvides wraps the module result, so the module method must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSCheckoutQRHelper(kqrCodeParser, remoteLogger));
  }
}
