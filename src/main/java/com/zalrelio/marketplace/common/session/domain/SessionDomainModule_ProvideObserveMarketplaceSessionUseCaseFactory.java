/*
 * Builds an ObserveMarketplaceSessionUseCase from a marketplace-enabled check, a session status
 * lookup, a NotifyLogoutUseCase, a NotifySessionUseCase, a RefreshSessionUseCase, a RemoteLogger
 * and a coroutine scope. Three of these inputs have the same types that the sibling factories in
 * this package produce. When those factories are the providers given here, one get() call on this
 * factory runs a full get() on each of them and rebuilds their use cases instead of reusing
 * earlier ones. The module method receives all seven resolved values, and its result is
 * null-checked before it is returned.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class SessionDomainModule_ProvideObserveMarketplaceSessionUseCaseFactory implements Factory<ObserveMarketplaceSessionUseCase> {
  /**
   * Instance on which provideObserveMarketplaceSessionUseCase is invoked. It is held for the
   * factory's lifetime and shared by every get() call.
   */
  private final SessionDomainModule module;

  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  /**
   * Resolved again on every get(). Whether the same NotifyLogoutUseCase comes back each time
   * depends entirely on the provider passed in, not on this class.
   */
  private final Provider<NotifyLogoutUseCase> notifyLogoutUseCaseProvider;

  private final Provider<NotifySessionUseCase> notifySessionUseCaseProvider;

  private final Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Providers are stored as given, and none are called yet. That lets a factory be created before
   * the factories it depends on have produced anything.
   */
  public SessionDomainModule_ProvideObserveMarketplaceSessionUseCaseFactory(
      SessionDomainModule module,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<NotifyLogoutUseCase> notifyLogoutUseCaseProvider,
      Provider<NotifySessionUseCase> notifySessionUseCaseProvider,
      Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.notifyLogoutUseCaseProvider = notifyLogoutUseCaseProvider;
    this.notifySessionUseCaseProvider = notifySessionUseCaseProvider;
    this.refreshSessionUseCaseProvider = refreshSessionUseCaseProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ObserveMarketplaceSessionUseCase get() {
    // Resolution order follows the argument list: marketplace-enabled first, coroutine scope last.
    // If the logout or session provider builds its own dependencies, that work happens inside this
    // call.
    return provideObserveMarketplaceSessionUseCase(module, getMarketplaceEnabledUseCaseProvider.get(), getSessionStatusUseCaseProvider.get(), notifyLogoutUseCaseProvider.get(), notifySessionUseCaseProvider.get(), refreshSessionUseCaseProvider.get(), remoteLoggerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each of the seven is adapted through
   * Providers.asDaggerProvider so that get() can treat them uniformly.
   */
  public static SessionDomainModule_ProvideObserveMarketplaceSessionUseCaseFactory create(
      SessionDomainModule module,
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      javax.inject.Provider<NotifyLogoutUseCase> notifyLogoutUseCaseProvider,
      javax.inject.Provider<NotifySessionUseCase> notifySessionUseCaseProvider,
      javax.inject.Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new SessionDomainModule_ProvideObserveMarketplaceSessionUseCaseFactory(module, Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider), Providers.asDaggerProvider(notifyLogoutUseCaseProvider), Providers.asDaggerProvider(notifySessionUseCaseProvider), Providers.asDaggerProvider(refreshSessionUseCaseProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Direct overload. Sibling factories can be passed here as they are, because Dagger's Factory
   * type is itself a Dagger provider.
   */
  public static SessionDomainModule_ProvideObserveMarketplaceSessionUseCaseFactory create(
      SessionDomainModule module,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<NotifyLogoutUseCase> notifyLogoutUseCaseProvider,
      Provider<NotifySessionUseCase> notifySessionUseCaseProvider,
      Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SessionDomainModule_ProvideObserveMarketplaceSessionUseCaseFactory(module, getMarketplaceEnabledUseCaseProvider, getSessionStatusUseCaseProvider, notifyLogoutUseCaseProvider, notifySessionUseCaseProvider, refreshSessionUseCaseProvider, remoteLoggerProvider, coroutineScopeProvider);
  }

  /**
   * Static entry that skips the providers. The module call's result passes through
   * checkNotNullFromProvides, so a null from the module surfaces here as a NullPointerException.
   */
  public static ObserveMarketplaceSessionUseCase provideObserveMarketplaceSessionUseCase(
      SessionDomainModule instance, GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase,
      NotifyLogoutUseCase notifyLogoutUseCase, NotifySessionUseCase notifySessionUseCase,
      RefreshSessionUseCase refreshSessionUseCase, RemoteLogger remoteLogger,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveMarketplaceSessionUseCase(getMarketplaceEnabledUseCase, getSessionStatusUseCase, notifyLogoutUseCase, notifySessionUseCase, refreshSessionUseCase, remoteLogger, coroutineScope));
  }
}
