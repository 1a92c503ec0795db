/*
 * Describes one tier as a MapSupport type, holding its payment options and upgrades as lists of
 * wrapper objects, plus flags for initial state and selectability.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MapSupport

interface ITier : MapSupport {
    /**
     * Nullable Boolean, so a tier may leave this unset rather than true or false.
     */
    var availableForSelection: Boolean?
    var tierId: String?
    var initial: Boolean?
    var name: String?
    var description: String?
    var gracePeriod: Int?
    var paymentOptions: List<PaymentOptionWrapper>?
    var upgrades: List<UpgradeWrapper>?

    companion object {
        const val AVAILABLE_FOR_SELECTION = "availableForSelection"
        const val TIER_ID = "tierId"
        const val INITIAL = "initial"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val GRACE_PERIOD = "gracePeriod"
        const val PAYMENT_OPTIONS = "paymentOptions"
        const val UPGRADES = "upgrades"
    }
}
