/*
 * Stand-in for the Adjust SDK's configuration (com.adjust.sdk.AdjustConfig), which the registry does
 * not serve: app token, environment and log level, as Adjust.initSdk keeps them.
 */
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context?, val appToken: String?, val environment: String?) {
    var logLevel: LogLevel = LogLevel.INFO
        private set

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
