/*
 * Registers the coupon mappers with Hilt's singleton component, so the response mapper is built
 * from the shared info mapper and a SellerResponseMapper that the graph must supply.
 */
package com.zalrelio.marketplace.common.coupon.data

import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CouponDataModule {

    @Provides
    fun provideCouponInfoMapper(): CouponInfoMapper {
        // Returns the object singleton, so every injection gets the same instance.
        return CouponInfoMapper
    }

    /**
     * Unscoped, so Dagger builds a new CouponResponseMapper for each injection.
     */
    @Provides
    fun provideCouponResponseMapper(
        sellerResponseMapper: SellerResponseMapper,
        couponInfoMapper: CouponInfoMapper
    ): CouponResponseMapper {
        return CouponResponseMapper(
            sellerResponseMapper = sellerResponseMapper,
            couponInfoMapper = couponInfoMapper
        )
    }
}
