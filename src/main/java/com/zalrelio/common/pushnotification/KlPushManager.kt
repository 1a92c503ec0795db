/*
 * Declares the push contract that both the Firebase and the Huawei managers implement. create
 * picks one of them from the service that CheckServiceAvailability reports, and callers must
 * handle a null result when neither service is available.
 */
package com.zalrelio.common.pushnotification

import android.content.Context
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType
import kotlinx.coroutines.flow.Flow

interface KlPushManager {

    fun configPush()

    val pushDeviceToken: Flow<String>

    val pushProvider: PushProvider

    /**
     * With the default empty list, a call without arguments does nothing in the Huawei
     * implementation.
     */
    fun subscribeToTopic(topics: List<String?>? = listOf())

    fun unsubscribeFromTopic(topics: List<String?>? = listOf())

    companion object {
        fun create(context: Context): KlPushManager? {
            return when (CheckServiceAvailability.getAvailableService(context)) {
                ServiceType.GOOGLE_SERVICES -> FirebaseKlPushManagerImpl(context)
                ServiceType.HUAWEI_SERVICES -> HuaweiKlPushManagerImpl(context)
                else -> null
            }
        }
    }

}
