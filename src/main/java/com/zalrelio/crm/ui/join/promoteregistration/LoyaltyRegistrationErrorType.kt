/*
 * Separates a missing-connection failure from a general failure in loyalty registration.
 */
package com.zalrelio.crm.ui.join.promoteregistration

enum class LoyaltyRegistrationErrorType {
    NO_CONNECTION,
    GENERAL
}
