/*
 * Models a coupon that is identified only by gcn, maps its numeric status to a State, and decides
 * whether it is activated and whether it is expired. Subclasses supply gcn, status and endDate.
 * isActivated prefers a locally cached activation flag from the core facade's loyalty coupon cache
 * over the server status whenever that cache contains the coupon's gcn.
 */
package com.zalrelio.common.model.crm

import android.content.Context
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.util.DateUtil
import java.io.Serializable
import java.util.Date

abstract class Coupon : Serializable {
    /**
     * Equality and hashCode both use gcn alone, so two equal coupons hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Coupon) return false
        return other.gcn == gcn
    }

    override fun hashCode(): Int {
        return gcn?.hashCode() ?: 0
    }

    open val state: State?
        get() = when (status) {
            1 -> State.ACTIVATED
            2 -> State.FIX_ACTIVATED
            3 -> State.FIX_DEACTIVATED
            else -> State.DEACTIVATED
        }

    /** Activation calculated at client*/
    open fun isActivated(context: Context?): Boolean {
        val facade = CoreFacade_.getInstance_(context)
        val isActivated = facade.loyaltyCouponCacheFacade
        val isDeactivated = isActivated?.couponCache
        val gcn = gcn

        // Check local activation status
        if (isActivated != null && isDeactivated != null && isDeactivated.contains(gcn)) {
            if (gcn != null) {
                // Only an explicit true from getActivated counts, so a null result is treated as
                // not activated.
                return facade.loyaltyCouponCacheFacade?.getActivated(gcn) == true // consider local status
            }
        } else {
            // Without a cached entry, status 1 or 2 means activated, and any other status,
            // including null, does not.
            return when (status) {
                1 -> true      // consider server result as indication for activation //activated
                2 -> true      //fixActivated
                else -> false
            }
        }
        // Reached only when the cache contains a null gcn.
        return false
    }

    abstract val gcn: String?

    abstract val status: Int?

    abstract val endDate: String?

    open val isExpired: Boolean
        get() {
            val endDate = endDate
            var endDateDate: Date? = null
            if (endDate != null) {
                endDateDate = DateUtil.parseISO8601Date(endDate)
            }
            val now = Date(System.currentTimeMillis())

            // A null end date or a null parse result counts as expired, as does any end date
            // before the current moment.
            return endDateDate == null || endDateDate < now
        }

    enum class State private constructor(var state: Int) {
        ACTIVATED(1),
        DEACTIVATED(0),
        FIX_ACTIVATED(2),
        FIX_DEACTIVATED(3)
    }

    enum class EventType private constructor(var eventType: String) {
        ACTIVATE("activate"),
        DEACTIVATE("deactivate"),
        BURN("burn"),
        EARN("earn")
    }

    internal class Item {

        val name: String? = null
        val gtin: Double? = null
    }

    companion object {
        val TAG = Coupon::class.simpleName
        const val DOC_TYPE = "coupon"
        const val DB_NAME = "klapp_coupon_db"
    }
}
