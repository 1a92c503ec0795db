/*
 * Caches a device push token on one shared instance. fetchPushToken returns at once and a
 * background coroutine stores the first token later, so pushToken stays null until that token
 * arrives.
 */
package com.zalrelio.mpay.ui.model

import android.content.Context

import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade
import com.zalrelio.common.pushnotification.KlPushManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class MPayPushTokenHelper : MPayPushTokenHelperFacade {

    final var pushToken: String? = null
        private set

    override fun fetchPushToken(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            // If create returns null or gives no token flow, nothing is collected and pushToken
            // keeps its old value.
            KlPushManager.create(context)?.pushDeviceToken?.take(1)?.collect {
                pushToken = it
            }
        }
    }
}
