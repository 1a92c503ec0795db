/*
 * Builds SellerResponseMapper objects for injection by passing a RemoteLogger to
 * CommonModule.provideSellerResponseMapper. The factory holds the module and a logger provider.
 * get() resolves the logger and defers to the static provideSellerResponseMapper, which can also
 * be called directly with a logger in hand.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonModule_ProvideSellerResponseMapperFactory implements Factory<SellerResponseMapper> {
  private final CommonModule module;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public CommonModule_ProvideSellerResponseMapperFactory(CommonModule module,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public SellerResponseMapper get() {
    // The logger provider and the module method both run on each get(), so each call may yield a
    // separate mapper.
    return provideSellerResponseMapper(module, remoteLoggerProvider.get());
  }

  public static CommonModule_ProvideSellerResponseMapperFactory create(CommonModule module,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new CommonModule_ProvideSellerResponseMapperFactory(module, remoteLoggerProvider);
  }

  public static SellerResponseMapper provideSellerResponseMapper(CommonModule instance,
      RemoteLogger remoteLogger) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSellerResponseMapper(remoteLogger));
  }
}
