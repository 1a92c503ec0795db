/*
 * Teaser card for coupon teaser data: it supplies its own view id and turns the data into card
 * content through the coupon card mapper.
 */
package com.zalrelio.uicore.coupon_teaser

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.common.model.coupon.CouponTeaserData
import com.zalrelio.uicore.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard
import org.androidannotations.annotations.EViewGroup

/**
 * MP Coupons Teaser
 */
@EViewGroup
open class MPCouponTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TeaserCard<CouponTeaserData>(context, attrs, defStyleAttr) {

    override val viewId: Int
        get() = R.id.mp_coupons_teaser
    /**
     * The mapper comes from the generated factory using this view's context.
     */
    override var mapper: CardMapper<CouponTeaserData> = CouponsCardMapper_.getInstance_(context)
}
