/*
 * Names the three PrivaTra A/B test events by registration level, each carrying the string used as
 * its event name.
 */
package com.zalrelio.common.facade.privatra.analytics

enum class PrivaTraAbEventEnum(val eventName: String) {
    ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST("privatra_non_registered_abtest"),
    ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST("privatra_half_registered_abtest"),
    PRIVATRA_FULL_REGISTERED_ABTEST("privatra_fully_registered_abtest")
}
