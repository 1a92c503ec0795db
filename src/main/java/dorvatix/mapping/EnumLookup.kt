/*
 * Finds a PaymentStatus by comparing values case-insensitively, returning None when nothing
 * matches.
 */
package dorvatix.mapping

import dorvatix.model.PaymentStatus

internal fun PaymentStatus.Companion.findByName(response: String): PaymentStatus =
    PaymentStatus.entries.firstOrNull { it.value.uppercase() == response.uppercase() }
        ?: PaymentStatus.None
