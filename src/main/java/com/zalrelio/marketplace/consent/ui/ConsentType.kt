/*
 * Declares three consent kinds as constants in a fixed order.
 */
package com.zalrelio.marketplace.consent.ui

enum class ConsentType {
    COMPANY_TRANSITION,
    MP_CONSENT,
    DATA_TRANSFER
}
