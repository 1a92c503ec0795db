package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper;
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCartUseCase_Factory implements Factory<GetCartUseCase> {
    private final Provider<LocalCartRepository> localCartRepositoryProvider;
    private final Provider<CartMapper> cartMapperProvider;

    public GetCartUseCase_Factory(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<CartMapper> cartMapperProvider) {
        this.localCartRepositoryProvider = localCartRepositoryProvider;
        this.cartMapperProvider = cartMapperProvider;
    }

    @Override
    public GetCartUseCase get() {
        // Resolves repository and cart mapper in that order and builds a new
        // GetCartUseCase each time; the order must match the constructor.
        return newInstance(this.localCartRepositoryProvider.get(), this.cartMapperProvider.get());
    }

    public static GetCartUseCase_Factory create(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<CartMapper> cartMapperProvider) {
        return new GetCartUseCase_Factory(localCartRepositoryProvider, cartMapperProvider);
    }

    /**
     * Direct construction path; argument order is repository, cart mapper.
     */
    public static GetCartUseCase newInstance(LocalCartRepository localCartRepository, CartMapper cartMapper) {
        return new GetCartUseCase(localCartRepository, cartMapper);
    }
}
