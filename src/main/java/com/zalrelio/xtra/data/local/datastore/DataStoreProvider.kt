package com.zalrelio.xtra.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Interface for DataStore instances
 *
 * Provides access to the different DataStore instances used for saving and retrieving data
 */
interface DataStoreProvider {
    /**
     * Returns the DataStore for user loyalty information
     */
    val userLoyaltyDataStore: DataStore<Preferences>

    /**
     * Returns the DataStore for managing slider product metadata
     *
     * Stores metadata for various slider types (e.g. more counters)
     */
    val sliderMetadataDataStore: DataStore<Preferences>
}
