/*
 * Declares a stored entity only through annotations: basket id, basket quantity and accepted
 * terms-and-conditions version fields in the named database.
 */
package com.zalrelio.mss.data

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = "klapp_preferences_db")
@Fields(
    Field("basketId", String::class),
    Field("basketQuantity", MSSBasketQuantity::class),
    Field("acceptedTermsAndConditionsVersion", String::class),
)
open class MSSData
