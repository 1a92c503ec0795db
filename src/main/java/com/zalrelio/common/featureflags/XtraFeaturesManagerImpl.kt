/*
 * Implements XtraFeaturesManager by reading an override boolean from the default shared
 * preferences, but only outside the PR build flavour.
 */
package com.zalrelio.common.featureflags

import android.content.Context

import androidx.preference.PreferenceManager

import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase

class XtraFeaturesManagerImpl(
    private val context: Context,
    private val buildFlavorUseCase: GetBuildFlavorUseCase
) : XtraFeaturesManager {

    companion object {
        const val XTRA_FEATURE_FLAG_IDENT = "xtra_override_flag"
    }

    /**
     * Created lazily, so building the manager does not touch preferences.
     */
    private val sharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * PR always yields false. Other flavours return the stored flag, which defaults to false if it
     * was never written.
     */
    override fun isXtraFeatureEnabled() =
        if (buildFlavorUseCase() != BuildFlavor.PR) {
            sharedPreferences.getBoolean(
                XTRA_FEATURE_FLAG_IDENT,
                false
            )
        } else {
            false
        }

}
