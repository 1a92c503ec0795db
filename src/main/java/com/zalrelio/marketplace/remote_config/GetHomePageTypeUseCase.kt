/*
 * Decides between the two home page variants from one remote config flag and shares a single
 * lazily created instance.
 */
package com.zalrelio.marketplace.remote_config

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.config.RemoteConfigManager_
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class GetHomePageTypeUseCase @VisibleForTesting internal constructor(private val remoteConfigManager: RemoteConfigManager) {

    open operator fun invoke(): HomePageType {
        // A missing or unset flag reads as false. True maps to V2, and false goes through null to
        // the V1 fallback below.
        return when (remoteConfigManager.getBoolean(HOME_PAGE_KEY, false)) {
            true -> HomePageType.HomePageV2
            false -> null
        } ?: HomePageType.HomePageV1
    }

    companion object {
        private const val HOME_PAGE_KEY = "mp_homepage_v2" // remote config key that enables the second home page

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: GetHomePageTypeUseCase? = null

        /**
         * Double-checked creation: the volatile field lets callers skip the lock once the instance
         * is set. The second null check inside the lock stops two threads from each storing their
         * own instance.
         */
        fun getInstance(context: Context): GetHomePageTypeUseCase =
            instance ?: synchronized(this) {
                // This lookup runs inside the lock even when another thread has just set the
                // instance; its result is then unused.
                val remoteConfigManager = RemoteConfigManager_.getInstance_(context)
                instance ?: GetHomePageTypeUseCase(remoteConfigManager)
                    .also { instance = it }
            }
    }
}
