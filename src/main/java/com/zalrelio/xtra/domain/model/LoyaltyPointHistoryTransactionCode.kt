/*
 * Maps loyalty transaction Int codes 1, 2 and 3 to EARN, BURN and EXPIRE.
 */
package com.zalrelio.xtra.domain.model

enum class LoyaltyPointHistoryTransactionCode(val value: Int) {
    EARN(1),
    BURN(2),
    EXPIRE(3);

    companion object {
        /**
         * Unmatched values fall back to EARN, so fromValue(4) returns EARN instead of throwing.
         */
        fun fromValue(value: Int): LoyaltyPointHistoryTransactionCode {
            return entries.firstOrNull { it.value == value } ?: return EARN
        }
    }
}
