package com.zalrelio.xtra.data.mapper

import com.zalrelio.uicore.util.CurrencySymbolResolver
import com.zalrelio.util.DateUtil
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.model.DomainItem
import com.zalrelio.xtra.domain.model.ItemMappable
import com.zalrelio.xtra.domain.model.SliderProducts
import com.zalrelio.xtra.domain.model.XtraProduct
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val TAG = "GenericItemMapper"
private const val MAX_VISIBLE_SLIDER_PRODUCTS = 5

/**
 * Generic base mapper for converting API responses to domain models implementing DomainItem.
 */
class GenericItemMapper(
    private val wonCouponUtil: WonCouponUtil
) {

    /**
     * Calculate discount percentage based on facevalue and facevalueType.
     * Returns the facevalue as a percentage if facevalueType is "PERCENT", otherwise null.
     */
    fun calculateDiscountPercentage(facevalue: Int?, facevalueType: String?): Int? {
        // Case-sensitive match. Together with calculateDiscountAmount, at most one of percentage
        // and amount is non-null.
        return if (facevalueType == "PERCENT") {
            facevalue
        } else {
            null
        }
    }

    /**
     * Calculate discount amount based on facevalue and facevalueType.
     * Returns the facevalue as a currency amount if facevalueType is "CURRENCY", otherwise null.
     */
    fun calculateDiscountAmount(facevalue: Int?, facevalueType: String?): Double? {
        return if (facevalueType == "CURRENCY" && facevalue != null) {
            // facevalue is in cents: 250 becomes 2.5.
            facevalue.toDouble() / 100
        } else {
            null
        }
    }

    /**
     * Format minimumPurchaseAmount from cents to a readable string with currency symbol.
     */
    fun formatMinimumPurchaseAmount(conditionMinimumRevenue: Int, currency: String?): String? {
        // Zero or negative means no minimum purchase, so nothing is shown.
        return if (conditionMinimumRevenue > 0) {
            val currencySymbol = CurrencySymbolResolver.resolve(currency)
            // Integer division drops the cents: 1999 gives "19" followed by the resolved symbol.
            val euros = conditionMinimumRevenue / 100
            "$euros$currencySymbol"
        } else {
            null
        }
    }

    /**
     * Check if coupon is won from WOF.
     */
    fun isWonFromWof(gcn: String): Boolean {
        return wonCouponUtil.isWonFromWof(gcn)
    }

    /**
     * Check if coupon is won from daily surprises.
     */
    fun isWonFromDailySurprises(gcn: String): Boolean {
        return wonCouponUtil.isWonFromDailySurprises(gcn)
    }

    /**
     * Check if coupon is won from coupon unlock.
     */
    fun isWonFromCouponUnlock(gcn: String): Boolean {
        return wonCouponUtil.isWonFromCouponUnlock(gcn)
    }

    /**
     * Map priority flag to coupon type.
     */
    fun mapPriorityToType(isPrioritized: Boolean): String {
        return if (isPrioritized) "SUPER" else "STANDARD"
    }

    /**
     * Map status to activation state.
     */
    fun mapStatusToActivation(status: Int): Boolean {
        return status == 1 || status == 2
    }

    /**
     * Map status to isNew flag.
     */
    fun mapStatusToIsNew(status: Int): Boolean {
        return status == 2
    }

    /**
     * Map status to state name.
     */
    fun mapStatusToState(status: Int): String? {
        // Any status other than 1, 2 or 4 gives null.
        return when (status) {
            1 -> "ACTIVATED"
            2 -> "FIX_ACTIVATED"
            4 -> "FIX_DEACTIVATED"
            else -> null
        }
    }

    /**
     * Calculate if an item is locked based on points and activation status.
     */
    fun calculateLockState(
        requiredPoints: Int?,
        userPoints: Int?,
        isActivated: Boolean = false
    ): Boolean {
        // Order matters: activation wins first. If userPoints is unknown, any positive requirement
        // locks. Null or zero requiredPoints never locks.
        return when {
            isActivated -> false
            userPoints == null -> requiredPoints != null && requiredPoints > 0
            else -> requiredPoints != null && requiredPoints > 0 && userPoints < requiredPoints
        }
    }

    /**
     * Calculate points needed to unlock an item.
     */
    fun calculatePointsNeeded(requiredPoints: Int?, userPoints: Int?): Int? {
        // Uses the default isActivated = false, so an activated coupon can still report points
        // needed. Example: required 500, user 320 gives 180. Null when userPoints is unknown, even
        // if locked.
        return if (calculateLockState(requiredPoints, userPoints) && userPoints != null && requiredPoints != null) {
            requiredPoints - userPoints
        } else {
            null
        }
    }

    /**
     * Calculate lock reason message.
     */
    fun calculateLockReason(requiredPoints: Int?, userPoints: Int?): String? {
        // Like pointsNeeded, this ignores activation. It also gives a reason when userPoints is
        // unknown but points are required.
        return if (calculateLockState(requiredPoints, userPoints)) {
            "Insufficient points"
        } else {
            null
        }
    }

    /**
     * Parse date string to milliseconds since epoch.
     */
    fun parseDate(dateString: String): Long? {
        // Any exception during parsing yields null, as does a string no known ISO pattern matches.
        return try {
            val pattern = DateUtil.determineMatchingIsoPattern(dateString)
            if (pattern != null) {
                val formatter = DateTimeFormatter.ofPattern(pattern)
                // The string carries no zone and is read as UTC wall-clock time.
                LocalDateTime.parse(dateString, formatter)
                    .toInstant(ZoneOffset.UTC)
                    .toEpochMilli()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Convert bbyFixedPrice from cents to Euro double value.
     * Returns null if bbyFixedPrice is null.
     */
    fun convertBbyFixedPrice(bbyFixedPrice: Int?): Double? {
        return if (bbyFixedPrice != null) {
            // Cents to units: 1299 becomes 12.99.
            bbyFixedPrice.toDouble() / 100
        } else {
            null
        }
    }

    /**
     * Generic helper function to map any collection of API items to domain models.
     * Uses type-safe mapping with ItemMappable interface.
     *
     * @param items List of API items to map
     * @param userPoints Optional user points for lock calculations
     * @param mapper Function to map each item to domain model
     * @return List of mapped domain models
     */
    fun <T : ItemMappable, R : DomainItem> mapToDomainList(
        items: List<T>,
        userPoints: Int? = null,
        mapper: (T, Int?) -> R
    ): List<R> {
        return items.map { item -> mapper(item, userPoints) }
    }

    /**
     * Normalize currency value with fallback to EUR.
     */
    fun normalizeCurrency(currency: String?, defaultCurrency: String = "EUR"): String {
        return if (currency.isNullOrBlank()) defaultCurrency else currency
    }

    /**
     * Normalize condition value - null for zero or negative, keep positive values.
     */
    fun normalizeConditionValue(value: Int): Int? {
        // Zero means the condition does not apply, so it is dropped.
        return if (value <= 0) null else value
    }

    /**
     * Normalize progress value - null for negative, keep zero and positive values.
     */
    fun normalizeProgressValue(value: Int): Int? {
        // Unlike condition values, zero is kept here as a real progress value.
        return if (value < 0) null else value
    }

    /**
     * Normalize bbyCount field - null for zero or negative, keep positive values.
     */
    fun normalizeBbyCount(count: Int): Int? {
        return if (count <= 0) null else count
    }

    /**
     * The stored products as the slider shows them: the first ones as cards, the rest as the "more"
     * count (the rule of the coupon slider).
     */
    fun toSliderProducts(products: List<XtraProduct>): SliderProducts =
        SliderProducts(
            products = products.take(MAX_VISIBLE_SLIDER_PRODUCTS),
            moreCount = (products.size - MAX_VISIBLE_SLIDER_PRODUCTS).coerceAtLeast(0),
        )
}
