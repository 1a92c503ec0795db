package com.zalrelio.core.common.api

/**
 * Tells whether the Xtra features are switched on for this build and user.
 */
interface XtraFeaturesManager {
    fun isXtraFeatureEnabled(): Boolean
}
