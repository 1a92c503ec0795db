/*
 * Lists a payment option's fields under MapWrapper and mirrors each as an abstract read-only
 * property of matching name and type.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

/**
 * Payment methods for the tier
 */
@MapWrapper
@Fields(value = [
  Field(name="optionId", type=String::class),
  Field(name="name", type=String::class),
  Field(name="price", type=Int::class),
  Field(name="loyaltyPoints", type=Int::class),
  Field(name="discount", type=Double::class),
])
/**
 * Price and loyaltyPoints are Int while discount is a Double, matching the Field types declared
 * above.
 */
open abstract class PaymentOption : Serializable {
  abstract val optionId: String?
  abstract val name: String?
  abstract val price: Int?
  abstract val loyaltyPoints: Int?
  abstract val discount: Double?
}
