/*
 * Builds WishlistViewModel instances for Dagger. The factory holds one Provider per constructor
 * dependency and calls none of them until get() runs. get() resolves all ten and passes them to
 * newInstance, which calls the constructor. create() is a static equivalent of the constructor.
 * newInstance also lets callers that already hold the dependencies skip the providers. Every get()
 * call builds a new view model, and whether the dependencies are shared depends on how each
 * Provider is bound.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.cart.domain.AddToCartUseCase;
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase;
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase;
import com.zalrelio.marketplace.common.session.domain.LoginUseCase;
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase;
import com.zalrelio.marketplace.wishlist.domain.RemoveFromWishlistUseCase;
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;
import com.zalrelio.marketplace.wishlist.ui.WishlistMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so any consumer that asks a Provider for a WishlistViewModel gets
 * one built from the providers stored here.
 */
public final class WishlistViewModel_Factory implements Factory<WishlistViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is looked up only when a
   * view model is requested.
   */
  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  private final Provider<WishlistMapper> wishlistMapperProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider;

  private final Provider<RemoveFromWishlistUseCase> removeFromWishlistUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not depend on
   * any dependency being available yet.
   */
  public WishlistViewModel_Factory(Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<WishlistMapper> wishlistMapperProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<RemoveFromWishlistUseCase> removeFromWishlistUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider) {
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.wishlistMapperProvider = wishlistMapperProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.getPdpNavDirectionsUseCaseProvider = getPdpNavDirectionsUseCaseProvider;
    this.removeFromWishlistUseCaseProvider = removeFromWishlistUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
  }

  @Override
  public WishlistViewModel get() {
    // Calls each provider once, in the order of the WishlistViewModel constructor parameters. If
    // any provider throws, no view model is built. A second call repeats every lookup and returns
    // a different WishlistViewModel object.
    return newInstance(wishlistRepositoryProvider.get(), analyticsProvider.get(), analyticsItemMapperProvider.get(), wishlistMapperProvider.get(), isLoggedInUseCaseProvider.get(), loginUseCaseProvider.get(), getSessionStatusUseCaseProvider.get(), getPdpNavDirectionsUseCaseProvider.get(), removeFromWishlistUseCaseProvider.get(), addToCartUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order that get() passes
   * their values.
   */
  public static WishlistViewModel_Factory create(
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<WishlistMapper> wishlistMapperProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<RemoveFromWishlistUseCase> removeFromWishlistUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider) {
    return new WishlistViewModel_Factory(wishlistRepositoryProvider, analyticsProvider, analyticsItemMapperProvider, wishlistMapperProvider, isLoggedInUseCaseProvider, loginUseCaseProvider, getSessionStatusUseCaseProvider, getPdpNavDirectionsUseCaseProvider, removeFromWishlistUseCaseProvider, addToCartUseCaseProvider);
  }

  /**
   * Bypasses the providers and passes already-resolved dependencies straight to the constructor.
   * The parameter order must match WishlistViewModel's constructor, because get() relies on
   * position.
   */
  public static WishlistViewModel newInstance(WishlistRepository wishlistRepository,
      Analytics analytics, AnalyticsItemMapper analyticsItemMapper, WishlistMapper wishlistMapper,
      IsLoggedInUseCase isLoggedInUseCase, LoginUseCase loginUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase,
      GetPdpNavDirectionsUseCase getPdpNavDirectionsUseCase,
      RemoveFromWishlistUseCase removeFromWishlistUseCase, AddToCartUseCase addToCartUseCase) {
    return new WishlistViewModel(wishlistRepository, analytics, analyticsItemMapper, wishlistMapper, isLoggedInUseCase, loginUseCase, getSessionStatusUseCase, getPdpNavDirectionsUseCase, removeFromWishlistUseCase, addToCartUseCase);
  }
}
