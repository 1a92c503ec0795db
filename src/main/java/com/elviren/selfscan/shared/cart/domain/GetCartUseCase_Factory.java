package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cart.domain.mapper.PromotionMapper;
import com.elviren.selfscan.shared.cart.domain.mapper.TotalMapper;
import com.elviren.selfscan.shared.cartdata.LocalCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCartUseCase_Factory implements Factory<GetCartUseCase> {
    private final Provider<LocalCartRepository> localCartRepositoryProvider;
    private final Provider<PromotionMapper> promotionMapperProvider;
    private final Provider<TotalMapper> totalMapperProvider;

    public GetCartUseCase_Factory(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<PromotionMapper> promotionMapperProvider, Provider<TotalMapper> totalMapperProvider) {
        this.localCartRepositoryProvider = localCartRepositoryProvider;
        this.promotionMapperProvider = promotionMapperProvider;
        this.totalMapperProvider = totalMapperProvider;
    }

    @Override
    public GetCartUseCase get() {
        // Resolves repository, promotion mapper and total mapper in that order and builds a new
        // GetCartUseCase each time; the order must match the constructor.
        return newInstance(this.localCartRepositoryProvider.get(), this.promotionMapperProvider.get(), this.totalMapperProvider.get());
    }

    public static GetCartUseCase_Factory create(Provider<LocalCartRepository> localCartRepositoryProvider, Provider<PromotionMapper> promotionMapperProvider, Provider<TotalMapper> totalMapperProvider) {
        return new GetCartUseCase_Factory(localCartRepositoryProvider, promotionMapperProvider, totalMapperProvider);
    }

    /**
     * Direct construction path; argument order is repository, promotion mapper, total mapper.
     */
    public static GetCartUseCase newInstance(LocalCartRepository localCartRepository, PromotionMapper promotionMapper, TotalMapper totalMapper) {
        return new GetCartUseCase(localCartRepository, promotionMapper, totalMapper);
    }
}
