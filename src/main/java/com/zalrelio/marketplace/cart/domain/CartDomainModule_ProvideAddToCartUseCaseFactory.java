/*
 * Supplies an AddToCartUseCase by asking the held CartDomainModule to build one from a
 * CartRepository and a CustomerHistoryRepository. get pulls both dependencies from their providers
 * at call time and hands them to the static provideAddToCartUseCase, which delegates to the module
 * and rejects a null result. The two create overloads differ only in provider type: javax.inject
 * providers are wrapped first, and dagger ones are stored as given.
 */
package com.zalrelio.marketplace.cart.domain;

import com.zalrelio.marketplace.cart.network.CartRepository;
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CartDomainModule_ProvideAddToCartUseCaseFactory implements Factory<AddToCartUseCase> {
  private final CartDomainModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider;

  public CartDomainModule_ProvideAddToCartUseCaseFactory(CartDomainModule module,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.customerHistoryRepositoryProvider = customerHistoryRepositoryProvider;
  }

  @Override
  public AddToCartUseCase get() {
    // Nothing is cached here, so each get call fetches both repositories again and asks the module
    // for a new result; whether instances are shared depends on what the providers and the module
    // return.
    return provideAddToCartUseCase(module, cartRepositoryProvider.get(), customerHistoryRepositoryProvider.get());
  }

  public static CartDomainModule_ProvideAddToCartUseCaseFactory create(CartDomainModule module,
      javax.inject.Provider<CartRepository> cartRepositoryProvider,
      javax.inject.Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    // Wrapping lets callers holding javax.inject.Provider instances use the single constructor,
    // which accepts only dagger's Provider type.
    return new CartDomainModule_ProvideAddToCartUseCaseFactory(module, Providers.asDaggerProvider(cartRepositoryProvider), Providers.asDaggerProvider(customerHistoryRepositoryProvider));
  }

  public static CartDomainModule_ProvideAddToCartUseCaseFactory create(CartDomainModule module,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    return new CartDomainModule_ProvideAddToCartUseCaseFactory(module, cartRepositoryProvider, customerHistoryRepositoryProvider);
  }

  public static AddToCartUseCase provideAddToCartUseCase(CartDomainModule instance,
      CartRepository cartRepository, CustomerHistoryRepository customerHistoryRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCartUseCase(cartRepository, customerHistoryRepository));
  }
}
