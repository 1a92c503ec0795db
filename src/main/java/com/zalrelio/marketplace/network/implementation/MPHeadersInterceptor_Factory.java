/*
 * Builds MPHeadersInterceptor instances for Dagger by taking each of five dependencies from its
 * own provider and passing them to the interceptor's constructor. The two static create overloads
 * set up the factory. One takes javax.inject providers and wraps them first, and the other stores
 * Dagger's internal providers as given. get then resolves the providers on every call, and
 * newInstance lets a caller that already holds the five values build an interceptor directly.
 */
package com.zalrelio.marketplace.network.implementation;

import android.content.ContentResolver;

import com.zalrelio.marketplace.util.SettingsWrapper;
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase;
import com.zalrelio.marketplace.web.UserAgentBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Locale;

public final class MPHeadersInterceptor_Factory implements Factory<MPHeadersInterceptor> {
  /**
   * The provider fields are read only inside get, so each provider is queried once per interceptor
   * built and never while the factory is being constructed.
   */
  private final Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider;

  private final Provider<UserAgentBuilder> agentBuilderProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SettingsWrapper> settingsWrapperProvider;

  public MPHeadersInterceptor_Factory(
      Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider,
      Provider<UserAgentBuilder> agentBuilderProvider, Provider<Locale> localeProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SettingsWrapper> settingsWrapperProvider) {
    this.appendHmacToCookiesUseCaseProvider = appendHmacToCookiesUseCaseProvider;
    this.agentBuilderProvider = agentBuilderProvider;
    this.localeProvider = localeProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.settingsWrapperProvider = settingsWrapperProvider;
  }

  /**
   * Calls each provider's get in the order of the interceptor's constructor parameters and hands
   * the results to newInstance. Every call therefore yields a new interceptor, even when the
   * providers hand back shared objects.
   */
  @Override
  public MPHeadersInterceptor get() {
    return newInstance(
        appendHmacToCookiesUseCaseProvider.get(),
        agentBuilderProvider.get(),
        localeProvider.get(),
        contentResolverProvider.get(),
        settingsWrapperProvider.get());
  }

  /**
   * Accepts the public javax.inject provider type and adapts each one with
   * Providers.asDaggerProvider before storing it, so all five fields end up of Dagger's internal
   * Provider type.
   */
  public static MPHeadersInterceptor_Factory create(
      javax.inject.Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider,
      javax.inject.Provider<UserAgentBuilder> agentBuilderProvider,
      javax.inject.Provider<Locale> localeProvider,
      javax.inject.Provider<ContentResolver> contentResolverProvider,
      javax.inject.Provider<SettingsWrapper> settingsWrapperProvider) {
    return new MPHeadersInterceptor_Factory(
        Providers.asDaggerProvider(appendHmacToCookiesUseCaseProvider),
        Providers.asDaggerProvider(agentBuilderProvider),
        Providers.asDaggerProvider(localeProvider),
        Providers.asDaggerProvider(contentResolverProvider),
        Providers.asDaggerProvider(settingsWrapperProvider));
  }

  /**
   * Takes providers that are already of Dagger's internal type and stores them without wrapping.
   */
  public static MPHeadersInterceptor_Factory create(
      Provider<AppendHmacToCookiesUseCase> appendHmacToCookiesUseCaseProvider,
      Provider<UserAgentBuilder> agentBuilderProvider,
      Provider<Locale> localeProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SettingsWrapper> settingsWrapperProvider) {
    return new MPHeadersInterceptor_Factory(
        appendHmacToCookiesUseCaseProvider,
        agentBuilderProvider,
        localeProvider,
        contentResolverProvider,
        settingsWrapperProvider);
  }

  /**
   * Builds the interceptor straight from ready values with no provider lookup, passing the
   * arguments in the same order that get uses.
   */
  public static MPHeadersInterceptor newInstance(
      AppendHmacToCookiesUseCase appendHmacToCookiesUseCase,
      UserAgentBuilder agentBuilder,
      Locale locale,
      ContentResolver contentResolver,
      SettingsWrapper settingsWrapper) {
    return new MPHeadersInterceptor(
        appendHmacToCookiesUseCase, agentBuilder, locale, contentResolver, settingsWrapper);
  }
}
