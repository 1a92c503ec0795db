package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing a URL with a version.
 */
interface IURLData : MapSupport {
    /**
     * The version travels with the URL, so it can be compared to tell when the document behind the
     * URL has changed.
     */
    var url: String?
    var version: String?

    companion object {
        const val VERSION = "version"
        const val URL = "url"
    }
}
