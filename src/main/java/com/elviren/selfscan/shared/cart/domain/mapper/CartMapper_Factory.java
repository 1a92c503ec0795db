package com.elviren.selfscan.shared.cart.domain.mapper;

import com.elviren.selfscan.shared.product.domain.ProductMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CartMapper_Factory implements Factory<CartMapper> {
    private final Provider<DepositMapper> depositMapperProvider;
    private final Provider<ProductMapper> productMapperProvider;
    private final Provider<PromotionMapper> promotionMapperProvider;

    /**
     * Parameter order is promotion, product, deposit mapper, which differs from the field order.
     */
    public CartMapper_Factory(Provider<PromotionMapper> promotionMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<DepositMapper> depositMapperProvider) {
        this.promotionMapperProvider = promotionMapperProvider;
        this.productMapperProvider = productMapperProvider;
        this.depositMapperProvider = depositMapperProvider;
    }

    @Override
    public CartMapper get() {
        // Each get() builds a new CartMapper from the promotion, product and deposit mappers,
        // resolved in that order.
        return newInstance(this.promotionMapperProvider.get(), this.productMapperProvider.get(), this.depositMapperProvider.get());
    }

    public static CartMapper_Factory create(Provider<PromotionMapper> promotionMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<DepositMapper> depositMapperProvider) {
        return new CartMapper_Factory(promotionMapperProvider, productMapperProvider, depositMapperProvider);
    }

    /**
     * Direct construction path in the same argument order.
     */
    public static CartMapper newInstance(PromotionMapper promotionMapper, ProductMapper productMapper, DepositMapper depositMapper) {
        return new CartMapper(promotionMapper, productMapper, depositMapper);
    }
}
