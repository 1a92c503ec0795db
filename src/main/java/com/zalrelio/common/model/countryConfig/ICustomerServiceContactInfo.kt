/*
 * Describes customer service contact data as nullable, mutable properties on a MapSupport type,
 * with the hotline held as a nested wrapper rather than text.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing customer service contact information.
 */
interface ICustomerServiceContactInfo : MapSupport {
    var serviceEmail: String?
    var openingHoursWorkdays: String?
    var openingHoursSaturday: String?
    var openingHoursSunday: String?
    var serviceHotline: ServiceHotlineWrapper?

    companion object {
        // Each key string spells its property's name exactly, so keep the two in step when
        // renaming either.
        const val SERVICE_EMAIL = "serviceEmail"
        const val OPENING_HOURS_WORKDAYS = "openingHoursWorkdays"
        const val OPENING_HOURS_SATURDAY = "openingHoursSaturday"
        const val OPENING_HOURS_SUNDAY = "openingHoursSunday"
        const val SERVICE_HOTLINE = "serviceHotline"
    }
}
