package com.zalrelio.xtra.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * Implementation for managing metadata for product sliders
 *
 * Uses DataStore to save and retrieve product paging context (currently more count)
 *
 * @property dataStore The DataStore instance used for slider metadata
 */
class SliderMetadataDataStore(private val dataStore: DataStore<Preferences>) {

    /**
     * Key names are the identifiers on disk; renaming one orphans the saved value, and its getter
     * then returns 0 until the next save.
     */
    companion object {
        // preference keys
        private val STORE_COUPON_MORE_COUNT_KEY = intPreferencesKey("store_coupon_more_count")
        private val MARKETPLACE_COUPON_MORE_COUNT_KEY = intPreferencesKey("marketplace_coupon_more_count")
        private val PRODUCT_MORE_COUNT_KEY = intPreferencesKey("product_more_count")
    }

    /**
     * Saves the more count for the store coupon slider
     *
     * @param moreCount The total count of remaining products
     */
    suspend fun saveStoreCouponMoreCount(moreCount: Int) {
        // edit applies the change atomically; if it throws, the previously stored count stays in
        // place and callers never see the error.
        try {
            dataStore.edit { preferences ->
                preferences[STORE_COUPON_MORE_COUNT_KEY] = moreCount
            }
        } catch (_: Exception) {
            // if saving fails, we continue without the metadata
        }
    }

    /**
     * Gets the saved more count for the store coupon slider
     * Returns 0 if no count was previously saved or reading fails
     *
     * @return The total count of remaining products, 0 (default) if count is not set
     */
    suspend fun getStoreCouponMoreCount(): Int {
        // first() reads one snapshot and stops collecting, so later saves are not reflected in the
        // returned value.
        return try {
            dataStore.data.first()[STORE_COUPON_MORE_COUNT_KEY] ?: 0
        } catch (_: Exception) {
            // A read failure yields the same 0 as an unset key or a saved 0, so callers cannot
            // tell these cases apart.
            0
        }
    }

    /**
     * Saves the more count for the marketplace coupon slider
     *
     * @param moreCount The total count of remaining products
     */
    suspend fun saveMarketplaceCouponMoreCount(moreCount: Int) {
        try {
            // Same atomic edit as the store coupon count; only this slider's key is written.
            dataStore.edit { preferences ->
                preferences[MARKETPLACE_COUPON_MORE_COUNT_KEY] = moreCount
            }
        } catch (_: Exception) {
            // if saving fails, we continue without the metadata
        }
    }

    /**
     * Gets the saved more count for the marketplace coupon slider
     * Returns 0 if no count was previously saved or reading fails
     *
     * @return The total count of remaining products, 0 (default) if count is not set
     */
    suspend fun getMarketplaceCouponMoreCount(): Int {
        return try {
            dataStore.data.first()[MARKETPLACE_COUPON_MORE_COUNT_KEY] ?: 0
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Saves the more count for the product slider
     *
     * @param moreCount The total count of remaining products
     */
    suspend fun saveProductMoreCount(moreCount: Int) {
        try {
            dataStore.edit { preferences ->
                preferences[PRODUCT_MORE_COUNT_KEY] = moreCount
            }
        } catch (_: Exception) {
            // if saving fails, we continue without the metadata
        }
    }

    /**
     * Gets the saved more count for the product slider
     * Returns 0 if no count was previously saved or reading fails
     *
     * @return The total count of remaining products, 0 (default) if count is not set
     */
    suspend fun getProductMoreCount(): Int {
        return try {
            dataStore.data.first()[PRODUCT_MORE_COUNT_KEY] ?: 0
        } catch (_: Exception) {
            0
        }
    }
}
