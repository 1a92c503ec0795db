/*
 * Contract for map-backed objects exposing a nullable zip code and its key name.
 */
package com.zalrelio.marketplace.common.zip_code

import com.schwarz.crystalapi.MapSupport

interface IZipCode : MapSupport {
    companion object {
        const val ZIP_CODE = "zip_code"
    }

    var zipCode: String?
}
