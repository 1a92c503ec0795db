package com.zalrelio.marketplace.web

import javax.inject.Inject

/**
 * Builds the user agent the marketplace calls and web views send: app name and version, Android
 * release and device model, the app's marker suffix and any extra markers (e.g. the checkout
 * confirmation's).
 */
class UserAgentBuilder @Inject constructor(
    private val buildVersionProvider: BuildVersionProvider,
    private val packageInfoProvider: PackageInfoProvider,
    private val applicationInfoProvider: ApplicationInfoProvider,
) {
    fun getAppVersionName(): String = packageInfoProvider.versionName()

    fun getUserAgentString(vararg extras: String): String =
        (listOf(
            "${applicationInfoProvider.applicationName().replace(" ", "")}/${getAppVersionName()}",
            "(Android ${buildVersionProvider.release()}; ${buildVersionProvider.model()})",
            buildSuffix(),
        ) + extras).joinToString(" ")

    companion object {
        private const val SUFFIX = "mp_app_android"

        /** The marker a marketplace web page reads to know it runs inside the app. */
        @JvmStatic
        fun buildSuffix(): String = SUFFIX
    }
}
