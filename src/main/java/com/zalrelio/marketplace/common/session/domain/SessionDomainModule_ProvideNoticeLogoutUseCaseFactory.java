/*
 * Builds a NotifyLogoutUseCase on demand by pulling a cart repository, an account refresh use
 * case, a last-seen recommendations repository, a coroutine scope and an IO dispatcher from their
 * providers and passing them to SessionDomainModule.provideNoticeLogoutUseCase. Construction only
 * stores the module and the providers, and nothing is resolved until get() runs. The factory keeps
 * no result, so each get() call resolves all five providers and calls the module method again. A
 * null from the module method is rejected rather than handed on.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.marketplace.account.domain.RefreshAccountUseCase;
import com.zalrelio.marketplace.cart.network.CartRepository;
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SessionDomainModule_ProvideNoticeLogoutUseCaseFactory implements Factory<NotifyLogoutUseCase> {
  /**
   * The module's instance method does the actual construction, so this must be non-null by the
   * time get() runs.
   */
  private final SessionDomainModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider;

  private final Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores references and checks nothing, so building the factory never calls any provider.
   */
  public SessionDomainModule_ProvideNoticeLogoutUseCaseFactory(SessionDomainModule module,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.refreshAccountUseCaseProvider = refreshAccountUseCaseProvider;
    this.lastSeenRecommendationsRepositoryProvider = lastSeenRecommendationsRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotifyLogoutUseCase get() {
    // Java evaluates arguments left to right, so the cart repository is resolved first and the IO
    // dispatcher last. If any provider throws, the remaining providers are not called and no use
    // case is built.
    return provideNoticeLogoutUseCase(module, cartRepositoryProvider.get(), refreshAccountUseCaseProvider.get(), lastSeenRecommendationsRepositoryProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * For callers holding javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider, so both overloads leave the factory with the same kind of fields.
   */
  public static SessionDomainModule_ProvideNoticeLogoutUseCaseFactory create(SessionDomainModule module,
      javax.inject.Provider<CartRepository> cartRepositoryProvider,
      javax.inject.Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      javax.inject.Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SessionDomainModule_ProvideNoticeLogoutUseCaseFactory(module, Providers.asDaggerProvider(cartRepositoryProvider), Providers.asDaggerProvider(refreshAccountUseCaseProvider), Providers.asDaggerProvider(lastSeenRecommendationsRepositoryProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SessionDomainModule_ProvideNoticeLogoutUseCaseFactory create(SessionDomainModule module,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SessionDomainModule_ProvideNoticeLogoutUseCaseFactory(module, cartRepositoryProvider, refreshAccountUseCaseProvider, lastSeenRecommendationsRepositoryProvider, coroutineScopeProvider, ioDispatcherProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the use case without a factory.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static NotifyLogoutUseCase provideNoticeLogoutUseCase(SessionDomainModule instance,
      CartRepository cartRepository, RefreshAccountUseCase refreshAccountUseCase,
      LastSeenRecommendationsRepository lastSeenRecommendationsRepository,
      CoroutineScope coroutineScope, CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeLogoutUseCase(cartRepository, refreshAccountUseCase, lastSeenRecommendationsRepository, coroutineScope, ioDispatcher));
  }
}
