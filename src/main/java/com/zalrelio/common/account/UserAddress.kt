/*
 * Declares the address schema through annotations: @MapWrapper plus six @Fields entries, each
 * typed String. The class holds no state itself; UserAddressWrapper extends it and keeps these
 * fields in a map.
 */
package com.zalrelio.common.account

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@MapWrapper
@Fields(Field(name = "city", type = String::class), Field(name = "street", type = String::class), Field(name = "houseNumber", type = String::class), Field(name = "postalCode", type = String::class), Field(name = "country", type = String::class), Field(name = "originCountry", type = String::class))
open class UserAddress : Serializable
