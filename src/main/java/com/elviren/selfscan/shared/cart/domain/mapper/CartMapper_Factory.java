/*
 * Gives Dagger a CartMapper assembled from five narrower mappers: promotion, product, deposit,
 * total and granted coupon. ProductMapper is imported from the product domain package, while the
 * other four sit in the same package as this factory.
 */
package com.elviren.selfscan.shared.cart.domain.mapper;

import com.elviren.selfscan.shared.product.domain.ProductMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CartMapper_Factory implements Factory<CartMapper> {
    /**
     * The constructor assigns the provider fields by name, and all five types differ, so mistakes
     * in argument order show up as compile errors.
     */
    private final Provider<PromotionMapper> promotionMapperProvider;
    private final Provider<ProductMapper> productMapperProvider;
    private final Provider<DepositMapper> depositMapperProvider;
    private final Provider<TotalMapper> totalMapperProvider;
    private final Provider<GrantedCouponMapper> grantedCouponMapperProvider;

    public CartMapper_Factory(Provider<PromotionMapper> promotionMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<DepositMapper> depositMapperProvider, Provider<TotalMapper> totalMapperProvider, Provider<GrantedCouponMapper> grantedCouponMapperProvider) {
        this.promotionMapperProvider = promotionMapperProvider;
        this.productMapperProvider = productMapperProvider;
        this.depositMapperProvider = depositMapperProvider;
        this.totalMapperProvider = totalMapperProvider;
        this.grantedCouponMapperProvider = grantedCouponMapperProvider;
    }

    @Override
    public CartMapper get() {
        // Resolves the five mappers in constructor order and builds a new mapper on every get().
        return newInstance(this.promotionMapperProvider.get(), this.productMapperProvider.get(), this.depositMapperProvider.get(), this.totalMapperProvider.get(), this.grantedCouponMapperProvider.get());
    }

    /**
     * Builds a new factory each time, whereas the no-argument mapper factories in this package
     * hand out one shared factory from create().
     */
    public static CartMapper_Factory create(Provider<PromotionMapper> promotionMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<DepositMapper> depositMapperProvider, Provider<TotalMapper> totalMapperProvider, Provider<GrantedCouponMapper> grantedCouponMapperProvider) {
        return new CartMapper_Factory(promotionMapperProvider, productMapperProvider, depositMapperProvider, totalMapperProvider, grantedCouponMapperProvider);
    }

    /**
     * Argument order is promotion, product, deposit, total, granted coupon; get() and any direct
     * caller must keep it.
     */
    public static CartMapper newInstance(PromotionMapper promotionMapper, ProductMapper productMapper, DepositMapper depositMapper, TotalMapper totalMapper, GrantedCouponMapper grantedCouponMapper) {
        return new CartMapper(promotionMapper, productMapper, depositMapper, totalMapper, grantedCouponMapper);
    }
}
