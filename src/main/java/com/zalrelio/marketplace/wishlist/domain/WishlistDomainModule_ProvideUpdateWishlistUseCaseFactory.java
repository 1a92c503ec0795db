/*
 * Builds the UpdateWishlistUseCase from an AddToWishlistUseCase and a RemoveFromWishlistUseCase,
 * passed to WishlistDomainModule.provideUpdateWishlistUseCase. Those two are the types that the
 * add and remove factories in this package produce, each from a repository and analytics. One get
 * here can therefore run both of those chains before the update use case exists.
 */
package com.zalrelio.marketplace.wishlist.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDomainModule_ProvideUpdateWishlistUseCaseFactory implements Factory<UpdateWishlistUseCase> {
  private final WishlistDomainModule module;

  private final Provider<AddToWishlistUseCase> addToWishlistUseCaseProvider;

  private final Provider<RemoveFromWishlistUseCase> removeFromWishlistUseCaseProvider;

  public WishlistDomainModule_ProvideUpdateWishlistUseCaseFactory(WishlistDomainModule module,
      Provider<AddToWishlistUseCase> addToWishlistUseCaseProvider,
      Provider<RemoveFromWishlistUseCase> removeFromWishlistUseCaseProvider) {
    this.module = module;
    this.addToWishlistUseCaseProvider = addToWishlistUseCaseProvider;
    this.removeFromWishlistUseCaseProvider = removeFromWishlistUseCaseProvider;
  }

  @Override
  public UpdateWishlistUseCase get() {
    // The add use case is resolved before the remove use case, and both are resolved anew on every
    // call.
    return provideUpdateWishlistUseCase(module, addToWishlistUseCaseProvider.get(), removeFromWishlistUseCaseProvider.get());
  }

  public static WishlistDomainModule_ProvideUpdateWishlistUseCaseFactory create(
      WishlistDomainModule module, Provider<AddToWishlistUseCase> addToWishlistUseCaseProvider,
      Provider<RemoveFromWishlistUseCase> removeFromWishlistUseCaseProvider) {
    return new WishlistDomainModule_ProvideUpdateWishlistUseCaseFactory(module, addToWishlistUseCaseProvider, removeFromWishlistUseCaseProvider);
  }

  public static UpdateWishlistUseCase provideUpdateWishlistUseCase(WishlistDomainModule module,
      AddToWishlistUseCase addToWishlistUseCase,
      RemoveFromWishlistUseCase removeFromWishlistUseCase) {
    // The module must return a non-null update use case, otherwise a NullPointerException is
    // thrown here.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateWishlistUseCase(addToWishlistUseCase, removeFromWishlistUseCase));
  }
}
