/*
 * Lists PrivaTra payment and transfer outcomes, each paired with the page name string it carries.
 */
package com.zalrelio.common.facade.privatra.analytics

enum class PrivaTraTrackingStatusEnum(val pageName: String) {
    PAYMENT_CANCELLED("Payment cancelled"),
    PAYMENT_SUCCESSFUL("Payment successful"),
    PRIVATRA_EXPIRED("Privatra expired"),
    PRIVATRA_TRANSFERRED("Privatra transferred"),
    PAYMENT_DECLINED("Payment declined"),
    PAYMENT_CONFIRMED("Payment confirmed")
}
