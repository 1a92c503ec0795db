/*
 * Declares a partner plan as a MapSupport type with mutable nullable fields, plus string constants
 * naming each field's key.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MapSupport

interface IPartnerPlan : MapSupport {
    var partnerId: String?
    var name: String?
    var description: String?
    var tiers: List<TierWrapper>?

    companion object {
        const val PARTNER_ID = "partnerId"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val TIERS = "tiers"
    }
}
