/*
 * Defines a teaser card view for coupon data, giving its TeaserCard base a mapper for
 * CouponTeaserData and a fixed view id.
 */
package com.zalrelio.crm.ui.coupon.teaser

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.common.model.coupon.CouponTeaserData
import com.zalrelio.crm.R
import com.zalrelio.uicore.coupon_teaser.CouponsCardMapper_
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CouponsTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TeaserCard<CouponTeaserData>(context, attrs, defStyleAttr) {

    /**
     * The mapper comes from CouponsCardMapper_ with this view's context and stays replaceable
     * because the property is var.
     */
    override var mapper: CardMapper<CouponTeaserData> = CouponsCardMapper_.getInstance_(context)

    override val viewId: Int
        get() = R.id.coupons_teaser
}
