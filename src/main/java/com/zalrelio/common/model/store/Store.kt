package com.zalrelio.common.model.store

import android.content.Context
import android.location.Location
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.AsyncSupport
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isReadyForInvocation
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.PersistenceException
import java.io.Serializable
import java.text.ParseException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each Field declares a document key and its type; list = true marks an array. "type" is read-only
 * and defaults to DOC_TYPE, so every store document carries "Store".
 */
@Entity(database = Store.DB_NAME)
@Fields(value = [Field(name = "distanceToPosition", type = Int::class),
    Field(name = "city", type = String::class),
    Field(name = "country", type = String::class),
    Field(name = "latitude", type = Double::class),
    Field(name = "longitude", type = Double::class),
    Field(name = "storeReorg", type = StoreReorg::class),
    Field(name = "storeReorgState", type = String::class, defaultValue = Store.REORG_STATE_NO),
    Field(name = "storeId", type = String::class),
    Field(name = "searchKeywords", type = String::class),
    Field(name = "storeNumber", type = String::class),
    Field(name = "street", type = String::class),
    Field(name = "type", type = String::class, defaultValue = Store.DOC_TYPE, readonly = true),
    Field(name = "zipcode", type = String::class),
    Field(name = "company", type = Company::class),
    Field(name = "serviceCounters", type = String::class, list = true),
    Field(name = "concessionaires", type = Concessionaire::class, list = true),
    Field(name = "socialMedia", type = SocialMedia::class, list = true),
    Field(name = "services", type = String::class, list = true),
    Field(name = "features", type = String::class, list = true),
    Field(name = "phone", type = String::class),
    Field(name = "openingHours", type = OpeningHour::class, list = true),
    Field(name = "specialOpeningHours", type = OpeningHour::class, list = true),
    Field(name = "closingDate", type = String::class),
    Field(name = "earlyOpen", type = String::class, defaultValue = ""),
    Field(name = "firstOpen", type = String::class, defaultValue = ""),
    Field(name = "successorStore", type = String::class, defaultValue = ""),
    Field(name = "predecessorStore", type = String::class, defaultValue = "")
])
abstract class Store : Serializable {

    abstract var storeId: String?

    abstract var street: String?

    abstract var city: String?

    abstract var country: String?

    abstract var features: List<String>?

    abstract var closingDate: String?

    abstract var earlyOpen: String?

    abstract var firstOpen: String?

    abstract var successorStore: String?

    abstract var predecessorStore: String?

    abstract var latitude: Double?

    abstract var longitude: Double?

    abstract var distanceToPosition: Int?

    private fun createLocation(): Location {
        // The provider name is only a label. A null coordinate leaves that axis at Location's
        // default of 0.0 instead of failing.
        val destLocation = Location("point B")
        latitude?.let { destLocation.latitude = it }
        longitude?.let { destLocation.longitude = it }
        return destLocation
    }

    fun hasDistanceChanged(location: Location): Boolean {
        val currentDistance = distanceToPosition
        // distanceTo gives metres as a Float and toInt truncates, so 1234.9 m becomes 1234. Moves
        // under one metre can leave the value unchanged.
        val distanceToUserLocation = location.distanceTo(createLocation()).toInt()

        // A store with no stored distance always counts as changed, so the first position fix gets
        // saved.
        return currentDistance == null || currentDistance != distanceToUserLocation
    }

    // Stores are equal when their store ids are equal.
    override fun equals(other: Any?): Boolean {
        val otherStore = other as? Store ?: return false
        return try {
            otherStore?.storeId == storeId
        } catch (e: NullPointerException) {
            false
        }
    }

    // Based on the store id only, matching equals; a null id gives 0.
    override fun hashCode(): Int {
        return storeId?.hashCode() ?: 0
    }

    /**
     * True if the store is free WiFi enabled.
     */
    val isFreeWiFiEnabled: Boolean
        get() = features?.contains("Market_FreeWifi") ?: false


