/*
 * Sends OkHttp's request and response log lines to Timber at debug level, under the OkHttp tag.
 */
package com.elviren.selfscan.shared.core.network.domain

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class TimberHttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
    }
}
