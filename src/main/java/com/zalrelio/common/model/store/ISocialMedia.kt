/*
 * Pairs a nullable key with a url; constants name both properties.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface ISocialMedia : MapSupport {

    var key: String?

    var url: String?

    companion object {

        const val KEY = "key"
        const val URL = "url"
    }
}
