/*
 * Describes a content partnership tier as an abstract, serializable type whose fields are declared
 * both in the annotations and as nullable abstract properties, leaving the values to be supplied
 * elsewhere.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

/**
 * Each name and type listed here matches a property below; paymentOptions and upgrades are flagged
 * as lists of their element types.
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
    abstract val availableForSelection: Boolean?

    abstract val description: String?

    abstract val gracePeriod: Int?

    abstract val initial: Boolean?

    abstract val name: String?

    abstract val paymentOptions: List<PaymentOption>?

    abstract val tierId: String?

    abstract val upgrades: List<Upgrade>?
}
