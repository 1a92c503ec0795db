/*
 * Supplies AppendHmacToCookiesUseCase instances to Dagger. The constructor stores one provider per
 * dependency. Each get() call pulls a value from all five providers and passes them, in a fixed
 * order, to newInstance, which calls the use case constructor. The two create overloads differ
 * only in the provider type they accept: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider first, so both end up holding dagger.internal.Provider fields.
 */
package com.zalrelio.marketplace.util.hmac;

import android.content.ContentResolver;
import android.webkit.CookieManager;

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.util.SettingsWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppendHmacToCookiesUseCase_Factory implements Factory<AppendHmacToCookiesUseCase> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get()
   * runs, and whether it is shared or new is up to that provider.
   */
  private final Provider<HMACGenerator> hmacGeneratorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SettingsWrapper> settingsWrapperProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  public AppendHmacToCookiesUseCase_Factory(Provider<HMACGenerator> hmacGeneratorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SettingsWrapper> settingsWrapperProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    this.hmacGeneratorProvider = hmacGeneratorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.settingsWrapperProvider = settingsWrapperProvider;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
  }

  @Override
  public AppendHmacToCookiesUseCase get() {
    // Argument order must match newInstance: generator, cookie manager, content resolver,
    // settings, then base URL use case. Every call constructs a new use case even when the
    // providers hand back shared dependencies.
    return newInstance(hmacGeneratorProvider.get(), cookieManagerProvider.get(), contentResolverProvider.get(), settingsWrapperProvider.get(), getBaseWebUrlUseCaseProvider.get());
  }

  public static AppendHmacToCookiesUseCase_Factory create(
      javax.inject.Provider<HMACGenerator> hmacGeneratorProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<ContentResolver> contentResolverProvider,
      javax.inject.Provider<SettingsWrapper> settingsWrapperProvider,
      javax.inject.Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    // Wraps each javax.inject provider so callers holding the standard interface can still build
    // this factory; the result behaves the same as the Dagger-provider overload.
    return new AppendHmacToCookiesUseCase_Factory(Providers.asDaggerProvider(hmacGeneratorProvider), Providers.asDaggerProvider(cookieManagerProvider), Providers.asDaggerProvider(contentResolverProvider), Providers.asDaggerProvider(settingsWrapperProvider), Providers.asDaggerProvider(getBaseWebUrlUseCaseProvider));
  }

  public static AppendHmacToCookiesUseCase_Factory create(
      Provider<HMACGenerator> hmacGeneratorProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SettingsWrapper> settingsWrapperProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    return new AppendHmacToCookiesUseCase_Factory(hmacGeneratorProvider, cookieManagerProvider, contentResolverProvider, settingsWrapperProvider, getBaseWebUrlUseCaseProvider);
  }

  /**
   * Lets callers construct the use case straight from ready values, with no providers involved.
   */
  public static AppendHmacToCookiesUseCase newInstance(HMACGenerator hmacGenerator,
      CookieManager cookieManager, ContentResolver contentResolver,
      SettingsWrapper settingsWrapper, GetBaseWebUrlUseCase getBaseWebUrlUseCase) {
    return new AppendHmacToCookiesUseCase(hmacGenerator, cookieManager, contentResolver, settingsWrapper, getBaseWebUrlUseCase);
  }
}
