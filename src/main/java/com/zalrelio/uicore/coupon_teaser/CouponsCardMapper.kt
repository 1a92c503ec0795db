/*
 * Maps coupon teaser data onto the shared card mapper's fields, with each lambda writing one
 * backing value. Title and subtitle are string resource ids in the data, resolved through the root
 * context. The badge and label depend on the available coupon count, and the image is a newly
 * built teaser image view. The loyalty flag and logo are always true, the K card image is null and
 * the large teaser flag is false, whatever the input. The lambdas that read the data use !!, so
 * null data throws.
 */
package com.zalrelio.uicore.coupon_teaser

import android.content.Context
import com.zalrelio.common.model.coupon.CouponTeaserData
import com.zalrelio.uicore.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class CouponsCardMapper : CardMapper<CouponTeaserData>() {

    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (CouponTeaserData?) -> Unit = {
        _title.value = context.getString(it!!.entryPointActiveTitle)
    }

    override val mapSubtitle: (CouponTeaserData?) -> Unit = {
        _subtitle.value = context.getString(it!!.teaserSubtitle)
    }

    override val mapIsLoyalty: (CouponTeaserData?) -> Unit = {
        _isLoyalty.value = true
    }

    /**
     * For example, a count of 3 gives the badge "3", while 0 or any negative count gives an empty
     * string.
     */
    override val mapBadgeText: (CouponTeaserData?) -> Unit = {
        val availableCoupons = it!!.availableCouponsCount
        _badgeText.value =
            if (availableCoupons > 0) {
                availableCoupons.toString()
            } else {
                ""
            }
    }

    /**
     * The label follows the same rule as the badge: it has text only when the count is above zero.
     */
    override val mapLabelText: (CouponTeaserData?) -> Unit = {
        _labelText.value =
            if (it!!.availableCouponsCount > 0) {
                context.getString(R.string.loyalty_coupons_entry_point_text_available)
            } else {
                ""
            }
    }

    override val mapKcardImage: (CouponTeaserData?) -> Unit = {
        _kCardImage.value = null
    }

    /**
     * Each call builds a new view through the generated builder rather than reusing one.
     */
    override val mapImage: (CouponTeaserData?) -> Unit = {
        val image = CouponsTeaserImage_.build(context)
        image.bind(it!!.activeGradient, it.activeImage)
        _image.value = image
    }

    override val mapKLoyaltyLogo: (CouponTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = true
    }

    override val mapIsLargeTeaser: (CouponTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
    }
}
