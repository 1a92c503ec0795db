/*
 * Keeps the chosen locale and the follow-system flag only in memory, starting from the JVM default
 * locale and false, so both reset whenever the process restarts.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver.store

import java.util.Locale

internal class Lib__LingverInMemoryLocaleStore : Lib__LingverLocaleStore {

    private var currentLocale: Locale = Locale.getDefault()
    private var followSystemLocale: Boolean = false

    override fun getLocale(): Locale = currentLocale

    override fun persistLocale(locale: Locale) {
        currentLocale = locale
    }

    override fun isFollowingSystemLocale(): Boolean = followSystemLocale

    override fun setFollowSystemLocale(value: Boolean) {
        followSystemLocale = value
    }
}
