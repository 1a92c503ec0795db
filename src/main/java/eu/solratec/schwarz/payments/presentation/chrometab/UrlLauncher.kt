package eu.solratec.schwarz.payments.presentation.chrometab

import android.content.Context

/**
 * Opens a web page outside the SDK's own web views (terms, privacy, help links), in a custom tab
 * where the device has one; the title names the page where the launcher shows one.
 */
interface UrlLauncher {
    fun launch(context: Context, url: String, title: String = "")
}

/** The same launcher under the name the terms and SCA screens use. */
typealias ChromeTabHelper = UrlLauncher
