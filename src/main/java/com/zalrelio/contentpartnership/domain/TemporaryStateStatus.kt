/*
 * Labels for a transient state: first subscription, upgrade, downgrade, reactivation, or
 * payment-option update.
 */
package com.zalrelio.contentpartnership.domain

enum class TemporaryStateStatus {
    FIRST_ABO,
    UPGRADE_ABO,
    DOWNGRADE_ABO,
    REACTIVATION_ABO,
    UPDATE_PAYMENT_OPTION
}
