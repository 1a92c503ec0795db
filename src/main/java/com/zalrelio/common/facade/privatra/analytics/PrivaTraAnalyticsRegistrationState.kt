/*
 * Maps PrivaTra registration states to the raw strings that identify them, with a reverse lookup
 * from a string back to its state.
 */
package com.zalrelio.common.facade.privatra.analytics

enum class PrivaTraAnalyticsRegistrationState(val state: String) {
    Unregistered("BCUiTrackingEventOnSdkReset"),
    NotRegistered("notRegistered"),
    HalfRegistered("walletGenerated"),
    FullyRegistered("hasOnboardedCards");

    companion object {
        /**
         * Scans the entries in declaration order with exact, case-sensitive equality, and returns
         * null when no entry matches the string.
         */
        fun fromString(stateString: String): PrivaTraAnalyticsRegistrationState? {
            return values().firstOrNull { it.state == stateString }
        }
    }
}
