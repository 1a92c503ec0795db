/*
 * Exposes an alternative price as optional formatted and unformatted wrappers, with a string
 * constant naming each property.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MapSupport

interface IAlternativePrice : MapSupport {
    var formatted: FormattedPriceWrapper?
    var unformatted: UnformattedPriceWrapper?

    companion object {
        const val FORMATTED: String = "formatted"
        const val UNFORMATTED: String = "unformatted"
    }
}
