/*
 * Builds a SetCookieUseCase from twelve dependencies by passing them to the module's static
 * INSTANCE. These include platform services such as ContentResolver, CookieManager and
 * SharedPreferences, session and token sources, logging, analytics, a dispatcher and CoreConfig.
 * Each dependency sits behind its own provider field, which the constructor fills once and every
 * get() reads again. get() resolves all twelve providers in parameter order and then calls the
 * static provideSetCookieUseCase, which guards the result against null. Every parameter has a
 * distinct type, so a misplaced argument in any of these calls fails to compile rather than
 * passing the wrong object.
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

/**
 * Dagger factory of CookieObserverModule.provideSetCookieUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class CookieObserverModule_ProvideSetCookieUseCaseFactory implements Factory<SetCookieUseCase> {
  /**
   * Resolved first in get(). If this or any later provider throws, no further providers are read
   * and the module is not called.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * The SessionRepository type is also a dependency of the token-change use case factory, which in
   * turn consumes this factory's product.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * Passed on to the module; the factory itself never logs.
   */
  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  /**
   * Handed to the module together with the base web URL use case; the factory itself never
   * inspects either one.
   */
  private final Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider;

  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  private final Provider<SettingsWrapper> settingsWrapperProvider;

  /**
   * Handed over as it is; which preferences file it reads depends on the binding that supplies it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Handed to the module; which threads it stands for is decided by its binding, not here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Read last in get(), after the other eleven providers have been resolved.
   */
  private final Provider<CoreConfig> coreConfigProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates none of the
   * dependencies.
   */
  public CookieObserverModule_ProvideSetCookieUseCaseFactory(Provider<ContentResolver> contentResolverProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<CookieManager> cookieManagerProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider, Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider, Provider<CidaasTokenManager> cidaasTokenManagerProvider, Provider<SettingsWrapper> settingsWrapperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoreConfig> coreConfigProvider) {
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

  /**
   * The argument order mirrors the module method's parameter order; get() only resolves the
   * providers and forwards the values.
   */
  @Override
  public SetCookieUseCase get() {
    return provideSetCookieUseCase(contentResolverProvider.get(), sessionRepositoryProvider.get(), cookieManagerProvider.get(), remoteLoggerProvider.get(), getBaseWebUrlUseCaseProvider.get(), getCookieConsentUseCaseProvider.get(), cidaasTokenManagerProvider.get(), settingsWrapperProvider.get(), sharedPreferencesProvider.get(), firebaseAnalyticsProvider.get(), dispatcherProvider.get(), coreConfigProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each of the twelve is wrapped with
   * Providers.asDaggerProvider, in the same order as the parameters.
   */
  public static CookieObserverModule_ProvideSetCookieUseCaseFactory create(javax.inject.Provider<ContentResolver> contentResolverProvider, javax.inject.Provider<SessionRepository> sessionRepositoryProvider, javax.inject.Provider<CookieManager> cookieManagerProvider, javax.inject.Provider<RemoteLogger> remoteLoggerProvider, javax.inject.Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider, javax.inject.Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider, javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider, javax.inject.Provider<SettingsWrapper> settingsWrapperProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<CoreConfig> coreConfigProvider) {
    return new CookieObserverModule_ProvideSetCookieUseCaseFactory(Providers.asDaggerProvider(contentResolverProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(cookieManagerProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(getBaseWebUrlUseCaseProvider), Providers.asDaggerProvider(getCookieConsentUseCaseProvider), Providers.asDaggerProvider(cidaasTokenManagerProvider), Providers.asDaggerProvider(settingsWrapperProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(coreConfigProvider));
  }

  /**
   * Overload for providers already of Dagger's type, which are passed straight to the constructor.
   */
  public static CookieObserverModule_ProvideSetCookieUseCaseFactory create(Provider<ContentResolver> contentResolverProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<CookieManager> cookieManagerProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider, Provider<GetCookieConsentUseCase> getCookieConsentUseCaseProvider, Provider<CidaasTokenManager> cidaasTokenManagerProvider, Provider<SettingsWrapper> settingsWrapperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoreConfig> coreConfigProvider) {
    return new CookieObserverModule_ProvideSetCookieUseCaseFactory(contentResolverProvider, sessionRepositoryProvider, cookieManagerProvider, remoteLoggerProvider, getBaseWebUrlUseCaseProvider, getCookieConsentUseCaseProvider, cidaasTokenManagerProvider, settingsWrapperProvider, sharedPreferencesProvider, firebaseAnalyticsProvider, dispatcherProvider, coreConfigProvider);
  }

  /**
   * Usable directly when all twelve values are in hand. A null from the module becomes a
   * NullPointerException here rather than later, where the result is used.
   */
  public static SetCookieUseCase provideSetCookieUseCase(ContentResolver contentResolver, SessionRepository sessionRepository, CookieManager cookieManager, RemoteLogger remoteLogger, GetBaseWebUrlUseCase getBaseWebUrlUseCase, GetCookieConsentUseCase getCookieConsentUseCase, CidaasTokenManager cidaasTokenManager, SettingsWrapper settingsWrapper, SharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics, CoroutineDispatcher dispatcher, CoreConfig coreConfig) {
    return Preconditions.checkNotNullFromProvides(CookieObserverModule.INSTANCE.provideSetCookieUseCase(contentResolver, sessionRepository, cookieManager, remoteLogger, getBaseWebUrlUseCase, getCookieConsentUseCase, cidaasTokenManager, settingsWrapper, sharedPreferences, firebaseAnalytics, dispatcher, coreConfig));
  }
}
