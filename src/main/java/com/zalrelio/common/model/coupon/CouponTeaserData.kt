/*
 * Carries counts, flags, and drawable and string resource ids for a coupon teaser, leaving
 * concrete teasers to subclasses. Equality and hashing cover the same nine constructor values, so
 * equal teasers always hash alike.
 */
package com.zalrelio.common.model.coupon

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class CouponTeaserData(
    val availableCouponsCount: Int,
    val hasCouponingPermission: Boolean,
    val hasLoyalty: Boolean,
    val isLoggedIn: Boolean,
    @DrawableRes val activeGradient: Int,
    @StringRes val entryPointActiveTitle: Int,
    @StringRes val teaserSubtitle: Int,
    @DrawableRes val activeImage: Int,
    @DrawableRes val inactiveImage: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses never match, even with
        // identical field values, and it keeps equals symmetric between them.
        if (javaClass != other?.javaClass) return false

        other as CouponTeaserData

        if (availableCouponsCount != other.availableCouponsCount) return false
        if (hasCouponingPermission != other.hasCouponingPermission) return false
        if (hasLoyalty != other.hasLoyalty) return false
        if (isLoggedIn != other.isLoggedIn) return false
        if (activeGradient != other.activeGradient) return false
        if (entryPointActiveTitle != other.entryPointActiveTitle) return false
        if (teaserSubtitle != other.teaserSubtitle) return false
        if (activeImage != other.activeImage) return false
        return inactiveImage == other.inactiveImage
    }

    override fun hashCode(): Int {
        // Starts from the count and folds in each remaining field with multiplier 31; resource ids
        // are already Ints, so they are added directly.
        var result = availableCouponsCount
        result = 31 * result + hasCouponingPermission.hashCode()
        result = 31 * result + hasLoyalty.hashCode()
        result = 31 * result + isLoggedIn.hashCode()
        result = 31 * result + activeGradient
        result = 31 * result + entryPointActiveTitle
        result = 31 * result + teaserSubtitle
        result = 31 * result + activeImage
        result = 31 * result + inactiveImage
        return result
    }
}
