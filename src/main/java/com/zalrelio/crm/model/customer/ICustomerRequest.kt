/*
 * Declares the customer request fields as nullable properties on a document entity, along with
 * toMap and the map keys as constants. Each constant holds the same string as its
 * CustomerRequestWrapper counterpart and equals its property name.
 */
package com.zalrelio.crm.model.customer

import v0.DocumentEntity

interface ICustomerRequest :
    DocumentEntity {
    var addressline1: String?

    var addressline2: String?

    var birthdate: String?

    var city: String?

    var country: String?

    var householdsize: String?

    var mobilephone: String?

    var nutrition: MutableList<String>?

    var permissions: List<PermissionWrapper>?

    var postalcode: String?

    var preferredStore: String?

    var registrationChannel: String?

    override fun toMap(): MutableMap<String, Any>

    /**
     * Kept in step with CustomerRequestWrapper's companion keys; changing one string without the
     * other would make the two refer to different map entries.
     */
    companion object {
        const val MOBILEPHONE =
            "mobilephone"

        const val BIRTHDATE =
            "birthdate"

        const val ADDRESSLINE1 =
            "addressline1"

        const val ADDRESSLINE2 =
            "addressline2"

        const val CITY =
            "city"

        const val POSTALCODE =
            "postalcode"

        const val PERMISSIONS =
            "permissions"

        const val COUNTRY =
            "country"

        const val REGISTRATION_CHANNEL =
            "registrationChannel"

        const val HOUSEHOLDSIZE =
            "householdsize"

        const val NUTRITION =
            "nutrition"

        const val PREFERRED_STORE =
            "preferredStore"
    }
}
