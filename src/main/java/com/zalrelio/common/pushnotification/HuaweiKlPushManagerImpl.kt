/*
 * Connects the app to Huawei push services. On construction it turns push on. configPush then
 * subscribes to topics built from the app flavour, the user id and the home store id, and takes
 * the first device token from pushDeviceToken to register the device as "EMUI" and hand the token
 * to Adjust. Token fetching runs on the IO dispatcher, while subscriptions go through the shared
 * hmsMessaging instance.
 */
package com.zalrelio.common.pushnotification

import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.util.offerSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.Locale

class HuaweiKlPushManagerImpl(private val context: Context) : KlPushManager {

    /**
     * This lazy is unsynchronized, and it is first built on an IO thread when pushDeviceToken is
     * collected.
     */
    private val hmsInstance: HmsInstanceId by lazy(LazyThreadSafetyMode.NONE) {
        HmsInstanceId.getInstance(context)
    }

    private val hmsMessaging: HmsMessaging by lazy(LazyThreadSafetyMode.NONE) {
        HmsMessaging.getInstance(context)
    }

    private val coreConfig by lazy { CoreConfig_.getInstance_(context) }
    private val accountData: AccountData? by lazy { AccountData_.getInstance_(context) }
    private val settingsPersister: SettingsPersister? by lazy { SettingsPersister_.getInstance_(context) }
    private val deviceRegistrationManager: DeviceRegistrationManager? by lazy { DeviceRegistrationManager_.getInstance_(context) }

    /**
     * Because this runs in the constructor, creating the class (as KlPushManager.create does)
     * already enables push before configPush is called.
     */
    init {
        hmsMessaging.turnOnPush()
    }

    /**
     * Each collection reruns this block. It reads the app id from the AGConnect config, fetches a
     * token for that id and TOKEN_SCOPE, and sends the token only if it is not null. A failure is
     * only logged, and the flow stays open without emitting anything.
     */
    override val pushDeviceToken: Flow<String> = channelFlow {
        try {
            val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
            val token = hmsInstance.getToken(appId, TOKEN_SCOPE)
            token?.let {
                offerSafe(it)
                Log.d(TAG, "HCM registration token received")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get HCM device token", e)
        }

        // Keep the flow open until the collector cancels it
        awaitClose()
    }.flowOn(Dispatchers.IO)

    override fun configPush() {
        // The coroutine runs in a new scope that has no owner, so it is not cancelled along with
        // any other component.
        CoroutineScope(Dispatchers.Main).launch {
            val listOfSubscriptions = mutableListOf<String?>()

            // With Locale.ROOT, a flavour such as "release" becomes the topic "RELEASE" whatever
            // the device language is.
            val currentFlavour = coreConfig.flavour.uppercase(Locale.ROOT)

            listOfSubscriptions.add(currentFlavour)
            listOfSubscriptions.add(accountData?.cidaasUserId)
            settingsPersister?.homeStoreId.let {
                listOfSubscriptions.add(it)
            }

            subscribeToTopic(listOfSubscriptions)

            // take(1) cancels the upstream after the first token, which ends the awaitClose in
            // pushDeviceToken.
            pushDeviceToken.take(1).collect { token: String ->
                if (token.isNotEmpty()) {
                    deviceRegistrationManager?.registerDevice(token, "EMUI")
                    Adjust.setPushToken(token, context)
                }
            }
        }
    }

    override val pushProvider: PushProvider
        get() = PushProvider.EMUI

    override fun subscribeToTopic(topics: List<String?>?) {
        try {
            if (topics.isNullOrEmpty().not()) {
                // A single try wraps the whole loop, so an exception on one topic skips all the
                // topics after it.
                topics?.cleanList()?.forEach { topic ->
                    hmsMessaging.subscribe(topic)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "HCM subscribe failed", e)
        }
    }

    override fun unsubscribeFromTopic(topics: List<String?>?) {
        try {
            if (topics.isNullOrEmpty().not()) {
                topics?.cleanList()?.forEach { topic ->
                    hmsMessaging.unsubscribe(topic)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "HCM unsubscribe failed", e)
        }
    }

    companion object {
        private val TAG = HuaweiKlPushManagerImpl::class.java.simpleName
        /**
         * This is the scope argument passed to getToken.
         */
        private const val TOKEN_SCOPE = "HCM"
    }
}
