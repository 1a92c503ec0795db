/*
 * Builds a BuildCartRequestUseCase for Dagger from a trip configuration provider and the local
 * cart repository, resolving both from injected providers on each get().
 */
package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository;
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildCartRequestUseCase_Factory implements Factory<BuildCartRequestUseCase> {
    private final Provider<LocalCartRepository> localCartRepositoryProvider;
    private final Provider<ShoppingTripConfigProvider> shoppingTripConfigProvider;

    /**
     * Takes the configuration provider first and the repository second, the reverse of the field
     * declarations; create and newInstance use the same order.
     */
    public BuildCartRequestUseCase_Factory(Provider<ShoppingTripConfigProvider> shoppingTripConfigProvider, Provider<LocalCartRepository> localCartRepositoryProvider) {
        this.shoppingTripConfigProvider = shoppingTripConfigProvider;
        this.localCartRepositoryProvider = localCartRepositoryProvider;
    }

    @Override
    public BuildCartRequestUseCase get() {
        // Calls the configuration provider before the repository and builds a fresh use case each
        // time, so no instance is cached here.
        return newInstance(this.shoppingTripConfigProvider.get(), this.localCartRepositoryProvider.get());
    }

    public static BuildCartRequestUseCase_Factory create(Provider<ShoppingTripConfigProvider> shoppingTripConfigProvider, Provider<LocalCartRepository> localCartRepositoryProvider) {
        return new BuildCartRequestUseCase_Factory(shoppingTripConfigProvider, localCartRepositoryProvider);
    }

    public static BuildCartRequestUseCase newInstance(ShoppingTripConfigProvider shoppingTripConfigProvider, LocalCartRepository localCartRepository) {
        return new BuildCartRequestUseCase(shoppingTripConfigProvider, localCartRepository);
    }
}
