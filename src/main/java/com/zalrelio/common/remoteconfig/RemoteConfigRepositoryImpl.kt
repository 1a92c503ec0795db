/*
 * Reads boolean and string remote-config values for an AbKey by passing its string value to
 * RemoteConfigManager. Booleans default to false, and strings use the default the caller supplies.
 * One shared instance is created lazily.
 */
package com.zalrelio.common.remoteconfig

import android.content.Context
import com.zalrelio.config.AbTool
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.config.RemoteConfigManager_

class RemoteConfigRepositoryImpl(private val remoteConfigManager: RemoteConfigManager) : RemoteConfigRepository {

    override fun getAbKeyResult(abKey: AbKey, abTool: AbTool): Boolean {
        return remoteConfigManager.getAbBoolean(abKey.value, false, abTool)
    }

    /**
     * Unlike getAbKeyResult, this reads through getBoolean, which takes no AbTool argument.
     */
    override fun getResult(abKey: AbKey, abTool: AbTool): Boolean {
        return remoteConfigManager.getBoolean(abKey.value, false)
    }

    override fun getString(abKey: AbKey, defaultValue: String, abTool: AbTool): String {
        return remoteConfigManager.getString(abKey.value, defaultValue, abTool)
    }

    companion object {
        @Volatile
        private var instance: RemoteConfigRepository? = null

        /**
         * Create new instance if it is null and return it otherwise
         */
        fun getInstance(context: Context) =
                instance ?: synchronized(this) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building an instance. @Volatile makes the stored instance visible
                    // to readers outside the lock. Only the first caller's context is used.
                    instance ?: RemoteConfigRepositoryImpl(RemoteConfigManager_.getInstance_(context)).also { instance = it }
                }

    }
}
