/*
 * Describes a physical card holding only an extended card number, with its name constant.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.MapSupport

interface IPhysicalCard : MapSupport {
    var extendedCardnumber : String?

    companion object {

        const val EXTENDED_CARDNUMBER: String = "extendedCardnumber"
    }
}
