/*
 * A service hotline as two nullable strings, a formatted form and a link, on a MapSupport type
 * with matching string keys.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing service hotline information.
 */
interface IServiceHotline : MapSupport {
    var hotlineFormatted: String?
    var hotlineLink: String?

    companion object {
        const val HOTLINE_FORMATTED = "hotlineFormatted"
        const val HOTLINE_LINK = "hotlineLink"
    }
}
