package com.zalrelio.common.pushnotification

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.model.pushnotification.PushEventRequestBody
import com.zalrelio.util.jacoco.Generated
import com.zalrelio.util.logging.RemoteLogger

import zalrelio.com.accountkit.oauth.AuthController

import kotlinx.coroutines.flow.take

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
@Generated
class PushEventManager() {

    @RootContext
    internal lateinit var context: Context

    @Bean
    internal lateinit var coreFacade: CoreFacade

    @Bean
    internal lateinit var coreConfig: CoreConfig

    @Bean
    internal lateinit var accountData: AccountData

    @Bean
    internal lateinit var remoteLogger: RemoteLogger

    @Bean
    internal lateinit var authController: AuthController

    companion object {
        const val PUSH_EVENT_OPENED = "Opened"
        const val PUSH_EVENT_CLICKED = "Clicked"
    }

    suspend fun sendMSDynamicsPushEvent(trackingId: String?, trackingLink: String?, pushIdentifier: String? = "N/A") {
        // events are only sent for a present tracking id and a logged-in user
        if (!trackingId.isNullOrBlank() && this::authController.isInitialized && authController.isLoggedIn()) {
            val loyaltyCustomerManagerFacade = coreFacade.loyaltyCustomerManagerFacade
            KlPushManager.create(context)?.let { klPushManager ->
                klPushManager.pushDeviceToken.take(1).collect { token: String? ->
                    val pushNotificationData = PushEventRequestBody(
                        coreConfig.appUuid,
                        accountData.cidaasUserId,
                        loyaltyCustomerManagerFacade?.loyaltyCustomerContactId,
                        token,
                        klPushManager.pushProvider.name,
                        trackingId,
                        PUSH_EVENT_OPENED,
                        coreConfig.appVersionName,
                        pushIdentifier
                    )
                    coreFacade.pushEventCall?.get(pushNotificationData)?.invoke()
                    if (trackingLink.isNullOrBlank()) {
                        remoteLogger.setCustomKey("tracking", trackingId)
                        pushIdentifier?.let { remoteLogger.setCustomKey("pushIdentifier", pushIdentifier) }
                        remoteLogger.logException(RuntimeException("MSDynamicsPush trackingLink is missing"))
                    }
                    else{
                        pushNotificationData.pushNotificationStatus = PUSH_EVENT_CLICKED
                        coreFacade.pushEventCall?.get(pushNotificationData)?.invoke()
                    }

                }
            }

        }
    }
}
