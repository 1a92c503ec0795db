/*
 * Builds a NotifySessionUseCase from eight inputs: the module, plus providers for the cart
 * repository, last-seen recommendations repository, account refresh use case, BlackWeekRepository,
 * SetCookieUseCase, coroutine scope and IO dispatcher. It follows the same store-then-resolve
 * pattern as the logout factory: the constructor keeps the providers, and get() resolves all of
 * them before delegating to SessionDomainModule.provideNoticeSessionUseCase. The dependency list
 * differs from the logout factory in two ways: the recommendations repository comes before the
 * account refresh use case, and there are two extra inputs. No instance is cached, so repeated
 * get() calls build repeated use cases.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.marketplace.account.domain.RefreshAccountUseCase;
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository;
import com.zalrelio.marketplace.cart.network.CartRepository;
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SessionDomainModule_ProvideNoticeSessionUseCaseFactory implements Factory<NotifySessionUseCase> {
  /**
   * Target of the delegated call. A null module only fails when get() or the static provide method
   * runs, not at construction.
   */
  private final SessionDomainModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider;

  private final Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider;

  private final Provider<BlackWeekRepository> blackWeekRepositoryProvider;

  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This parameter order is the contract for both create overloads and for the static provide
   * method, so adding or removing a dependency means changing all four in step.
   */
  public SessionDomainModule_ProvideNoticeSessionUseCaseFactory(SessionDomainModule module,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      Provider<BlackWeekRepository> blackWeekRepositoryProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.lastSeenRecommendationsRepositoryProvider = lastSeenRecommendationsRepositoryProvider;
    this.refreshAccountUseCaseProvider = refreshAccountUseCaseProvider;
    this.blackWeekRepositoryProvider = blackWeekRepositoryProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotifySessionUseCase get() {
    // All eight providers are resolved on every call, in argument order from the cart repository
    // to the IO dispatcher. A provider that throws part-way leaves the earlier results unused and
    // returns nothing.
    return provideNoticeSessionUseCase(module, cartRepositoryProvider.get(), lastSeenRecommendationsRepositoryProvider.get(), refreshAccountUseCaseProvider.get(), blackWeekRepositoryProvider.get(), setCookieUseCaseProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before passing it on, so the
   * stored fields are always Dagger providers whichever overload is used.
   */
  public static SessionDomainModule_ProvideNoticeSessionUseCaseFactory create(
      SessionDomainModule module, javax.inject.Provider<CartRepository> cartRepositoryProvider,
      javax.inject.Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      javax.inject.Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      javax.inject.Provider<BlackWeekRepository> blackWeekRepositoryProvider,
      javax.inject.Provider<SetCookieUseCase> setCookieUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SessionDomainModule_ProvideNoticeSessionUseCaseFactory(module, Providers.asDaggerProvider(cartRepositoryProvider), Providers.asDaggerProvider(lastSeenRecommendationsRepositoryProvider), Providers.asDaggerProvider(refreshAccountUseCaseProvider), Providers.asDaggerProvider(blackWeekRepositoryProvider), Providers.asDaggerProvider(setCookieUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Takes Dagger providers, such as other Factory instances, and passes them through unchanged
   * with no wrapping.
   */
  public static SessionDomainModule_ProvideNoticeSessionUseCaseFactory create(
      SessionDomainModule module, Provider<CartRepository> cartRepositoryProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider,
      Provider<BlackWeekRepository> blackWeekRepositoryProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SessionDomainModule_ProvideNoticeSessionUseCaseFactory(module, cartRepositoryProvider, lastSeenRecommendationsRepositoryProvider, refreshAccountUseCaseProvider, blackWeekRepositoryProvider, setCookieUseCaseProvider, coroutineScopeProvider, ioDispatcherProvider);
  }

  /**
   * Usable without a factory instance. The module's result goes through checkNotNullFromProvides,
   * which throws a NullPointerException on null, so callers never receive a null use case.
   */
  public static NotifySessionUseCase provideNoticeSessionUseCase(SessionDomainModule instance,
      CartRepository cartRepository,
      LastSeenRecommendationsRepository lastSeenRecommendationsRepository,
      RefreshAccountUseCase refreshAccountUseCase, BlackWeekRepository blackWeekRepository,
      SetCookieUseCase setCookieUseCase, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeSessionUseCase(cartRepository, lastSeenRecommendationsRepository, refreshAccountUseCase, blackWeekRepository, setCookieUseCase, coroutineScope, ioDispatcher));
  }
}
