/*
 * Describes a subscription as a MapSupport type whose nullable fields link it to a tier plan and a
 * payment option by id.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MapSupport

interface ISubscription : MapSupport {
    var subscriptionId: String?
    var status: String?
    var tierPlanId: String?
    var paymentOptionId: String?
    var createdOn: String?
    var gracePeriodEndsOn: String?
    var canceledOn: String?

    companion object {
        const val SUBSCRIPTION_ID = "subscriptionId"
        const val STATUS = "status"
        const val TIER_PLAN_ID = "tierPlanId"
        const val PAYMENT_OPTION_ID = "paymentOptionId"
        // The date fields are plain strings, so this type neither parses nor checks their format.
        const val CREATED_ON = "createdOn"
        const val GRACE_PERIOD_ENDS_ON = "gracePeriodEndsOn"
        const val CANCELED_ON = "canceledOn"
    }
}
