/*
 * Adapts the product and coupon more-card models to the shared SliderMoreCardInfo interface, so
 * one slider can render either. Each adapter is an anonymous object whose properties are read
 * once, when it is converted, so later changes to the source are not seen.
 */
package com.zalrelio.xtra.presentation.ui.slider.model

import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.xtra.presentation.benefits.slider.model.ProductMoreCardInfo

/**
 * Extension function to convert ProductMoreCardInfo to SliderMoreCardInfo.
 */
fun ProductMoreCardInfo.toSliderMoreCardInfo(): SliderMoreCardInfo = object : SliderMoreCardInfo {
    override val isShowMoreCardVisible: Boolean = this@toSliderMoreCardInfo.isShowMoreCardVisible
    override val showMoreCardTitle: String = this@toSliderMoreCardInfo.showMoreCardTitle
    // The product-specific count becomes the generic remaining count. The coupon adapter below
    // does the same with its coupon count.
    override val remainingItemsCount: Int = this@toSliderMoreCardInfo.remainingProductsCount
}

/**
 * Extension function to convert CouponMoreCardInfo to SliderMoreCardInfo.
 */
fun CouponMoreCardInfo.toSliderMoreCardInfo(): SliderMoreCardInfo = object : SliderMoreCardInfo {
    override val isShowMoreCardVisible: Boolean = this@toSliderMoreCardInfo.isShowMoreCardVisible
    override val showMoreCardTitle: String = this@toSliderMoreCardInfo.showMoreCardTitle
    override val remainingItemsCount: Int = this@toSliderMoreCardInfo.remainingCouponsCount
}
