/*
 * Exposes the loyalty and slider-metadata Preferences stores that DataStoreProvider requires, each
 * built by a preferencesDataStore delegate on the injected application Context. The public
 * properties just read the matching private Context extensions, so each store is created on first
 * access and kept in its own file.
 */
package com.zalrelio.xtra.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UserLoyaltyDataStoreProvider @Inject constructor(@ApplicationContext private val context: Context) : DataStoreProvider {
    
    companion object {
        /**
         * Renaming either store name points it at a new file, so values saved under the old name
         * are no longer read.
         */
        private const val USER_LOYALTY_DATASTORE_NAME = "user_loyalty_preferences"
        private const val SLIDER_METADATA_DATASTORE_NAME = "slider_metadata_preferences"
    }

    private val Context.userLoyaltyDataStore: DataStore<Preferences> by preferencesDataStore(
        name = USER_LOYALTY_DATASTORE_NAME
    )
    
    private val Context.sliderMetadataDataStore: DataStore<Preferences> by preferencesDataStore(
        name = SLIDER_METADATA_DATASTORE_NAME
    )

    /**
     * Returns the DataStore for user loyalty information
     */
    override val userLoyaltyDataStore: DataStore<Preferences>
        get() = context.userLoyaltyDataStore

    /**
     * Returns the DataStore for slider product metadata
     */
    override val sliderMetadataDataStore: DataStore<Preferences>
        get() = context.sliderMetadataDataStore
}
