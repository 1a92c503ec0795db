/*
 * Supplies an AppendHmacToCookiesUseCase by passing a Context, an HMACGenerator, a CookieManager
 * and a GetBaseWebUrlUseCase from its providers to NetworkModule.provideAppendHmacToUrlUseCase.
 * The providers are stored at construction and queried only inside get(), so building the factory
 * resolves nothing. Each get() queries all four providers and calls the module again. The result
 * type is AppendHmacToCookiesUseCase, even though the method names mention a URL.
 */
package com.zalrelio.marketplace.network.di;

import android.content.Context;
import android.webkit.CookieManager;

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase;
import com.zalrelio.marketplace.util.hmac.HMACGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideAppendHmacToUrlUseCaseFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HMACGenerator> hmacGeneratorProvider;

  // The CookieManager is whatever this provider supplies; the factory does not obtain one on its
  // own.
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  public NetworkModule_ProvideAppendHmacToUrlUseCaseFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<HMACGenerator> hmacGeneratorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hmacGeneratorProvider = hmacGeneratorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
  }

  @Override
  public AppendHmacToCookiesUseCase get() {
    // The four providers are queried in parameter order, starting with the context. An exception
    // from any of them stops get() before the module is called.
    return provideAppendHmacToUrlUseCase(module, contextProvider.get(), hmacGeneratorProvider.get(), cookieManagerProvider.get(), getBaseWebUrlUseCaseProvider.get());
  }

  public static NetworkModule_ProvideAppendHmacToUrlUseCaseFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HMACGenerator> hmacGeneratorProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    // Wraps each javax.inject.Provider with asDaggerProvider, so this overload produces the same
    // factory as the overload below.
    return new NetworkModule_ProvideAppendHmacToUrlUseCaseFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(hmacGeneratorProvider), Providers.asDaggerProvider(cookieManagerProvider), Providers.asDaggerProvider(getBaseWebUrlUseCaseProvider));
  }

  public static NetworkModule_ProvideAppendHmacToUrlUseCaseFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<HMACGenerator> hmacGeneratorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    return new NetworkModule_ProvideAppendHmacToUrlUseCaseFactory(module, contextProvider, hmacGeneratorProvider, cookieManagerProvider, getBaseWebUrlUseCaseProvider);
  }

  public static AppendHmacToCookiesUseCase provideAppendHmacToUrlUseCase(NetworkModule instance,
      Context context, HMACGenerator hmacGenerator, CookieManager cookieManager,
      GetBaseWebUrlUseCase getBaseWebUrlUseCase) {
    // A null from the module method becomes a NullPointerException raised by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAppendHmacToUrlUseCase(context, hmacGenerator, cookieManager, getBaseWebUrlUseCase));
  }
}
