/*
 * Dagger factory that wraps the local cart repository from its one provider in a
 * CreateCartUseCase.
 */
package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateCartUseCase_Factory implements Factory<CreateCartUseCase> {
    private final Provider<LocalCartRepository> localCartRepositoryProvider;

    public CreateCartUseCase_Factory(Provider<LocalCartRepository> localCartRepositoryProvider) {
        this.localCartRepositoryProvider = localCartRepositoryProvider;
    }

    @Override
    public CreateCartUseCase get() {
        // Nothing is cached: each get() fetches the repository again and wraps it in a new
        // CreateCartUseCase, and create() likewise returns a new factory on every call.
        return newInstance(this.localCartRepositoryProvider.get());
    }

    public static CreateCartUseCase_Factory create(Provider<LocalCartRepository> localCartRepositoryProvider) {
        return new CreateCartUseCase_Factory(localCartRepositoryProvider);
    }

    public static CreateCartUseCase newInstance(LocalCartRepository localCartRepository) {
        return new CreateCartUseCase(localCartRepository);
    }
}
