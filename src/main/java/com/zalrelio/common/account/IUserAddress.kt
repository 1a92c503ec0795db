/*
 * Describes an address as six nullable String properties on a map-backed object. The companion
 * constants give each field's map key, and each key is spelled exactly like its property.
 */
package com.zalrelio.common.account

import com.schwarz.crystalapi.MapSupport

interface IUserAddress : MapSupport {
    var city : String?

    var street : String?

    var houseNumber : String?

    var postalCode : String?

    var country : String?

    var originCountry : String?

    companion object {
        const val CITY : String = "city"

        const val STREET : String = "street"

        const val HOUSE_NUMBER : String = "houseNumber"

        const val POSTAL_CODE : String = "postalCode"

        const val COUNTRY : String = "country"

        const val ORIGIN_COUNTRY : String = "originCountry"
    }

}
