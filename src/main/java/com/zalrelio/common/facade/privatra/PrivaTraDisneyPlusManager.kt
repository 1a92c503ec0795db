/*
 * Contract for the Disney Plus entry into the SDK. It covers initialization and opening the
 * profile. Its suspend checks of full-account status either return the answer or run a supplied
 * action.
 */
package com.zalrelio.common.facade.privatra

import android.app.Activity
import androidx.fragment.app.Fragment

interface PrivaTraDisneyPlusManager {

    fun initPrivaTraSDK(urlScheme: String?)

    fun openPrivaTraProfile()

    suspend fun hasFullAccount(): Boolean

    suspend fun onFullAccount(onFullAccountAction: () -> Unit)

    suspend fun onNotFullAccount(onNotFullAccountAction: () -> Unit)

    fun setCustomLayoutHeaderFragment(headerFragment: Fragment)

    /**
     * Takes an activity, three no-argument callbacks and an event handler, while
     * unregisterBroadcastReceiver takes only the activity, so callers pair both calls on the same
     * instance.
     */
    fun registerBroadcastReceiver(
        activity: Activity,
        onTokenApproved: () -> Unit,
        onLoadNewCodes: () -> Unit,
        onRegistrationClosed: () -> Unit,
        privaTraDisneyPlusEventHandler: PrivaTraDisneyPlusEventHandler,
    )

    fun unregisterBroadcastReceiver(activity: Activity)
}
