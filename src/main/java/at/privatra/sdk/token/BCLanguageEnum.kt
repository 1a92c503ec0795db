package at.privatra.sdk.token

import java.util.Locale

/**
 * Languages the SDK can show; the names match BCUiLanguage, which maps to these by name.
 */
enum class BCLanguage(val locale: Locale) {
    EN(Locale.ENGLISH),
    DE(Locale.GERMAN),
    IT(Locale.ITALIAN);

    /** True when the locale has this language, whatever its country. */
    fun compareTo(locale: Locale): Boolean = this.locale.language == locale.language

    companion object {
        val DEFAULT: BCLanguage = EN
    }
}
