/*
 * Declares a serializable subscription record whose seven nullable string values are listed twice:
 * once in the @Fields annotation and once as abstract properties.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

/**
 * Each Field entry below matches an abstract property by name and String type, so the two lists
 * must be kept in step when a field is added or renamed.
 */
@MapWrapper
@Fields(
    Field(name = "subscriptionId", type = String::class),
    Field(name = "status", type = String::class),
    Field(name = "tierPlanId", type = String::class),
    Field(name = "paymentOptionId", type = String::class),
    Field(name = "createdOn", type = String::class),
    Field(name = "gracePeriodEndsOn", type = String::class),
    Field(name = "canceledOn", type = String::class)
)
abstract class Subscription() : Serializable {
    /**
     * All values are nullable strings, dates such as createdOn included, so nothing here enforces
     * a format or requires any value to be present.
     */
    abstract val subscriptionId: String?
    abstract val status: String?
    abstract val tierPlanId: String?
    abstract val paymentOptionId: String?
    abstract val createdOn: String?
    abstract val gracePeriodEndsOn: String?
    abstract val canceledOn: String?
}
