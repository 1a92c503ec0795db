/*
 * Builds ProductDetailV2ViewModel instances from seven providers: a remote logger, a URL checker,
 * a sharing helper, the cookie and base-URL use cases, and the wishlist lookup and update use
 * cases. The constructor only stores the providers. get() resolves each provider and passes the
 * results to newInstance, which invokes the view model constructor. The wishlist lookup type
 * matches what ProductDetailDomainModule_ProvideGetProductWishlistUseCaseFactory produces. Nothing
 * is cached, so each get() returns a new view model.
 */
package com.zalrelio.marketplace.product_detail.vm;

import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase;
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.product_detail.domain.GetIsInWishlistByOfferIdUseCase;
import com.zalrelio.marketplace.util.SharingUtil;
import com.zalrelio.marketplace.util.UrlChecker;
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailV2ViewModel_Factory implements Factory<ProductDetailV2ViewModel> {
  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<UrlChecker> urlCheckerProvider;

  private final Provider<SharingUtil> sharingUtilProvider;

  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  private final Provider<GetIsInWishlistByOfferIdUseCase> getIsInWishlistByOfferIdUseCaseProvider;

  private final Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider;

  /**
   * No provider is read here; each one is resolved only when get() runs.
   */
  public ProductDetailV2ViewModel_Factory(Provider<RemoteLogger> remoteLoggerProvider,
      Provider<UrlChecker> urlCheckerProvider, Provider<SharingUtil> sharingUtilProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      Provider<GetIsInWishlistByOfferIdUseCase> getIsInWishlistByOfferIdUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.urlCheckerProvider = urlCheckerProvider;
    this.sharingUtilProvider = sharingUtilProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
    this.getIsInWishlistByOfferIdUseCaseProvider = getIsInWishlistByOfferIdUseCaseProvider;
    this.updateWishlistUseCaseProvider = updateWishlistUseCaseProvider;
  }

  @Override
  public ProductDetailV2ViewModel get() {
    // Arguments are evaluated left to right, so the logger is resolved first and the wishlist
    // update use case last. An exception from any provider stops construction before the view
    // model exists.
    return newInstance(remoteLoggerProvider.get(), urlCheckerProvider.get(), sharingUtilProvider.get(), setCookieUseCaseProvider.get(), getBaseWebUrlUseCaseProvider.get(), getIsInWishlistByOfferIdUseCaseProvider.get(), updateWishlistUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Each call builds a new factory, and no state is shared
   * between factories.
   */
  public static ProductDetailV2ViewModel_Factory create(
      Provider<RemoteLogger> remoteLoggerProvider, Provider<UrlChecker> urlCheckerProvider,
      Provider<SharingUtil> sharingUtilProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      Provider<GetIsInWishlistByOfferIdUseCase> getIsInWishlistByOfferIdUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider) {
    return new ProductDetailV2ViewModel_Factory(remoteLoggerProvider, urlCheckerProvider, sharingUtilProvider, setCookieUseCaseProvider, getBaseWebUrlUseCaseProvider, getIsInWishlistByOfferIdUseCaseProvider, updateWishlistUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through providers.
   * It does no null checks of its own.
   */
  public static ProductDetailV2ViewModel newInstance(RemoteLogger remoteLogger,
      UrlChecker urlChecker, SharingUtil sharingUtil, SetCookieUseCase setCookieUseCase,
      GetBaseWebUrlUseCase getBaseWebUrlUseCase,
      GetIsInWishlistByOfferIdUseCase getIsInWishlistByOfferIdUseCase,
      UpdateWishlistUseCase updateWishlistUseCase) {
    return new ProductDetailV2ViewModel(remoteLogger, urlChecker, sharingUtil, setCookieUseCase, getBaseWebUrlUseCase, getIsInWishlistByOfferIdUseCase, updateWishlistUseCase);
  }
}
