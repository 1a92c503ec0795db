/*
 * Declares the customer service contact contract through explicit get/set function pairs rather
 * than properties. Each pair has a key constant. The hotline is typed as ServiceHotlineWrapper
 * rather than an interface. toMap overrides MapSupport's and returns a MutableMap, which
 * CustomerServiceContactInfoWrapper implements.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport


interface ICustomerServiceContactInfo: MapSupport {

    companion object {
        const val SERVICE_EMAIL  = "serviceEmail"
        const val OPENING_HOURS_WORKDAYS  = "openingHoursWorkdays"
        const val OPENING_HOURS_SATURDAY  = "openingHoursSaturday"
        const val OPENING_HOURS_SUNDAY  = "openingHoursSunday"
        const val SERVICE_HOTLINE  = "serviceHotline"

    }

    fun getServiceEmail(): String?
    fun setServiceEmail(value: String?)

    fun getOpeningHoursWorkdays(): String?
    fun setOpeningHoursWorkdays(value: String?)

    fun getOpeningHoursSaturday(): String?
    fun setOpeningHoursSaturday(value: String?)

    fun getOpeningHoursSunday(): String?
    fun setOpeningHoursSunday(value: String?)

    fun getServiceHotline(): ServiceHotlineWrapper?
    fun setServiceHotline(value: ServiceHotlineWrapper?)

    override fun toMap(): MutableMap<String, Any?>
}
