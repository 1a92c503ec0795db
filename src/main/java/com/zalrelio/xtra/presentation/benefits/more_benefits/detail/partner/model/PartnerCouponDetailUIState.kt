/*
 * Holds everything a partner coupon's detail screen displays, extending BenefitDetailsUIState with
 * partner-only data such as the code, website, points and activation flags, and hint text. The
 * companion's empty() supplies a blank instance.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model

import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsUIState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig

/**
 * Being a data class, copy() can change single fields while the rest stay as they are.
 */
data class PartnerCouponDetailUIState(
    override val imageUrl: String,
    override val title: String,
    override val discountBadgeConfig: DiscountBadgeConfig,
    override val startTimestamp: Long?,
    override val endTimestamp: Long?,
    override val description: String,
    override val disclaimerMessage: String,
    val websiteUrl: String?,
    val partnerName: String,
    val code: String?,
    val canBeActivatedWithPoints: Boolean,
    val isActivated: Boolean,
    val isPointsFree: Boolean,
    val isLocked: Boolean,
    val requiredPoints: Int?,
    val benefitType: String?,
    val hintTitle: String?,
    val hintDescription: String?
) : BenefitDetailsUIState() {
    companion object {
        /**
         * Every Boolean flag starts false and every nullable field null, so no code, website,
         * points requirement or hint exists until real data replaces this value.
         */
        fun empty() = PartnerCouponDetailUIState(
            websiteUrl = null,
            imageUrl = "",
            title = "",
            discountBadgeConfig = DiscountBadgeConfig("", 0),
            startTimestamp = null,
            endTimestamp = null,
            partnerName = "",
            description = "",
            disclaimerMessage = "",
            code = null,
            canBeActivatedWithPoints = false,
            isActivated = false,
            isPointsFree = false,
            isLocked = false,
            requiredPoints = null,
            benefitType = null,
            hintTitle = null,
            hintDescription = null
        )
    }
}
