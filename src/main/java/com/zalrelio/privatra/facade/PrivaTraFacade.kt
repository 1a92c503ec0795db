/*
 * Reports the payment SDK's registration state and user id, turning an SDK that is not yet
 * initialized into an empty string. getAccountState runs the state lookup on an IO coroutine and
 * hands one of three registration states to the callback. getPrivatraUserId reads the id
 * synchronously.
 */
package com.zalrelio.privatra.facade

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class PrivaTraFacade {
    var mPayStatusProvider: MPayStatusProvider? = null
    var createTopFragment: (() -> Fragment)? = null
    var createBottomFragment: (() -> Fragment)? = null

    fun getAccountState(onAccountStateObtained: (String) -> Unit) {
        // A fresh scope is made on each call, so the callback runs on an IO worker thread and not
        // on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                onAccountStateObtained.invoke(getPrivatraAccountState())
            } catch (e: UninitializedPropertyAccessException) {
                onAccountStateObtained.invoke("")
            }
        }
    }

    private suspend fun getPrivatraAccountState(): String {
        return if (!BCUiSdk.isSdkRegistered()) {
            PrivaTraAnalyticsRegistrationState.NotRegistered.state
        } else if (BCUiSdk.hasOnboardedCards() == true) {
            PrivaTraAnalyticsRegistrationState.FullyRegistered.state
        } else {
            PrivaTraAnalyticsRegistrationState.HalfRegistered.state
        }
    }

    fun getPrivatraUserId(): String? {
        var result = ""
        try {
            // A null id also becomes "", so this never actually returns null.
            result = BCUiSdk.privatraId() ?: ""
        } catch (e: UninitializedPropertyAccessException) { }
        return result
    }
}
