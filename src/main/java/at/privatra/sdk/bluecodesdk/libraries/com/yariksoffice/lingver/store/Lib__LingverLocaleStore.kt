/*
 * Contract for reading and saving the chosen locale and whether it should follow the system
 * locale.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver.store

import java.util.Locale

internal interface Lib__LingverLocaleStore {

    fun getLocale(): Locale

    fun persistLocale(locale: Locale)

    fun isFollowingSystemLocale(): Boolean

    fun setFollowSystemLocale(value: Boolean)
}
