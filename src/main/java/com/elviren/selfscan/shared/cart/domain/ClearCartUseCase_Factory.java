/*
 * Dagger factory that builds a ClearCartUseCase around the local cart repository taken from its
 * single provider.
 */
package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearCartUseCase_Factory implements Factory<ClearCartUseCase> {
    private final Provider<LocalCartRepository> localCartRepositoryProvider;

    public ClearCartUseCase_Factory(Provider<LocalCartRepository> localCartRepositoryProvider) {
        this.localCartRepositoryProvider = localCartRepositoryProvider;
    }

    @Override
    public ClearCartUseCase get() {
        // Each call asks the provider again and returns a new use case; whether the repository
        // object is shared is decided by that provider, not here.
        return newInstance(this.localCartRepositoryProvider.get());
    }

    public static ClearCartUseCase_Factory create(Provider<LocalCartRepository> localCartRepositoryProvider) {
        return new ClearCartUseCase_Factory(localCartRepositoryProvider);
    }

    public static ClearCartUseCase newInstance(LocalCartRepository localCartRepository) {
        return new ClearCartUseCase(localCartRepository);
    }
}
