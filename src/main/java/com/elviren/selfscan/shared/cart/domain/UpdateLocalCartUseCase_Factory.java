/*
 * Builds an UpdateLocalCartUseCase for Dagger from the local cart repository, the use case that
 * creates cart items, and the cart mapper. The providers are held unresolved and are read only
 * inside get().
 */
package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper;
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateLocalCartUseCase_Factory implements Factory<UpdateLocalCartUseCase> {
    private final Provider<LocalCartRepository> localCartRepositoryProvider;
    /**
     * The three provider types are all different, so a misordered argument in create, the
     * constructor or newInstance is a compile error rather than a silent swap.
     */
    private final Provider<CreateCartItemUseCase> createCartItemUseCaseProvider;
    private final Provider<CartMapper> cartMapperProvider;

    public UpdateLocalCartUseCase_Factory(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<CreateCartItemUseCase> createCartItemUseCaseProvider, Provider<CartMapper> cartMapperProvider) {
        this.localCartRepositoryProvider = localCartRepositoryProvider;
        this.createCartItemUseCaseProvider = createCartItemUseCaseProvider;
        this.cartMapperProvider = cartMapperProvider;
    }

    @Override
    public UpdateLocalCartUseCase get() {
        // Resolves the dependencies in constructor order and builds a new use case on every get().
        return newInstance(this.localCartRepositoryProvider.get(), this.createCartItemUseCaseProvider.get(), this.cartMapperProvider.get());
    }

    /**
     * Returns a new factory per call, so no factory instance is shared between callers of
     * create().
     */
    public static UpdateLocalCartUseCase_Factory create(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<CreateCartItemUseCase> createCartItemUseCaseProvider, Provider<CartMapper> cartMapperProvider) {
        return new UpdateLocalCartUseCase_Factory(localCartRepositoryProvider, createCartItemUseCaseProvider, cartMapperProvider);
    }

    /**
     * Bypasses the providers, so a caller that already holds the three dependencies can build the
     * use case without Dagger.
     */
    public static UpdateLocalCartUseCase newInstance(LocalCartRepository localCartRepository, CreateCartItemUseCase createCartItemUseCase, CartMapper cartMapper) {
        return new UpdateLocalCartUseCase(localCartRepository, createCartItemUseCase, cartMapper);
    }
}
