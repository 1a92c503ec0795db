/*
 * Builds a ShoppingCartViewModel from ten dependencies: the cart and wishlist repositories,
 * analytics and its item mapper, a cart mapper, and the login, session, product-page navigation
 * and zip code use cases. The constructor and create only store the ten providers. get resolves
 * each provider and passes the values to newInstance, which calls the view model's constructor
 * directly. There is no module instance here and no null check on the result, because a
 * constructor call cannot return null.
 */
package com.zalrelio.marketplace.ui.cart.uimodel;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.cart.ui.CartMapper;
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase;
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase;
import com.zalrelio.marketplace.common.session.domain.LoginUseCase;
import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase;
import com.zalrelio.marketplace.model.CartRepository;
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase;
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  private final Provider<CartMapper> cartMapperProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider;

  private final Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider;

  /**
   * Every one of the ten provider types is distinct, so passing two arguments in the wrong order
   * fails to compile. The same order is kept across this constructor, create and newInstance.
   */
  public ShoppingCartViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<CartMapper> cartMapperProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.cartMapperProvider = cartMapperProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.getPdpNavDirectionsUseCaseProvider = getPdpNavDirectionsUseCaseProvider;
    this.getZipCodeUseCaseProvider = getZipCodeUseCaseProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // Every provider is resolved on every call, left to right, so each get yields a new
    // ShoppingCartViewModel. If any provider throws, the ones after it are not resolved and no
    // view model is built.
    return newInstance(cartRepositoryProvider.get(), wishlistRepositoryProvider.get(), analyticsProvider.get(), analyticsItemMapperProvider.get(), cartMapperProvider.get(), isLoggedInUseCaseProvider.get(), loginUseCaseProvider.get(), getSessionStatusUseCaseProvider.get(), getPdpNavDirectionsUseCaseProvider.get(), getZipCodeUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling them, so no
   * dependency is built until get runs.
   */
  public static ShoppingCartViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<CartMapper> cartMapperProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider) {
    return new ShoppingCartViewModel_Factory(cartRepositoryProvider, wishlistRepositoryProvider, analyticsProvider, analyticsItemMapperProvider, cartMapperProvider, isLoggedInUseCaseProvider, loginUseCaseProvider, getSessionStatusUseCaseProvider, getPdpNavDirectionsUseCaseProvider, getZipCodeUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, so the view model can be built without any Provider by
   * code that holds the instances directly.
   */
  public static ShoppingCartViewModel newInstance(CartRepository cartRepository,
      WishlistRepository wishlistRepository, Analytics analytics,
      AnalyticsItemMapper analyticsItemMapper, CartMapper cartMapper,
      IsLoggedInUseCase isLoggedInUseCase, LoginUseCase loginUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase,
      GetPdpNavDirectionsUseCase getPdpNavDirectionsUseCase,
      GetZipCodeUseCase getZipCodeUseCase) {
    // Arguments pass through in the same order as received.
    return new ShoppingCartViewModel(cartRepository, wishlistRepository, analytics, analyticsItemMapper, cartMapper, isLoggedInUseCase, loginUseCase, getSessionStatusUseCase, getPdpNavDirectionsUseCase, getZipCodeUseCase);
  }
}
