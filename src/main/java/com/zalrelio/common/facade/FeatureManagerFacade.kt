/*
 * Exposes one feature check: whether the loyalty registration web view is enabled.
 */
package com.zalrelio.common.facade

interface FeatureManagerFacade {
    fun isLoyaltyRegistrationWebViewEnabled(): Boolean
}
