/*
 * Reads A/B switches as booleans from the remote config manager, using each key's value and
 * passing false as the default. getInstance lazily creates one shared instance.
 */
package com.zalrelio.marketplace.remote_config.data

import android.annotation.SuppressLint
import android.content.Context
import com.zalrelio.config.AbTool
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.config.RemoteConfigManager_
import com.zalrelio.marketplace.remote_config.domain.AbKey
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository

class RemoteConfigRepositoryImpl(
    private val remoteConfigManager: RemoteConfigManager
) : RemoteConfigRepository {

    override fun getAbKeyResult(abKey: AbKey, abTool: AbTool): Boolean {
        return remoteConfigManager.getAbBoolean(
            key = abKey.value,
            default = false,
            abTool = abTool
        )
    }

    companion object {
        /**
         * Volatile plus double-checked locking: the outer check skips the lock once an instance
         * exists, and the inner check stops two racing threads from each building one. Only the
         * first caller's context is used, and later context arguments are ignored.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: RemoteConfigRepositoryImpl? = null

        fun getInstance(context: Context): RemoteConfigRepositoryImpl {
            return INSTANCE ?: synchronized(this) {
                val remoteConfigManager = RemoteConfigManager_.getInstance_(context)
                INSTANCE ?: RemoteConfigRepositoryImpl(remoteConfigManager).also {
                    INSTANCE = it
                }
            }
        }
    }
}
