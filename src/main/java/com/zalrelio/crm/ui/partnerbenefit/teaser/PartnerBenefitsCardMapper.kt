/*
 * Turns partner-benefit teaser data into the display values of a teaser card. Each override is a
 * lambda that writes one field of the CardMapper base state, such as _title, _image or _badgeText.
 * Only the image, badge and label depend on the data. Title and subtitle come from string
 * resources, and the loyalty, large-teaser, card-image and logo values are fixed.
 * AndroidAnnotations injects the context and image loader, so the lambdas that read context must
 * run only after injection.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser

import android.content.Context
import com.zalrelio.crm.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class PartnerBenefitsCardMapper : CardMapper<PartnerBenefitsTeaserData>() {
    @RootContext
    override lateinit var context: Context

    @Bean
    override lateinit var imageLoader: ImageLoader

    override val mapTitle: (PartnerBenefitsTeaserData?) -> Unit = {
        _title.value = context.getString(R.string.partner_benefits_entry_point_title)
    }

    override val mapSubtitle: (PartnerBenefitsTeaserData?) -> Unit = {
        _subtitle.value = context.getString(R.string.partner_benefits_subtitle)
    }

    // Active unless the user is a logged-in loyalty member without available benefits
    override val mapImage: (PartnerBenefitsTeaserData?) -> Unit = { data ->
        _image.value = PartnerBenefitsTeaserImage_.build(context).apply {
            // Null data counts as active. For example, 0 benefits for a logged-in loyalty member
            // gives false (grey), while 0 benefits for a guest gives true (brown).
            bind(
                data?.availablePartnerBenefits?.let { it > 0 } == true || !(data?.isLoggedIn == true && data?.hasLoyalty == true),
            )
        }
    }

    override val mapIsLoyalty: (PartnerBenefitsTeaserData?) -> Unit = {
        _isLoyalty.value = true
    }

    override val mapIsLargeTeaser: (PartnerBenefitsTeaserData?) -> Unit = {
        _isLargeTeaser.value = false
    }

    /**
     * The count shows only when it is above zero; zero, a negative count or null data leaves the
     * badge empty.
     */
    override val mapBadgeText: (PartnerBenefitsTeaserData?) -> Unit = { data ->
        _badgeText.value = data?.availablePartnerBenefits?.let { if (it > 0) it.toString() else "" } ?: ""
    }

    /**
     * A count of zero or less, or null data, leaves the label empty.
     */
    override val mapLabelText: (PartnerBenefitsTeaserData?) -> Unit = { data ->
        _labelText.value = when (data?.availablePartnerBenefits?.let { it > 0 }) {
            true -> context.getString(R.string.partner_benefits_available_label_text)
            else -> ""
        }
    }

    override val mapKcardImage: (PartnerBenefitsTeaserData?) -> Unit = {
        _kCardImage.value = null
    }

    override val mapKLoyaltyLogo: (PartnerBenefitsTeaserData?) -> Unit = {
        _showKLoyaltyLogo.value = true
    }
}
