/*
 * Builds an MPHeadersInterceptor by passing an AppendHmacToCookiesUseCase, a UserAgentBuilder, a
 * ContentResolver and a SettingsWrapper to NetworkModule.provideHMACInterceptor. The providers are
 * kept from construction and resolved only inside get(), in the order of the module method's
 * parameters. The result goes through the non-null check in the static provideHMACInterceptor. The
 * use-case parameter has the type that NetworkModule_ProvideAppendHmacToUrlUseCaseFactory returns.
 * MPHeadersInterceptor is in turn the type NetworkModule_ProvideMarketplaceMapperFactory asks for.
 */
package com.zalrelio.marketplace.network.di;

import android.content.ContentResolver;

import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor;
import com.zalrelio.marketplace.util.SettingsWrapper;
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase;
import com.zalrelio.marketplace.web.UserAgentBuilder;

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
public final class NetworkModule_ProvideHMACInterceptorFactory implements Factory {
  private final NetworkModule module;

  // This provider is resolved anew on every get(). Whether the interceptor shares one use case
  // with other consumers therefore depends on how this provider is supplied, not on this class.
  private final Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider;

  private final Provider<UserAgentBuilder> userAgentBuilderProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SettingsWrapper> settingsWrapperProvider;

  public NetworkModule_ProvideHMACInterceptorFactory(NetworkModule module,
      Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<SettingsWrapper> settingsWrapperProvider) {
    this.module = module;
    this.appendHmacToCookiesUseCaseProvider = appendHmacToCookiesUseCaseProvider;
    this.userAgentBuilderProvider = userAgentBuilderProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.settingsWrapperProvider = settingsWrapperProvider;
  }

  @Override
  public MPHeadersInterceptor get() {
    // The use-case provider is queried first. A failure while building the HMAC use case therefore
    // surfaces before the user agent, content resolver or settings are requested.
    return provideHMACInterceptor(module, appendHmacToCookiesUseCaseProvider.get(), userAgentBuilderProvider.get(), contentResolverProvider.get(), settingsWrapperProvider.get());
  }

  public static NetworkModule_ProvideHMACInterceptorFactory create(NetworkModule module,
      javax.inject.Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider,
      javax.inject.Provider<UserAgentBuilder> userAgentBuilderProvider,
      javax.inject.Provider<ContentResolver> contentResolverProvider,
      javax.inject.Provider<SettingsWrapper> settingsWrapperProvider) {
    // Adapts each javax.inject.Provider through asDaggerProvider to match the Dagger Provider
    // types of the fields.
    return new NetworkModule_ProvideHMACInterceptorFactory(module, Providers.asDaggerProvider(appendHmacToCookiesUseCaseProvider), Providers.asDaggerProvider(userAgentBuilderProvider), Providers.asDaggerProvider(contentResolverProvider), Providers.asDaggerProvider(settingsWrapperProvider));
  }

  public static NetworkModule_ProvideHMACInterceptorFactory create(NetworkModule module,
      Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<SettingsWrapper> settingsWrapperProvider) {
    return new NetworkModule_ProvideHMACInterceptorFactory(module, appendHmacToCookiesUseCaseProvider, userAgentBuilderProvider, contentResolverProvider, settingsWrapperProvider);
  }

  public static MPHeadersInterceptor provideHMACInterceptor(NetworkModule instance,
      AppendHmacToCookiesUseCase appendHmacToCookiesUseCase, UserAgentBuilder userAgentBuilder,
      ContentResolver contentResolver, SettingsWrapper settingsWrapper) {
    // The method is named for HMAC but returns an MPHeadersInterceptor. A null from the module is
    // turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHMACInterceptor(appendHmacToCookiesUseCase, userAgentBuilder, contentResolver, settingsWrapper));
  }
}
