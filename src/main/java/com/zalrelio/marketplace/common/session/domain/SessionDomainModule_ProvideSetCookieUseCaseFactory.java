/*
 * Builds a SetCookieUseCase from SessionDomainModule and twelve dependencies. These are Android's
 * ContentResolver, SharedPreferences and CookieManager, the SessionRepository, a remote logger,
 * the web-URL and cookie-consent use cases, a token manager, a settings wrapper, analytics, a
 * coroutine dispatcher and core configuration. The factory stores a provider for each and resolves
 * them all in get(). It passes them in a fixed order to the static provideSetCookieUseCase, which
 * calls the module and throws if the module returns null. The two create overloads differ only in
 * whether each provider is first adapted from javax.inject.Provider.
 */
package com.zalrelio.marketplace.common.session.domain;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.util.SettingsWrapper;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionDomainModule_ProvideSetCookieUseCaseFactory implements Factory<SetCookieUseCase> {
  private final SessionDomainModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  /**
   * The consent use case is handed to the module as an object; whether consent is read when the
   * use case is built or later is decided by the module and SetCookieUseCase.
   */
  private final Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider;

  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  private final Provider<SettingsWrapper> settingsWrapperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * The dispatcher is passed through unchanged, so which threads the resulting use case runs on is
   * set by whatever binds CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  /**
   * The constructor only stores the providers and queries none of them, so building the factory
   * creates no dependency; a failing provider surfaces only when get() is called.
   */
  public SessionDomainModule_ProvideSetCookieUseCaseFactory(SessionDomainModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<SettingsWrapper> settingsWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreConfig> coreConfigProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
    this.getCookieConsentUseCaseProvider = getCookieConsentUseCaseProvider;
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
    this.settingsWrapperProvider = settingsWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public SetCookieUseCase get() {
    // All twelve providers are queried left to right, in field order, on every call, and only then
    // is the module invoked; if any provider throws, the module method is not reached and no
    // SetCookieUseCase is produced.
    return provideSetCookieUseCase(module, contentResolverProvider.get(), sessionRepositoryProvider.get(), cookieManagerProvider.get(), remoteLoggerProvider.get(), getBaseWebUrlUseCaseProvider.get(), getCookieConsentUseCaseProvider.get(), cidaasTokenManagerProvider.get(), settingsWrapperProvider.get(), sharedPreferencesProvider.get(), firebaseAnalyticsProvider.get(), dispatcherProvider.get(), coreConfigProvider.get());
  }

  public static SessionDomainModule_ProvideSetCookieUseCaseFactory create(
      SessionDomainModule module, javax.inject.Provider<ContentResolver> contentResolverProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      javax.inject.Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider,
      javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      javax.inject.Provider<SettingsWrapper> settingsWrapperProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider) {
    // Each of the twelve javax.inject.Provider arguments is wrapped with
    // Providers.asDaggerProvider so the constructor receives dagger Provider instances; the
    // wrapping order must mirror the constructor's parameter list.
    return new SessionDomainModule_ProvideSetCookieUseCaseFactory(module, Providers.asDaggerProvider(contentResolverProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(cookieManagerProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(getBaseWebUrlUseCaseProvider), Providers.asDaggerProvider(getCookieConsentUseCaseProvider), Providers.asDaggerProvider(cidaasTokenManagerProvider), Providers.asDaggerProvider(settingsWrapperProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(coreConfigProvider));
  }

  /**
   * Overload for callers that already hold dagger Provider instances; they go straight to the
   * constructor without adapting.
   */
  public static SessionDomainModule_ProvideSetCookieUseCaseFactory create(
      SessionDomainModule module, Provider<ContentResolver> contentResolverProvider,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider, Provider<SettingsWrapper> settingsWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreConfig> coreConfigProvider) {
    // No two of the twelve dependency types repeat, so an argument placed in the wrong slot is a
    // compile error rather than a silent swap.
    return new SessionDomainModule_ProvideSetCookieUseCaseFactory(module, contentResolverProvider, sessionRepositoryProvider, cookieManagerProvider, remoteLoggerProvider, getBaseWebUrlUseCaseProvider, getCookieConsentUseCaseProvider, cidaasTokenManagerProvider, settingsWrapperProvider, sharedPreferencesProvider, firebaseAnalyticsProvider, dispatcherProvider, coreConfigProvider);
  }

  /**
   * Static path for callers that have already resolved the twelve values; it applies the same
   * module call and null check as get().
   */
  public static SetCookieUseCase provideSetCookieUseCase(SessionDomainModule instance,
      ContentResolver contentResolver, SessionRepository sessionRepository,
      CookieManager cookieManager, RemoteLogger remoteLogger,
      GetBaseWebUrlUseCase getBaseWebUrlUseCase,
      GetCookieConsentUseCase getCookieConsentUseCase,
      CidaasTokenManager cidaasTokenManager, SettingsWrapper settingsWrapper,
      SharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics,
      CoroutineDispatcher dispatcher, CoreConfig coreConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // neither this method nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetCookieUseCase(contentResolver, sessionRepository, cookieManager, remoteLogger, getBaseWebUrlUseCase, getCookieConsentUseCase, cidaasTokenManager, settingsWrapper, sharedPreferences, firebaseAnalytics, dispatcher, coreConfig));
  }
}
