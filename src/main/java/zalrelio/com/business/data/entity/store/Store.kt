package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.CoachBinderException
import android.content.Context
import android.location.Location
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import zalrelio.com.business.utils.Action
import com.zalrelio.util.DateUtil
import zalrelio.com.business.utils.LifecycleUtil
import zalrelio.com.business.utils.StringUtils
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/***
 * This class holds the data identifying a store and its enabled features.
 */
abstract class Store : Serializable {

    val TAG = Store::class.simpleName

    abstract var storeId: String?
    abstract var city: String?
    abstract var street: String?
    abstract var latitude: Double?
    abstract var longitude: Double?
    abstract var features: MutableList<String>?
    abstract var closingDate: String?
    abstract var distanceToPosition: Int?

    override fun equals(other: Any?): Boolean {
        // Equality compares only storeId, so two stores whose ids are both null are equal. A
        // non-Store argument throws ClassCastException, which this catch does not handle.
        return try {
            (other as Store?)?.storeId == storeId
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * hashCode mixes in fields that equals ignores. Stores that are equal but differ in city or
     * features can therefore hash differently.
     */
    override fun hashCode(): Int {
        var result = features.hashCode()
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (distanceToPosition ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    fun getShowOldPriceWhenHalfPrice(): Boolean {
        // True for store ids starting with "ro" or "md", case-insensitively. A null id gives
        // false.
        return storeId?.toLowerCase(Locale.getDefault())?.startsWith("ro") ?: false || storeId?.toLowerCase(Locale.getDefault())?.startsWith("md") ?: false
    }

    fun isEmpty(): Boolean {
        return StringUtils.isBlank(storeId) || StringUtils.isBlank(city) || StringUtils.isBlank(street)
    }

    fun isGamificationEnabled(): Boolean {
        // Each feature check is an exact, case-sensitive match in the features list. Null features
        // give false.
        return if (features != null) {
            features?.let { features -> features.contains("Gamification") } ?: false
        } else false
    }
    
    fun isCzechStore(): Boolean {
        return storeId != null && (storeId?.toLowerCase(Locale.ROOT)?.startsWith("cz") ?: false)
    }

    fun isKMO(): Boolean {
        // A null storeId makes the safe call yield null, and null == false is false. So a store
        // without an id is not treated as KMO.
        return storeId?.toLowerCase(Locale.getDefault())?.startsWith("de") == false
    }

    fun isLoyaltyCouponsEnabled(): Boolean {
        return if (features != null) {
            features?.let { features -> features.contains("LoyaltyCoupons") } ?: false
        } else false
    }

    fun isLoyaltyProgramEnabled(): Boolean {
        return if (features != null) {
            features?.let { features -> features.contains("LoyaltyProgram") } ?: false
        } else false
    }

    fun isHomeStore(context: Context): Boolean {
        val homeStoreId = SettingsPersister_.getInstance_(context).homeStoreId
        return storeId == homeStoreId
    }

    fun isMobilePaymentAvailable(): Boolean {
        return if (features != null) {
            features?.let { features -> features.contains("MobilePayment") } ?: false
        } else false
    }

    fun isSelfScanningEnabled(): Boolean {
        return if (features != null) {
            features?.let { features -> features.contains("MobileSelfScanning") } ?: false
        } else false
    }
    
    fun isStoreClosed(): Boolean {
        try {
            // No closingDate means the store is open. A date equal to today already counts as
            // closed.
            return closingDate?.let { DateUtil.isDateEqualOrLessThanToday(DateUtil.parseDate(it)) } ?: false
        } catch (cbl: CoachBinderException) {
            Log.e(TAG, cbl.toString())
        }

        // Parse failures are logged and treated as not closed.
        return false
    }

    /**
     * Updates distanceToPosition field with the current distance and stores the store again in cbl.
     *
     * @param entity The cbl representation of the store
     * @param location The user's current position.
     *
     * @throws CblException if saving the entity fails
     */
    @Throws(CoachBinderException::class)
    fun updateDistanceToUserPosition(entity: StoreEntity, location: Location?) {
        // A null location leaves the distance unchanged and skips the save.
        location?.let {
            val storeLocation = Location("point B")
            // A missing latitude or longitude keeps the Location default, so the distance is
            // measured to that default coordinate.
            latitude?.let { storeLocation.latitude = it }
            longitude?.let { storeLocation.longitude = it }
            // distanceTo returns metres as a float, and toInt truncates it. For example, 1234.9
            // becomes 1234.
            distanceToPosition = it.distanceTo(storeLocation).toInt()
            entity.save()
        }
    }

    companion object {

        const val DOC_TYPE = "Store"
        const val DB_NAME = "store_db"
        const val REORG_STATE_NO = "noReorg"
        const val REORG_STATE_PRE = "preReorg"
        const val REORG_STATE_IN = "inReorg"
        const val REORG_STATE_POST = "postReorg"


        /**
         * CBL independent way to retrieve a store with specific id.
         * Accesses cbl storage. May take some time.
         * Use getAsync() instead to load store asynchronoulsy.
         *
         * @param storeId The id of the store to retrieve
         */
        @JvmStatic
        fun get(storeId: String?): StoreEntity? {
            // A null id still creates an entity via the no-argument create. The blank-city check
            // below then decides whether that result is returned.
            val storeEntity = storeId?.let { storeId -> StoreEntity.create(storeId) } ?: StoreEntity.create()
            // A blank city is treated as a store that was never loaded.
            return if (StringUtils.isBlank(storeEntity.city)) null else storeEntity
        }

        /**
         * CBL independent way to async retrieve a store with specific id.
         * Accesses cbl storage. May take some time.
         * onLoadComplete will be invoked on the ui thread.
         * onLoadComplete will not be invoked if the
         * activity is not in a ready invocation state. For more infos see
         * [LifecycleUtil.isReadyForInvocation()](#LifecycleUtil)
         *
         */
        @JvmStatic
        fun getAsync(context: Context, id: String, onLoadComplete: Action<StoreEntity?>) {
            // This scope is not tied to any lifecycle. The load always runs, and only the callback
            // is gated.
            CoroutineScope(Dispatchers.IO).launch {
                // Perform operation in the background
                val result = Store.get(id)
                // Continue on the main thread
                withContext(Dispatchers.Main) {
                    // If the context is not ready, the result is dropped silently and the callback
                    // never fires.
                    if (LifecycleUtil.isReadyForInvocation(context)) {
                        onLoadComplete.execute(result)
                    }
                }
            }
        }

        @JvmStatic
        fun StoreEntity?.isNotNullNorEmpty(): Boolean {
            return this != null && !this.isEmpty()
        }
    }
}
