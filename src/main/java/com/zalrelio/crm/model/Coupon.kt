/*
 * Declares the persisted coupon document for the klapp_coupon_db database through the crystalapi
 * Entity and Fields annotations, leaving the field accessors abstract for concrete subclasses.
 * Identity rests on gcn alone: equals and hashCode both use it, so coupons with the same gcn
 * collapse into one entry in sets and map keys. isActivated reads status, and isExpired parses
 * endDate with one of two DateUtil parsers chosen by the caller.
 */
package com.zalrelio.crm.model

import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.util.DateUtil
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable
import java.util.Date

@Entity(database = Coupon.DB_NAME)
@Fields(
        Field(name = "gcn", type = String::class),
        Field(name = "name", type = String::class),
        Field(name = "condition", type = String::class),
        Field(name = "disclaimer", type = String::class),
        Field(name = "brand", type = String::class),
        Field(name = "category", type = String::class),
        Field(name = "facevalue", type = Int::class),
        Field(name = "facevalue2", type = Int::class),
        Field(name = "facevalueType", type = String::class),
        Field(name = "bbyCountToBuy", type = Int::class),
        Field(name = "bbyCountToPay", type = Int::class),
        Field(name = "bbyCountForFree", type = Int::class),
        Field(name = "bbyItemsForFree", type = Coupon.Item::class, list = true),
        Field(name = "currency", type = String::class),
        Field(name = "currency2", type = String::class),
        Field(name = "bbyFixedPrice", type = Int::class),
        Field(name = "bbyFixedPrice2", type = Int::class),
        Field(name = "startDate", type = String::class),
        Field(name = "endDate", type = String::class),
        Field(name = "brandImage", type = String::class),
        Field(name = "productImage", type = String::class),
        Field(name = "counter", type = Int::class),
        Field(name = "status", type = Int::class),
        Field(name = "exchangeRuleNumber", type = String::class),
        Field(name = "loyaltyPoints", type = Int::class),
        Field(name = "conditionBreakInfo", type = String::class),
        Field(name = "conditionMinimumRevenue", type = Int::class),
        Field(name = "conditionOpenRevenue", type = Int::class),
        Field(name = "conditionStartDate", type = String::class),
        Field(name = "conditionEndDate", type = String::class),
        Field(name = "forwardLink", type = String::class),
        Field(name = "conditionMinimumVisits", type = Int::class),
        Field(name = "conditionOpenVisits", type = Int::class),
        Field(name = "isPrioritized", type = Boolean::class),
        Field(name = "isPreview", type = Boolean::class),
        Field(name = "targetType", type = Int::class),
        Field(name = "couponType", type = Int::class),
        Field(name = "couponTarget", type = Int::class),
        Field(name = "type", type = String::class, defaultValue = Coupon.DOC_TYPE, readonly = true)
)
abstract class Coupon : Serializable, GenericCoupon {

    companion object {
        const val DB_NAME = "klapp_coupon_db"
        const val DOC_TYPE = "coupon"

        private val TAG = Coupon::class.simpleName

        /**
         * Exposes the private TAG, which holds the simple class name "Coupon".
         */
        fun getTAG(): String? {
            return TAG
        }
    }

    abstract val status: Int?

    abstract val gcn: String?

    class Item {
        // Plain mutable holder for a single name, used as the element type of the bbyItemsForFree
        // list field.
        private var name: String? = null

        fun getName(): String? {
            return name
        }

        fun setName(name: String?) {
            this.name = name
        }
    }

    abstract val endDate: String?

    override fun equals(other: Any?): Boolean {
        // Compares by gcn only, so two coupons whose gcn is null count as equal, and instances of
        // different Coupon subclasses are equal when their gcn matches.
        if (other !is Coupon) {
            return false
        } else {
            return other.gcn == gcn
        }
    }

    override fun hashCode(): Int {
        // A null gcn hashes to 0, matching equals, which treats all null-gcn coupons as one.
        return gcn?.hashCode() ?: 0
    }

    override fun isActivated(): Boolean {
        // Statuses 1 and 2 both count as activated; null, 0, -1 or any other value does not.
        return (status != null && 1 == status) || (status != null && 2 == status)
    }

    // Returns true when endDate is missing, when the parsed date is null, or when it lies strictly
    // before now. An end date equal to the current millisecond is therefore not yet expired.
    fun isExpired(isCouponsV10Used: Boolean): Boolean {

        var endDate: Date? = null
        val endDateString = this.endDate
        if (endDateString != null) {
            if (isCouponsV10Used) {
                endDate = DateUtil.parseISO8601DateInUTC(endDateString)
            } else {
                endDate = DateUtil.parseISO8601Date(endDateString)
            }
        }

        val currentDate = Date(System.currentTimeMillis())
        return endDate == null || endDate.before(currentDate)
    }
}
