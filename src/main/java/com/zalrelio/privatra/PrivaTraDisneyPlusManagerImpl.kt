/*
 * Connects the Disney+ feature to the PrivaTra payment SDK. Account checks go through
 * PrivaTraManager, and account state decides whether the PrivaTra flow or an attention dialog
 * opens. SDK tracking broadcasts are turned into the caller's callbacks and event-handler calls.
 * registerBroadcastReceiver keeps its receiver in a field that unregisterBroadcastReceiver later
 * removes, so the two calls must be made as a pair and in that order.
 */
package com.zalrelio.privatra

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenApproved
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenCanceledByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenConfirmedByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenDeclined
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnmountCustomLayoutComponents
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent
import com.zalrelio.privatra.ui.PrivaTraDialogHolder
import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusEventHandler
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator

class PrivaTraDisneyPlusManagerImpl(
    private val application: Application,
    private val privaTraManager: PrivaTraManager,
    private val disneyOutNavigator: DisneyOutNavigator,
    private val privaTraDialogHolder: PrivaTraDialogHolder
) : PrivaTraDisneyPlusManager {

    /**
     * Set only in registerBroadcastReceiver. Calling unregisterBroadcastReceiver first throws
     * UninitializedPropertyAccessException, and registering a second time replaces the reference
     * to the earlier receiver.
     */
    private lateinit var trackingBroadcastReceiver: BroadcastReceiver

    /**
     * Runs the caller's action before navigating, so anything it sets is in place when the
     * PrivaTra flow opens with DISNEY as its source.
     */
    override suspend fun onFullAccount(onFullAccountAction: () -> Unit) {
        onFullAccountAction.invoke()
        disneyOutNavigator.openPrivaTraFlow(PrivaTraActivityOpenedFromEnum.DISNEY)
    }

    /**
     * Follows the same order as onFullAccount, but shows the increase-attention dialog instead of
     * the flow.
     */
    override suspend fun onNotFullAccount(onNotFullAccountAction: () -> Unit) {
        onNotFullAccountAction.invoke()
        privaTraDialogHolder.openPrivaTraIncreaseAttentionDialog(PrivatraOpenedFromEnum.DISNEY)
    }

    override fun openPrivaTraProfile() {
        disneyOutNavigator.openPrivaTraFlow(PrivaTraActivityOpenedFromEnum.DISNEY_PROFILE)
    }

    override suspend fun hasFullAccount(): Boolean {
        return privaTraManager.hasFullAccount()
    }

    override fun initPrivaTraSDK(urlScheme: String?) {
        // The trailing lambda gives the same urlScheme to BCUiSdk, so the manager and the UI SDK
        // receive one scheme value.
        privaTraManager.initPrivaTraSDK(application, null, null, urlScheme, false) {
            BCUiSdk.setUrlScheme(urlScheme)
        }
    }

    override fun registerBroadcastReceiver(
        activity: Activity,
        onTokenApproved: () -> Unit,
        onLoadNewCodes: () -> Unit,
        onRegistrationClosed: () -> Unit,
        privaTraDisneyPlusEventHandler: PrivaTraDisneyPlusEventHandler
    ) {
        trackingBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Callbacks run on the activity's UI thread whatever thread delivered the
                // broadcast. A null intent gives a null event, which matches no branch.
                activity.runOnUiThread {
                    val event = intent?.toBCUiEvent()
                    // The when has no else branch, so any tracking event other than these six is
                    // ignored.
                    when (event) {
                        is BCUiTrackingEventOnReuseableMerchantTokenApproved -> {
                            // The event handler hears of the successful payment before the
                            // caller's approval callback runs.
                            privaTraDisneyPlusEventHandler.onPaymentSuccessful()
                            onTokenApproved()
                        }

                        is BCUiTrackingEventOnUnmountCustomLayoutComponents -> {
                            onLoadNewCodes()
                        }

                        is BCUiTrackingEventOnReuseableMerchantTokenCanceledByUser -> {
                            // A cancel by the user both reports the cancellation and asks for
                            // fresh codes, the same reload that unmounting the custom layout
                            // components triggers.
                            privaTraDisneyPlusEventHandler.onPaymentCancelled()
                            onLoadNewCodes()
                        }

                        is BCUiTrackingEventOnReuseableMerchantTokenConfirmedByUser -> {
                            privaTraDisneyPlusEventHandler.onPaymentConfirmed()
                        }

                        is BCUiTrackingEventOnReuseableMerchantTokenDeclined -> {
                            privaTraDisneyPlusEventHandler.onPaymentDeclined()
                        }

                        is BCUiTrackingEventOnOnboardingDidClose -> {
                            onRegistrationClosed()
                        }
                    }
                }
            }
        }

        // Only broadcasts carrying the SDK's tracking action name reach this receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            trackingBroadcastReceiver,
            IntentFilter(BCUiTrackingEvent.actionName)
        )
    }

    override fun unregisterBroadcastReceiver(activity: Activity) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(trackingBroadcastReceiver)
    }

    override fun setCustomLayoutHeaderFragment(headerFragment: Fragment) {
        // Wraps the fragment in CustomLayoutHeaderProvider and gives it to BCUiSdk as the custom
        // layout provider.
        BCUiSdk.setCustomLayoutProvider(CustomLayoutHeaderProvider(headerFragment))
    }
}
