/*
 * Decides whether a usable user location exists and whether the user is close enough to count as
 * at the store, and finds the nearest store whose cache key starts with "de". haveUserLocation
 * gates distanceToStore, which reads a distance already held in StoreDataCacheProxy rather than
 * computing one, and isUserAtHomeStore compares that value with 300. getNearestGermanStore walks
 * the store cache of MSSFacade and measures each matching store with getDistanceToStore.
 */
package com.zalrelio.mss.ui.helper

import android.location.Location

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.MSSGPSFeatureFlagHelper
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.mss.facade.MSSFacade

class MSSLocationHelper(
    private val userLocationProvider: UserLocationProvider,
    private val featuresManager: FeaturesManager,
    private val mssUserLocationValidator: MSSUserLocationValidator,
    private val mssFacade: MSSFacade
) {
    /**
     * Performs no calculation: it returns the value last stored in StoreDataCacheProxy, and only
     * when haveUserLocation passes.
     */
    val distanceToStore: Int?
        get() {
            // Check if we have user location.
            return if (haveUserLocation()) {
                // We have user location, so get the distance from the last store.
                StoreDataCacheProxy.distanceToPosition
            } else {
                // In this case we don't have user location so we return null
                null
            }
        }

    fun haveUserLocation(): Boolean {
        // When the GPS flow flag is on, a location counts only if the validator accepts it
        // (accuracy, age, not mocked), and the "== true" turns a missing location into false. When
        // the flag is off, any non-null location is enough.
        return if (MSSGPSFeatureFlagHelper.isMSSGPSFlowEnabled(featuresManager)) {
            userLocationProvider.userLocation?.let { mssUserLocationValidator.isLocationValid(it) } == true

        } else {
            userLocationProvider.userLocation != null
        }
    }
    fun isUserAtHomeStore(): Boolean {
        val currentDistanceToStore: Int? = distanceToStore
        // The bound is inclusive, so 300 counts as at the store and 301 does not, while a null
        // distance (no location) gives false.
        if (currentDistanceToStore != null && currentDistanceToStore <= 300) {
            return true
        }

        return false
    }

    internal fun getDistanceToStore(userLocation: Location, storeEntity: StoreEntity?): Float {
        val storeLocation = Location("store data")
        // A null store or null coordinate falls back to 0.0, so the distance is then measured to
        // latitude 0, longitude 0 instead of failing.
        storeLocation.latitude = storeEntity?.latitude?.toDouble() ?: 0.0
        storeLocation.longitude = storeEntity?.longitude?.toDouble() ?: 0.0
        return userLocation.distanceTo(storeLocation)
    }

    fun getNearestGermanStore(userLocation: Location): Pair<StoreEntity?, Float?> {
        var resultStore: StoreEntity? = null
        var resultStoreDistance: Float? = null
        // Null keys are dropped and the "de" prefix is matched case-insensitively; ids that
        // findById cannot resolve are skipped. A null cache or no match returns Pair(null, null).
        mssFacade.storeDataCache?.cache
            ?.filterNotNull()
            ?.filter { key -> key.startsWith("de", ignoreCase = true) }
            ?.forEach { identifier ->
                val entity = StoreEntity.findById(identifier)
                if (entity != null) {
                    val distance = getDistanceToStore(userLocation, entity)
                    // If we don't have a result yet or the current store distance is less then the previous one
                    if ((resultStore == null || resultStoreDistance == null || distance < resultStoreDistance!!)) {
                        resultStore = entity
                        resultStoreDistance = distance
                    }
                }
            }
        return Pair(resultStore, resultStoreDistance)
    }
}