    /**
     * True if the store is DailySurprises enabled.
     */
    val isDailySurprisesEnabled: Boolean
        get() = features?.contains("DailySurprises") ?: false

    /**
     * True if current store is a KScanDZ store.
     * Contains a feature in the list features[] set to "KScanDZ"
     */
    val isKScanDZStore: Boolean
        get() = features?.contains("KScanDZ") ?: false

    /**
     * True if the store is Loyalty coupon enabled.
     */
    val isLoyaltyCouponsEnabled: Boolean
        get() = features?.contains("LoyaltyCoupons") ?: false

    /**
     * True if the store is Loyalty program enabled.
     */
    val isLoyaltyProgramEnabled: Boolean
        get() = features?.contains("LoyaltyProgram") ?: false

    /**
     * True if the store is a CZ store.
     */
    val isCzechStore: Boolean
        get() {
            // lowercase() without a locale uses the root locale, so "CZ..." matches on any device.
            // A null id gives false.
            return storeId?.lowercase()?.startsWith("cz") ?: false
        }

    /**
     * True if the store id does not start with "de".
     */
    val isKMO: Boolean
        get() = storeId?.lowercase(Locale.getDefault())?.let { !it.startsWith("de") } ?: false

    /**
     * True if the store features Mobile Self Scanning.
     */
    val isSelfScanningEnabled: Boolean
        get() = features?.contains("MobileSelfScanning") ?: false


    /**
     * True if the store features Partner Benefits.
     */
    val isPartnerBenefitsEnabled: Boolean
        get() = features?.contains("PartnerBenefits") ?: false

    /**
     * True if the store features the ad banner.
     */
    val isAdBannerEnabled: Boolean
        get() = features?.contains("AdBanner") ?: false

    /**
     * True if the store features Gamification.
     */
    val isGamificationEnabled: Boolean
        get() = features?.contains("Gamification") ?: false

    /**
     * True if the store features Qualifio.
     */
    val isQualifioEnabled: Boolean
        get() = features?.contains("Qualifio") ?: false

    /**
     * True if the store features a Mobile Payment.
     */
    val isMobilePaymentEnabled: Boolean
        get() = features?.contains("MobilePayment") ?: false

    /**
     * True if the store is Click & Reserve enabled.
     */
    val isClickAndReserveStore: Boolean
        get() {
            // The feature entry is accepted with or without a leading space.
            return if (features?.contains(" " + "FreshCollect") == true)
                // A feature entry with a leading space also enables Click & Reserve.
                true
            else
                features?.contains("FreshCollect") ?: false
        }


    val isKStories: Boolean
        get() = features?.contains("KStories") ?: false

    /**
     * True if current store is the home store.
     * Compare the store IDs from store details and user settings.
     */
    fun isHomeStore(context: Context?): Boolean {
        // The context is passed through as is. Two null ids compare equal here.
        return storeId == SettingsPersister_.getInstance_(context).homeStoreId
    }

    /**
     * True if the store is closed at the moment. The closing date is reached.
     */
    fun isStoreClosed(): Boolean {
        // A null closingDate means not closed. A closing date of today already counts as closed.
        try {
            closingDate?.let { date ->
                return DateUtil.isDateEqualOrLessThanToday(DateUtil.parseDate(date))
            }
        } catch (e: PersistenceException) {
            e.toString()
        } catch (e: ParseException) {
            e.toString()
        }
        return false
    }

    /**
     * True if the store is in early open state, i.e. the current date is within the range
     * starting at the early open date and ending at the first open date.
     *
     * @return true if the current store is in early open state, null if a date is missing or can't be parsed.
     */
    fun isStoreEarlyOpen(): Boolean? {
        // runCatching turns any exception from parsing or the range check into null. firstOpen is
        // parsed only when earlyOpen parsed.
        return kotlin.runCatching {
            val earlyOpenDate = DateUtil.tryParseDate(earlyOpen)
            val firstOpenDate = earlyOpenDate?.let { DateUtil.tryParseDate(firstOpen) }
            earlyOpenDate?.let { earlyOpen ->
                firstOpenDate?.let { firstOpen ->
                    DateUtil.isDateInRangeInclusiveStart(earlyOpen, firstOpen)
                }
            }
        }.getOrNull()
    }

