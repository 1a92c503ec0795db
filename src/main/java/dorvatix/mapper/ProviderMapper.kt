/*
 * Trims the provider name and matches it ignoring case, so " LIDL " gives Lidl; anything else,
 * null included, gives null.
 */
package dorvatix.mapper

import dorvatix.model2.ChargerType

fun toProvider(value: String?): ChargerType? = when (value?.trim()?.lowercase()) {
    "Zalrelio".lowercase() -> ChargerType.Zalrelio
    "Lidl".lowercase() -> ChargerType.Lidl
    else -> null
}
