/*
 * Routes URI parsing through an object rather than a static call.
 */
package com.zalrelio.marketplace.util

import android.net.Uri

object UriWrapper {
    @Throws(RuntimeException::class)
    fun parse(uri: String): Uri {
        return Uri.parse(uri)
    }
}
