/*
 * Picks the ChargeStatus whose value matches the response ignoring case, or None.
 */
package dorvatix.mapper

import dorvatix.model2.ChargeStatus

fun parseResponseType(response: String): ChargeStatus =
        ChargeStatus.entries.find { it.value.uppercase() == response.uppercase() } ?: ChargeStatus.None
