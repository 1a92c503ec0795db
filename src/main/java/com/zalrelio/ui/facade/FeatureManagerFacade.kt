/*
 * Answers six feature switches, each a no-argument method returning a Boolean.
 */
package com.zalrelio.ui.facade

interface FeatureManagerFacade {

    fun isPolandSpecialPriceEnabled(): Boolean

    fun isBulgariaSpecialPriceEnabled(): Boolean

    fun isRegistrationVariantA(): Boolean

    fun isMergedCouponsEnabled(): Boolean

    fun isDynamicTeaserOrderEnabled(): Boolean

    fun isMSSApiV1Enabled(): Boolean
}
