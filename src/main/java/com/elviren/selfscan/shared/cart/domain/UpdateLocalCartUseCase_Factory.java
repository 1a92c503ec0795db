package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper;
import com.elviren.selfscan.shared.cart.domain.mapper.TotalMapper;
import com.elviren.selfscan.shared.cartdata.LocalCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateLocalCartUseCase_Factory implements Factory<UpdateLocalCartUseCase> {
    private final Provider<CartMapper> cartMapperProvider;
    private final Provider<LocalCartRepository> localCartRepositoryProvider;
    private final Provider<TotalMapper> totalMapperProvider;

    /**
     * Parameter order is repository, cart mapper, total mapper, unlike the field declaration
     * order.
     */
    public UpdateLocalCartUseCase_Factory(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<CartMapper> cartMapperProvider, Provider<TotalMapper> totalMapperProvider) {
        this.localCartRepositoryProvider = localCartRepositoryProvider;
        this.cartMapperProvider = cartMapperProvider;
        this.totalMapperProvider = totalMapperProvider;
    }

    @Override
    public UpdateLocalCartUseCase get() {
        // Builds a new UpdateLocalCartUseCase each call, resolving repository, cart mapper and
        // total mapper in constructor order.
        return newInstance(this.localCartRepositoryProvider.get(), this.cartMapperProvider.get(), this.totalMapperProvider.get());
    }

    public static UpdateLocalCartUseCase_Factory create(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<CartMapper> cartMapperProvider, Provider<TotalMapper> totalMapperProvider) {
        return new UpdateLocalCartUseCase_Factory(localCartRepositoryProvider, cartMapperProvider, totalMapperProvider);
    }

    /**
     * Direct construction path with the same argument order as get().
     */
    public static UpdateLocalCartUseCase newInstance(LocalCartRepository localCartRepository, CartMapper cartMapper, TotalMapper totalMapper) {
        return new UpdateLocalCartUseCase(localCartRepository, cartMapper, totalMapper);
    }
}