    /**
     * True if the first open date of the store is today or before today.
     *
     * @return true if it is first open of a store, else false.
     */
    fun isStoreFirstOpen(): Boolean {
        // Returns false when firstOpen is null or fails to parse. A first open date of today
        // counts as open.
        try {
            firstOpen?.let { date ->
                return DateUtil.isDateEqualOrLessThanToday(DateUtil.parseDate(date))
            }
        } catch (e: ParseException) {
            e.toString()
        }
        return false
    }

    /**
     * True if the show old price when half price is enabled for the store.
     */
    val showOldPriceWhenHalfPrice: Boolean
        get() = (storeId?.lowercase(Locale.getDefault())?.startsWith("ro") ?: false) || (storeId?.lowercase(
            Locale.getDefault()
        )?.startsWith("md") ?: false)

    /**
     * Update distance between user's position and current store.This method parse latitude and longitude from store details.Then create a location store for latitude and longitude.Then setDistanceToPosition between user's position and current location store.
     * @param location the user's current position using which the distance from Store position is calculated.
     */
    @Throws(PersistenceException::class)
    suspend fun updateDistanceToUserPosition(storeEntity: StoreEntity, location: Location): Any {
        // Same distance math as createLocation: the metres are truncated to Int and stored before
        // saving. A PersistenceException from save is logged and swallowed here.
        return try {
            val locB = Location("point B")
            latitude?.let { locB.latitude = it }
            longitude?.let { locB.longitude = it }
            val distanceToStore = location.distanceTo(locB)
            val distance = distanceToStore.toInt()
            distanceToPosition = distance
            storeEntity.save()
        } catch (e: PersistenceException) {
            Log.e(TAG, "Couldn't update distance to user location")
        }
    }

    // A store missing any of id, city or street is treated as empty.
    val isEmpty: Boolean
        get() = StringUtils.isBlank(storeId) || StringUtils.isBlank(city) || StringUtils.isBlank(street)

    companion object : AsyncSupport<StoreEntity> {
        private val TAG = Store::class.simpleName

        // The @Entity annotation refers to this name, so changing it points the entity at another
        // database.
        const val DB_NAME = "store_db"
        const val DOC_TYPE = "Store"
        // Default for storeReorgState when the document has no value.
        const val REORG_STATE_NO = "noReorg"
        const val REORG_STATE_PRE = "preReorg"
        const val REORG_STATE_IN = "inReorg"
        const val REORG_STATE_POST = "postReorg"

        // False for both a null entity and an empty one.
        @JvmStatic
        fun StoreEntity?.isNotNullNorEmpty(): Boolean {
            return null != this && !this.isEmpty
        }

        /**
         * Gets the store with the given id.
         * @param id the crystal id of the store.
         * @return The store with the specified id, or null if it has no city.
         */
        @JvmStatic
        override fun get(id: String): StoreEntity? {
            // create(id) always returns an entity, so a blank or missing city is taken to mean no
            // stored store. In that case the result is null.
            return StoreEntity.create(id).let { storeEntity ->
                storeEntity.city?.takeUnless { it.isBlank() }?.let { storeEntity }
            }
        }

        @JvmStatic
        fun getAsync(context: Context, id: String, onLoadComplete: (StoreEntity?) -> Unit) {
            // A new IO scope is made on each call and is not tied to any lifecycle. The result is
            // delivered on Main only if the context is still ready; otherwise it is dropped.
            // findById may pass null.
            CoroutineScope(Dispatchers.IO).launch {
                val storeEntity = StoreEntity.findById(id)
                withContext(Dispatchers.Main) {
                    if (isReadyForInvocation(context)) {
                        onLoadComplete(storeEntity)
                    }
                }
            }
        }

    }
}
