/*
 * Contract for a physical card that holds only a nullable extended card number.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface IPhysicalCard : a {

    companion object {
        const val EXTENDED_CARDNUMBER = "extendedCardnumber"
    }

    fun toMap(): Map<String, Any>

    var extendedCardnumber: String?
}
