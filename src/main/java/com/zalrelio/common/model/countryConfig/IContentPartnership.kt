/*
 * Gives a MapSupport content partnership config an optional, mutable Disney legal section.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IContentPartnership : MapSupport {
    companion object {
        const val DISNEY_LEGAL = "disneyLegal"
    }

    var disneyLegal: DisneyLegalWrapper?
}
