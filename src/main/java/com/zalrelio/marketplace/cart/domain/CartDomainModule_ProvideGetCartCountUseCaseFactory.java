/*
 * Supplies a GetCartCountUseCase by passing a CartRepository, taken from its provider on each get
 * call, to the held CartDomainModule. The static provideGetCartCountUseCase makes the module call
 * and can be used directly when a repository is already at hand.
 */
package com.zalrelio.marketplace.cart.domain;

import com.zalrelio.marketplace.cart.network.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CartDomainModule_ProvideGetCartCountUseCaseFactory implements Factory<GetCartCountUseCase> {
  private final CartDomainModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  public CartDomainModule_ProvideGetCartCountUseCaseFactory(CartDomainModule module,
      Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public GetCartCountUseCase get() {
    return provideGetCartCountUseCase(module, cartRepositoryProvider.get());
  }

  public static CartDomainModule_ProvideGetCartCountUseCaseFactory create(CartDomainModule module,
      javax.inject.Provider<CartRepository> cartRepositoryProvider) {
    // This overload adapts a javax.inject provider, because the field and constructor take only
    // dagger's Provider type.
    return new CartDomainModule_ProvideGetCartCountUseCaseFactory(module, Providers.asDaggerProvider(cartRepositoryProvider));
  }

  public static CartDomainModule_ProvideGetCartCountUseCaseFactory create(CartDomainModule module,
      Provider<CartRepository> cartRepositoryProvider) {
    return new CartDomainModule_ProvideGetCartCountUseCaseFactory(module, cartRepositoryProvider);
  }

  public static GetCartCountUseCase provideGetCartCountUseCase(CartDomainModule instance,
      CartRepository cartRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null use case fails here at provision rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCartCountUseCase(cartRepository));
  }
}
