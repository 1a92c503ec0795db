package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

/**
 * The Field list sets each key and its value type for the generated wrapper; paymentOptions and
 * upgrades are lists of the named element type.
 */
@MapWrapper @Fields(
    Field(name = "availableForSelection", type = Boolean::class),
    Field(name = "tierId", type = String::class),
    Field(name = "initial", type = Boolean::class),
    Field(name = "name", type = String::class),
    Field(name = "description", type = String::class),
    Field(name = "gracePeriod", type = Int::class),
    Field(name = "paymentOptions", type = PaymentOption::class, list = true),
    Field(name = "upgrades", type = Upgrade::class, list = true)
) abstract class Tier : Serializable {
    /**
     * All getters are nullable, because a field absent from the backing map comes back as null
     * rather than as a default value.
     */
    abstract fun getAvailableForSelection(): Boolean?

    abstract fun getDescription(): String?

    abstract fun getGracePeriod(): Int?

    abstract fun getInitial(): Boolean?

    abstract fun getName(): String?

    abstract fun getPaymentOptions(): MutableList<PaymentOption>?

    abstract fun getTierId(): String?

    abstract fun getUpgrades(): MutableList<Upgrade>?
}
