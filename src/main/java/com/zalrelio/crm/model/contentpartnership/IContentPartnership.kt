package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MapSupport

/**
 * Each constant below is the map key under which the matching property is stored.
 */
interface IContentPartnership : MapSupport {
    var partnerPlans: List<PartnerPlanWrapper>?
    var subscriptions: List<SubscriptionWrapper>?
    var today: String?

    companion object {
        const val PARTNER_PLANS = "partnerPlans"
        const val SUBSCRIPTIONS = "subscriptions"
        const val TODAY = "today"
    }
}
