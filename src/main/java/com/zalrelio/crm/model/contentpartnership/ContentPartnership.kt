package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

/**
 * The loyalty customer's content partnership: the partner plans on offer, the customer's
 * subscriptions and the server's date of today.
 */
@MapWrapper
@Fields(
    Field(name = "partnerPlans", type = PartnerPlan::class, list = true),
    Field(name = "subscriptions", type = Subscription::class, list = true),
    Field(name = "today", type = String::class)
)
abstract class ContentPartnership : Serializable {
    abstract val partnerPlans: List<PartnerPlan>?
    abstract val subscriptions: List<Subscription>?
    abstract val today: String?
}
