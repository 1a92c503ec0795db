/*
 * Serializable base for coupon records: subclasses supply gcn, status and endDate, and the base
 * class works out expiry, a State value and activation from them. Activation first checks a
 * per-gcn cache reached through e_2 and uses the stored status only when that cache has no entry.
 * Equality and hashing rest on gcn alone.
 */
package zalrelio.com.business.data.dto.coupon

import android.content.Context

import f.a.b.m.e_2

import java.io.Serializable
import java.util.Date

import com.zalrelio.util.DateUtil

/**
 * Base for coupon documents. Two coupons are equal when their gcn matches, and hashCode uses gcn
 * alone, so equal coupons hash alike.
 */
abstract class Coupon() : Serializable {

    companion object {
        val TAG: String? = Coupon::class.simpleName
        const val DB_NAME = "klapp_coupon_db"
        const val DOC_TYPE = "coupon"
    }

    enum class EventType(var eventType: String) {
        ACTIVATE("activate"),
        DEACTIVATE("deactivate"),
        BURN("burn"),
        EARN("earn")
    }

    enum class State(var state: Int) {
        ACTIVATED(1),
        DEACTIVATED(0),
        FIX_ACTIVATED(2),
        FIX_DEACTIVATED(3)
    }

    abstract val gcn: String?
    abstract val status: Int?
    abstract val endDate: String?

    val isExpired: Boolean
        get() {
            // A missing endDate leaves null here, and the check below treats null as expired.
            val endDate = if (this.endDate == null) null else DateUtil.parseISO8601Date(endDate!!)
            val currentDate = Date(System.currentTimeMillis())

            // The comparison is strict, so an end date equal to the current millisecond does not
            // count as expired yet.
            return if (endDate == null || endDate.before(currentDate)) {
                true
            } else false
        }

    fun isActivated(context: Context?): Boolean {
        var isActivatedAsDeal = false

        val couponManager = e_2.w(context)
        val appCache = couponManager.j()

        // A cached activation state takes precedence over the status from the backend
        if (appCache?.couponCache?.containsKey(gcn) == true) {
            // When gcn is in the cache but the lookup gives null, the result is false; it does not
            // fall back to status.
            isActivatedAsDeal = gcn?.let {
                couponManager.j()?.getActivated(it)
            } ?: false
        } else {
            // With no cache entry, status 1 (ACTIVATED) and 2 (FIX_ACTIVATED) mean activated,
            // while 0, 3, null and any other code do not.
            if (status == 1) {
                isActivatedAsDeal = true
            } else if (status == 2)
                isActivatedAsDeal = true
        }
        return isActivatedAsDeal
    }

    val state: Coupon.State?
        get() {
            // Null and unknown codes fall through to DEACTIVATED, so this getter never returns
            // null; for example, status 7 gives DEACTIVATED.
            return when (status) {
                1 -> State.ACTIVATED
                0 -> State.DEACTIVATED
                2 -> State.FIX_ACTIVATED
                3 -> State.FIX_DEACTIVATED
                else -> State.DEACTIVATED
            }
        }

    class Item {
        var name : String? = null
            private set
        var gtin: Double? = null
            private set
    }

    override fun hashCode(): Int {
        var result = 0

        // Only gcn, the field equals compares.
        result = 31 * result + (if (gcn == null) 0 else gcn.hashCode())

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Coupon)
            return false

        // Coupons of different subclasses are equal when their gcn matches, and two coupons whose
        // gcn is null are also equal.
        return other.gcn == gcn
    }
}
