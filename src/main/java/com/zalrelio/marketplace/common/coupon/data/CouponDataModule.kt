package com.zalrelio.marketplace.common.coupon.data

import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper

class CouponDataModule {

    /**
     * Returns the shared singleton object, so every caller gets the same instance.
     */
    fun provideCouponInfoMapper(): CouponInfoMapper {
        return CouponInfoMapper
    }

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
