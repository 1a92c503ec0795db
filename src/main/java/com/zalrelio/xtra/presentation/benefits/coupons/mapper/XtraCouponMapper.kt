package com.zalrelio.xtra.presentation.benefits.coupons.mapper

import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCoupon
import com.zalrelio.xtra.presentation.ui.coupon.helper.ValidityType
import com.zalrelio.xtra.presentation.ui.coupon.model.CouponBaseParams
import com.zalrelio.xtra.presentation.ui.coupon.model.XtraCouponUiState
import com.zalrelio.xtra.presentation.ui.coupon.model.XtraCouponUiStateFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Maps a [XtraCoupon] domain model to an [XtraCouponUiState] that can be displayed in the UI.
 */
fun XtraCoupon.toXtraCouponUiState(): XtraCouponUiState {
    val (validityType, validityText) = determineValidityInfo()
    val discountText = formatDiscountText()
    // Both values must be present, and equal points do not lock the coupon.
    val isLocked = this.requiredPoints != null &&
            this.userPoints != null &&
            this.requiredPoints > this.userPoints!!
    
    // Check if coupon is coming soon (available_from is in the future)
    val isComingSoon = this.availableFromTimestamp != null && 
                      this.availableFromTimestamp > System.currentTimeMillis()
    
    val daysUntilAvailable = if (isComingSoon) {
        // The fallback is never used because isComingSoon already proved the timestamp non-null.
        // The clock is read again here, a moment after the check.
        val diffMs = (this.availableFromTimestamp ?: 0L) - System.currentTimeMillis()
        // toDays truncates toward zero, so 36 hours ahead gives 1 and anything under 24 hours
        // gives 0.
        TimeUnit.MILLISECONDS.toDays(diffMs).toInt()
    } else {
        null
    }

    // Common parameters for all coupon types
    val baseParams = CouponBaseParams(
        id = this.id,
        title = this.title,
        discountText = discountText,
        validityText = validityText,
        validityType = validityType,
        description = this.description,
        imageUrl = this.imageUrl,
        pointsRequired = this.requiredPoints,
        minimumPurchaseAmount = this.minimumPurchaseAmount
    )

    // Branch order sets precedence. A coupon that is both coming soon and locked shows as coming
    // soon. A locked coupon keeps its super and marketplace flags only through the arguments
    // passed here.
    return when {
        // Coming soon coupons (highest priority)
        isComingSoon -> XtraCouponUiStateFactory.createComingSoonCoupon(baseParams, daysUntilAvailable ?: 0)
        
        // Locked coupons
        isLocked -> XtraCouponUiStateFactory.createLockedCoupon(
            baseParams, 
            this.requiredPoints ?: 0, 
            this.userPoints ?: 0, 
            isSuperCoupon = this.isSuperCoupon(),
            isMarketplaceCoupon = this.isMarketplaceCoupon()
        )
        
        // Marketplace first, then SuperCoupon, otherwise a regular discount coupon
        this.channel == "MARKETPLACE" -> XtraCouponUiStateFactory.createMarketplaceCoupon(baseParams)
        // Marketplace is checked first, so a coupon with channel MARKETPLACE and type SUPER
        // renders as a marketplace coupon.
        this.type == "SUPER" -> XtraCouponUiStateFactory.createSuperCoupon(baseParams)
        else -> XtraCouponUiStateFactory.createDiscountCoupon(baseParams)
    }
}

/**
 * Checks if this coupon is a SuperCoupon
 */
private fun XtraCoupon.isSuperCoupon(): Boolean {
    return this.type == "SUPER"
}

/**
 * Checks if this coupon is a MarketplaceCoupon
 */
private fun XtraCoupon.isMarketplaceCoupon(): Boolean {
    // MarketplaceCoupons are identified by channel == "MARKETPLACE"
    return this.channel == "MARKETPLACE"
}

/**
 * Determines the validity information based on the coupon's timestamps.
 * 
 * @return A pair of ([ValidityType], validity text) for the XtraCoupon
 */
private fun XtraCoupon.determineValidityInfo(): Pair<ValidityType, String> {
    // Captured once so every branch measures against the same instant.
    val now = System.currentTimeMillis()
    
    var validityType: ValidityType
    var validityText: String
    
    // isNew wins over every date branch, even when the coupon expires today. ONLY_TODAY must
    // precede the generic validUntil branch, or it would never be reached.
    when {
        // New coupons
        isNew -> {
            validityType = ValidityType.NEW
            
            // Calculate days remaining for new coupons (if we have a valid until date)
            val daysRemaining = if (validUntilTimestamp != null) {
                // Truncates like the other day counts, so 2.9 days left reads as 2.
                TimeUnit.MILLISECONDS.toDays(validUntilTimestamp - now).toInt()
            } else {
                7 // Default to 7 days if no specific date
            }
            
            validityText = "Neu! Noch $daysRemaining Tage"
        }
        
        // Only available today
        validUntilTimestamp != null && isToday(validUntilTimestamp) -> {
            validityType = ValidityType.ONLY_TODAY
            validityText = "Nur noch heute"
        }
        
        // Coupons that expire soon
        validUntilTimestamp != null -> {
            validityType = ValidityType.EXPIRES_SOON
            
            // Calculate days remaining
            val daysRemaining = TimeUnit.MILLISECONDS.toDays(validUntilTimestamp - now).toInt()
            validityText = "Noch $daysRemaining Tage gültig"
        }
        
        // Coupons that will be available soon
        availableFromTimestamp != null && availableFromTimestamp > now -> {
            validityType = ValidityType.AVAILABLE_SOON
            
            // Calculate days until available
            val daysUntilAvailable = TimeUnit.MILLISECONDS.toDays(availableFromTimestamp - now).toInt()
            validityText = "Verfügbar in $daysUntilAvailable Tagen"
        }
        
        // Default case
        else -> {
            // The fallback reuses EXPIRES_SOON as its type, with plain text.
            validityType = ValidityType.EXPIRES_SOON
            validityText = "Gültig"
        }
    }
    
    return Pair(validityType, validityText)
}

/**
 * Formats the discount text based on the coupon's discount values.
 * 
 * @return Formatted discount text for the XtraCoupon
 */
private fun XtraCoupon.formatDiscountText(): String {
    return when {
        // When both discounts are set, the percentage is shown.
        discountPercentage != null -> "-$discountPercentage%"
        // Uses the Double's default string form, so 2.0 becomes "-2.0€" and 2.5 becomes "-2.5€".
        discountAmount != null -> "-${discountAmount}€"
        else -> "Rabatt"
    }
}

/**
 * Checks if a timestamp represents today.
 * 
 * @param timestamp Timestamp to check
 * @return True if the timestamp is today, false otherwise
 */
private fun isToday(timestamp: Long): Boolean {
    val today = Calendar.getInstance()
    val date = Calendar.getInstance().apply { this.timeInMillis = timestamp }
    
    // Both calendars use the device's default time zone, so "today" follows local midnight, not
    // UTC.
    return today.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
           today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)
}
