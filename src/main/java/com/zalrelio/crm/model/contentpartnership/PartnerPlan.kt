/*
 * Lists the partner plan's fields in the Fields annotation under MapWrapper, and mirrors each one
 * as an abstract read-only property of the same name and type.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

/**
 * Partner plan definition
 */
@MapWrapper
@Fields(value = [
  Field(name="partnerId", type=String::class),
  Field(name="name", type=String::class),
  Field(name="description", type=String::class),
  Field(name="tiers", type=Tier::class, list=true),
])
open abstract class PartnerPlan : Serializable {
  abstract val partnerId: String?
  abstract val name: String?
  abstract val description: String?
  abstract val tiers: List<Tier>?
}
