/*
 * Maps optional coupon teaser data onto the card's value holders inherited from CardMapper, each
 * override being a lambda that writes one field. Title, subtitle, loyalty flag, logo, card image
 * and large-teaser flag ignore the data; only badge, label and image depend on it. The image is a
 * teaser view whose active state comes from the permission, login and loyalty flags.
 */
package com.zalrelio.crm.ui.coupon.teaser

import android.content.Context

import com.zalrelio.crm.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class CouponsCardMapper : CardMapper<CouponTeaserData?>() {
    /**
     * Both properties are injected, and the lambdas read context only when invoked, so mapping
     * must not run before injection.
     */
    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (CouponTeaserData?) -> Unit = {
        _title.value = context.getString(R.string.loyalty_coupons_entry_point_active_title)
    }

    override val mapSubtitle: (CouponTeaserData?) -> Unit = {
        _subtitle.value = context.getString(R.string.coupons_teaser_subtitle)
    }

    override val mapIsLoyalty: (CouponTeaserData?) -> Unit = {
        _isLoyalty.value = true
    }

    /**
     * Null data counts as zero; for example, 3 gives "3", while 0 or a negative count gives an
     * empty badge.
     */
    override val mapBadgeText: (CouponTeaserData?) -> Unit = {
        _badgeText.value = (it?.availableCouponsCount ?: 0).let { count ->
            if (count > 0)
                count.toString()
            else
                ""
        }
    }

    /**
     * Uses the same positive-count threshold as the badge, so label and badge appear together.
     */
    override val mapLabelText: (CouponTeaserData?) -> Unit = {
        _labelText.value = (it?.availableCouponsCount ?: 0).let { count ->
            if (count > 0)
                context.getString(R.string.loyalty_coupons_entry_point_text_available)
            else
                ""
        }
    }

    /**
     * Always clears the card image; this card shows only the teaser view.
     */
    override val mapKcardImage: (CouponTeaserData?) -> Unit = {
        _kCardImage.value = null
    }

    /**
     * A new teaser view is built on every mapping call.
     */
    override val mapImage: (CouponTeaserData?) -> Unit = {
        val image = CouponsTeaserImage_.build(context)
        // Inactive only for logged-in loyalty users without couponing permission
        image.bind(it?.hasCouponingPermission ?: false || it?.isLoggedIn != true || it?.hasLoyalty != true)
        _image.value = image
    }

    override val mapKLoyaltyLogo: (CouponTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = true
    }

    override val mapIsLargeTeaser: (CouponTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
    }
}
