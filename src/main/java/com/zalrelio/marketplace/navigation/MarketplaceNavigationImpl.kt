/*
 * Decides how to react to a request for the marketplace consent dialog, based on the current
 * session. The session status is read once, off the main thread. Each branch then switches to the
 * main dispatcher before calling back, so the callbacks run there. Only a missing-consent state
 * shows the dialog, and its result arrives through the fragment result API and is mapped to the
 * cancel or accept callback. onAccept receives true when no dialog was needed and false after the
 * user accepted in the dialog.
 */
package com.zalrelio.marketplace.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.consent.ui.MarketplaceConsentDialog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketplaceNavigationImpl(
    private val fragment: Fragment,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : MarketplaceNavigation {

    override fun navigateToMarketplaceConsentDialog(
        onAccept: (Boolean) -> Unit,
        onCancel: () -> Unit,
        onNotLoggedIn: () -> Unit,
        navigationSource: MarketplaceNavigationSource
    ) {
        // Only the first emission of the status flow is taken, so later session changes do not
        // affect this call.
        coroutineScope.launch(ioDispatcher) {
            // A missing session state falls through to the accepted branch
            when (val sessionState = getSessionStatusUseCase().first()?.currentState) {
                is SessionState.Error ->
                    coroutineScope.launch(mainDispatcher) { onCancel() }

                is SessionState.AnonymousSession, SessionState.NotLoggedIn ->
                    coroutineScope.launch(mainDispatcher) { onNotLoggedIn() }

                is SessionState.MissingConsent -> coroutineScope.launch(mainDispatcher) {
                    val hostFragmentManager = fragment.parentFragmentManager
                    // If a dialog with this tag is already showing, the call returns without
                    // showing another or registering a listener, so none of the callbacks fire for
                    // this request.
                    if (hostFragmentManager.findFragmentByTag(MARKETPLACE_CONSENT_DIALOG_TAG) == null) {
                        MarketplaceConsentDialog().apply {
                            arguments = Bundle().apply {
                                putString(CONSENT_LOCATION_KEY, navigationSource.source)
                            }
                        }.also { dialog ->
                            fragment.setFragmentResultListener(CONSENT_RESULT_KEY) { _, resultBundle ->
                                when (resultBundle.getString(RESULT_ACTION_KEY)) {
                                    // Any other or absent action value is ignored and no callback
                                    // runs.
                                    CANCEL -> onCancel()
                                    ACCEPT -> onAccept(false)
                                }
                            }
                            // The dialog goes to the same parent fragment manager that the tag
                            // lookup checked, so a later call finds it there.
                            dialog.show(hostFragmentManager, MARKETPLACE_CONSENT_DIALOG_TAG)
                        }
                    }
                }

                else -> withContext(mainDispatcher) {
                    onAccept(true)
                }
            }
        }
    }

    companion object {
        /**
         * This tag is public so other code can look up the dialog by the same tag.
         */
        const val MARKETPLACE_CONSENT_DIALOG_TAG = "MarketplaceConsentDialogTag"
        private const val CONSENT_LOCATION_KEY = "consentLocation"
        private const val CONSENT_RESULT_KEY = "consent_dialog"
        private const val RESULT_ACTION_KEY = "action"
        private const val CANCEL = "CANCEL"
        private const val ACCEPT = "ACCEPT"
    }
}
