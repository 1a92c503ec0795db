/*
 * Maps numeric loyalty history codes to named constants, and sends any number without a constant
 * to FALLBACK.
 */
package com.zalrelio.xtra.domain.model

enum class LoyaltyPointsHistoryCode(val value: Int) {
    MANUAL_CUSTOMER_SERVICE(1),
    QUALIFIO(2),
    WOF(3),
    TRANSACTION_STATIONARY(4),
    TRANSACTION_MARKETPLACE(5),
    CONVERTIBLE_STATIONARY(6),
    CONVERTIBLE_MARKETPLACE(7),
    CONVERTIBLE_PARTNER(8),
    DAILY_SURPRISES(9),
    NON_TRANSACTIONAL_MARKETPLACE(10),
    CONTENT_PARTNERSHIP(11),
    DELETE_POINTS(12),
    CAMPAIGN_MARKETING(15),
    OPT_IN(16),
    FALLBACK(999);

    companion object {
        /**
         * Scans the entries in declaration order and returns the first one with a matching value.
         * For example, 13 or 14 have no constant and give FALLBACK, and so does 999.
         */
        fun fromValue(value: Int): LoyaltyPointsHistoryCode =
            entries.firstOrNull { it.value == value } ?: FALLBACK
    }
}
