/*
 * Coupon is an immutable data model that Android can pass between components as a Parcelable,
 * serialised and rebuilt by hand. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. That order is the only contract
 * between the two methods, so a field added, removed or moved in one must change in the other at
 * the same point. Nullable numbers, booleans, the item list and couponTarget are each preceded by
 * a 0/1 presence flag. Non-null enums travel as constant names.
 */
package com.zalrelio.common.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize
import java.util.Locale

/**
 * state and targetType are the only non-null parameters besides the nested types. Every other
 * field may be null and must survive a round trip through the parcel as null.
 */
data class Coupon(val id: String?, val gcn: String?, val name: String?, val condition: String?, val disclaimer: String?,
                  val brand: String?, val category: String?, val facevalue: Int?, val facevalue2: Int?,
                  val facevalueType: String?, val bbyCountToBuy: Int?, val bbyCountToPay: Int?, val bbyCountForFree: Int?,
                  val bbyItemsForFree: List<Item>?, val currency: String?, val currency2: String?,
                  val bbyFixedPrice: Int?, val bbyFixedPrice2: Int?, val startDate: String?, val endDate: String?,
                  val brandImage: String?, val productImage: String?, val counter: Int?, val status: Int?, val state: State,
                  val exchangeRuleNumber: String?, val loyaltyPoints: Int?, val conditionBreakInfo: String?,
                  val conditionMinimumRevenue: Int?, val conditionOpenRevenue: Int?, val conditionStartDate: String?,
                  val conditionEndDate: String?, val conditionMinimumVisits: Int?, val conditionOpenVisits: Int?,
                  val isPrioritized: Boolean?, val isPreview: Boolean?, val targetType: TargetType, val type: String?,
                  val forwardLink: String?, val couponTarget: CouponTargetType?) : GenericCoupon, DailySurprisesPrize, Parcelable {

    /**
     * True for ACTIVATED and FIX_ACTIVATED only. DEACTIVATED and FIX_DEACTIVATED both give false,
     * so the FIX_ prefix has no effect on this check.
     */
    override fun isActivated(): Boolean {
        return State.ACTIVATED == state || State.FIX_ACTIVATED == state
    }

    /**
     * Each constant pairs an int code with a lowercase label. The codes are not in ordinal order
     * (BURN is 5, EARN is 4), so ordinal cannot stand in for eventType.
     */
    enum class EventType(var eventType: Int, var eventStatus: String) {
        ACTIVATE(0, "activate"),
        DEACTIVATE(1, "deactivate"),
        BURN(5, "burn"),
        EARN(4, "earn")
    }

    /**
     * The parcel carries the constant name, not this int. Renaming a constant therefore changes
     * what createFromParcel accepts, while changing a number does not affect parcelling.
     */
    enum class State(var state: Int) {
        DEACTIVATED(0), ACTIVATED(1), FIX_ACTIVATED(2), FIX_DEACTIVATED(3)
    }

    /**
     * Writes only its name string. It is read back through Item.CREATOR directly, not through
     * readParcelable, so no class name is stored in the parcel.
     */
    data class Item(val name: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                // The !! makes a null name read from the parcel throw NullPointerException instead
                // of producing an Item.
                override fun createFromParcel(parcel: Parcel) = Item(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Item?>(size)
            }
        }
    }

    /**
     * Parcelled by name, like the other enums. The int type is not written here, and the codes are
     * not contiguous (4, 7, 8, 9, 11, 12).
     */
    enum class CouponTargetType(val type: Int) {
        COUPON(4),
        CHECKOUT_COUPON(7),
        WOF_COUPON(8),
        CONVERTIBLE_COUPON(9),
        DS_COUPON(11),
        UNLOCK_COUPON(12)
    }

    /**
     * PRODUCT's string is the substring that isMPProductCoupon searches for in forwardLink.
     * GENERAL's empty string would match any text if it were ever used with contains.
     */
    enum class MarketplaceCouponType(val type: String) {
        PRODUCT("product"),
        CATEGORY("category"),
        GENERAL("")
    }

    /**
     * OTHER carries an empty string. Parcelling uses the constant name, so these strings play no
     * part in round trips.
     */
    enum class TargetType(val type: String) {
        STATIONARY("stationary"), MARKETPLACE("marketplace"), OTHER("")
    }

    override fun describeContents() = 0

    /**
     * Lowercasing with Locale.ROOT keeps the match independent of the device locale. For example,
     * "Shop/PRODUCT/42" becomes "shop/product/42" and gives true. A null forwardLink makes the
     * safe-call chain null, and null == true is false.
     */
    fun isMPProductCoupon(): Boolean = forwardLink?.lowercase(Locale.ROOT)?.contains(MarketplaceCouponType.PRODUCT.type) == true

    fun isMarketplaceCoupon() = targetType == TargetType.MARKETPLACE

    /**
     * Strings go through writeString, which records null itself. Each nullable Int is written as 0
     * when null, or as 1 followed by the value. For example, facevalue = 500 writes 1, 500, and
     * facevalue = null writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(gcn)
        dest.writeString(name)
        dest.writeString(condition)
        dest.writeString(disclaimer)
        dest.writeString(brand)
        dest.writeString(category)
        if (facevalue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(facevalue)
        }
        if (facevalue2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(facevalue2)
        }
        dest.writeString(facevalueType)
        if (bbyCountToBuy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bbyCountToBuy)
        }
        if (bbyCountToPay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bbyCountToPay)
        }
        if (bbyCountForFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bbyCountForFree)
        }
        // The list is written as a flag, then its size, then each Item's fields in sequence. An
        // empty list writes 1, 0, so it stays distinct from null, which writes just 0.
        if (bbyItemsForFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bbyItemsForFree.size)
            for (item in bbyItemsForFree) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(currency)
        dest.writeString(currency2)
        if (bbyFixedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bbyFixedPrice)
        }
        if (bbyFixedPrice2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bbyFixedPrice2)
        }
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(brandImage)
        dest.writeString(productImage)
        if (counter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(counter)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        // Only the constant name is stored. createFromParcel turns it back into an enum with
        // State.valueOf.
        dest.writeString(state.name)
        dest.writeString(exchangeRuleNumber)
        if (loyaltyPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loyaltyPoints)
        }
        dest.writeString(conditionBreakInfo)
        if (conditionMinimumRevenue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conditionMinimumRevenue)
        }
        if (conditionOpenRevenue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conditionOpenRevenue)
        }
        dest.writeString(conditionStartDate)
        dest.writeString(conditionEndDate)
        if (conditionMinimumVisits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conditionMinimumVisits)
        }
        if (conditionOpenVisits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conditionOpenVisits)
        }
        // A Boolean needs two ints: the presence flag, then 1 for true or 0 for false. For
        // example, false writes 1, 0 and null writes 0.
        if (isPrioritized == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val `val` = if (isPrioritized) 1 else 0
            dest.writeInt(`val`)
        }
        if (isPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val `val` = if (isPreview) 1 else 0
            dest.writeInt(`val`)
        }
        dest.writeString(targetType.name)
        dest.writeString(type)
        dest.writeString(forwardLink)
        // The name is written only after a 1 flag. This lets the reader skip readString entirely
        // when couponTarget is null.
        if (couponTarget == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(couponTarget.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = object : Parcelable.Creator<Coupon> {
            // The reads mirror writeToParcel one for one. In each "if (parcel.readInt() == 0) null
            // else parcel.readInt()", the condition consumes the flag first and the else branch
            // consumes the value. A single missed or extra read shifts every later field.
            override fun createFromParcel(parcel: Parcel): Coupon {
                val id = parcel.readString()
                val gcn = parcel.readString()
                val name = parcel.readString()
                val condition = parcel.readString()
                val disclaimer = parcel.readString()
                val brand = parcel.readString()
                val category = parcel.readString()
                // For bytes 1, 500 the flag is 1, so the second readInt yields 500. For a lone 0
                // the value read is skipped and facevalue becomes null.
                val facevalue = if (parcel.readInt() == 0) null else parcel.readInt()
                val facevalue2 = if (parcel.readInt() == 0) null else parcel.readInt()
                val facevalueType = parcel.readString()
                val bbyCountToBuy = if (parcel.readInt() == 0) null else parcel.readInt()
                val bbyCountToPay = if (parcel.readInt() == 0) null else parcel.readInt()
                val bbyCountForFree = if (parcel.readInt() == 0) null else parcel.readInt()
                // The list stays null unless the flag is non-zero. Otherwise the loop rebuilds
                // exactly the stored count of Items, and a size of 0 gives an empty list.
                var bbyItemsForFree: ArrayList<Item>? = null
                if (parcel.readInt() != 0) {
                    val bbyItemsForFreeListSize = parcel.readInt()
                    bbyItemsForFree = ArrayList(bbyItemsForFreeListSize)
                    for (i in 0 until bbyItemsForFreeListSize) {
                        bbyItemsForFree.add(Item.CREATOR.createFromParcel(parcel))
                    }
                }
                val currency = parcel.readString()
                val currency2 = parcel.readString()
                val bbyFixedPrice = if (parcel.readInt() == 0) null else parcel.readInt()
                val bbyFixedPrice2 = if (parcel.readInt() == 0) null else parcel.readInt()
                val startDate = parcel.readString()
                val endDate = parcel.readString()
                val brandImage = parcel.readString()
                val productImage = parcel.readString()
                val counter = if (parcel.readInt() == 0) null else parcel.readInt()
                val status = if (parcel.readInt() == 0) null else parcel.readInt()
                // The !! throws on a null string, and valueOf throws IllegalArgumentException for
                // a name that matches no State constant.
                val state = State.valueOf(parcel.readString()!!)
                val exchangeRuleNumber = parcel.readString()
                val loyaltyPoints = if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionBreakInfo = parcel.readString()
                val conditionMinimumRevenue = if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionOpenRevenue = if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionStartDate = parcel.readString()
                val conditionEndDate = parcel.readString()
                val conditionMinimumVisits = if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionOpenVisits = if (parcel.readInt() == 0) null else parcel.readInt()
                // The outer readInt is the presence flag and the inner one is the stored value.
                // Any non-zero stored value becomes true.
                val isPrioritized = if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false
                val isPreview = if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false
                // Like state, a missing or unknown name makes this line throw, because targetType
                // has no null form in the parcel.
                val targetType = TargetType.valueOf(parcel.readString()!!)
                val type = parcel.readString()
                val forwardLink = parcel.readString()
                // couponTarget is read last, matching its place at the end of writeToParcel. Its
                // name is read only when the flag is non-zero.
                val couponTarget = if (parcel.readInt() == 0) null else CouponTargetType.valueOf(parcel.readString()!!)
                return Coupon(id, gcn, name, condition, disclaimer, brand, category, facevalue, facevalue2, facevalueType,
                        bbyCountToBuy, bbyCountToPay, bbyCountForFree, bbyItemsForFree, currency, currency2,
                        bbyFixedPrice, bbyFixedPrice2, startDate, endDate, brandImage, productImage, counter, status, state,
                        exchangeRuleNumber, loyaltyPoints, conditionBreakInfo, conditionMinimumRevenue, conditionOpenRevenue,
                        conditionStartDate, conditionEndDate, conditionMinimumVisits, conditionOpenVisits,
                        isPrioritized, isPreview, targetType, type,forwardLink, couponTarget)
            }

            // The array starts filled with nulls, as the Parcelable.Creator contract for newArray
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<Coupon?>(size)
        }
    }
}
