/*
 * Turns a payment toggle into one of three outcomes: activate payment for a user with a created
 * account, send a user without one toward registration, or deactivate payment. Account state comes
 * from PrivaTraManager. Analytics checks run on the IO dispatcher, while payment activation and
 * navigation run on the main dispatcher. Opening PrivaTra means storing CustomerCardActions on
 * CustomerCardNavController and then setting its open flag. The branch taken sets the returned
 * SetPaymentStatusResult.
 */
package com.zalrelio.crm.ui.customercard.privatra

import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.NavigationDirections
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.crm.ui.customercard.qr.usecases.SetPaymentStatusResult
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SetPrivaTraPaymentStatusUseCase @Inject constructor(
    private val privaTraAnalyticsManager: PrivaTraAnalyticsManager,
    private val privaTraManager: PrivaTraManager,
    private val privaTraPaymentController: PrivaTraPaymentController,
    private val privaTraAlwaysOnManager: PrivaTraAlwaysOnManager,
    @Suppress("UnusedPrivateProperty")
    private val privaTraDialogHolder: PrivaTraDialogHolderInterface,
    private val initPrivaTraForKCardUseCase: InitPrivaTraForKCardUseCase,
    private val customerCardNavController: CustomerCardNavController,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Packs the two toast flags and the origin into CustomerCardActions and stores them first,
     * then raises the open flag, so the actions are already set when the open request is made.
     */
    private fun openPrivaTraWithNavController(
        privatraOpenedFrom: PrivatraOpenedFromEnum,
        savePaperToggleOffToast: Boolean,
        savePaperToggleOnToast: Boolean
    ) {
        customerCardNavController.setPrivaTraFragmentActions(
            CustomerCardActions(
                savePaperToggleOffToast,
                savePaperToggleOnToast,
                privatraOpenedFrom
            )
        )
        customerCardNavController.setShouldOpenPrivaTra()
    }

    /**
     * Example: enabled true with a created but not full account tracks the half-registered event,
     * activates payment, opens PrivaTra, sets always-on to true and returns None. Enabled false
     * always deactivates, whatever the account state.
     */
    suspend operator fun invoke(
        enabled: Boolean,
        privatraOpenedFrom: PrivatraOpenedFromEnum,
        savePaperToggleOffToast: Boolean = false,
        savePaperToggleOnToast: Boolean = false
    ): SetPaymentStatusResult {
        if (enabled && privaTraManager.hasCreatedAccount()) {
            withContext(ioDispatcher) {
                // A created account that is not yet full counts as half-registered; a full account
                // skips this event.
                if (!privaTraManager.hasFullAccount()) {
                    privaTraAnalyticsManager.trackAbEvent(
                        PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST
                    )
                }
            }

            withContext(mainDispatcher) {
                // Activate Payment
                privaTraPaymentController.activatePayment()
                // Runs after activatePayment, inside the same main-dispatcher block, before the
                // navigation request.
                initPrivaTraForKCardUseCase.invoke()
                openPrivaTraWithNavController(
                    privatraOpenedFrom,
                    savePaperToggleOffToast,
                    savePaperToggleOnToast
                )
            }
            // Runs after the main-dispatcher block ends, on the caller's dispatcher.
            privaTraAlwaysOnManager.setAlwaysOn(true)
        } else if (enabled && !privaTraManager.hasCreatedAccount()) {

            // From HOME the attention dialog and its analytics event are skipped and blue code
            // opens directly; both paths still return PrivaTraRegister.
            if (privatraOpenedFrom != PrivatraOpenedFromEnum.HOME) {
                withContext(mainDispatcher) {
                    customerCardNavController.navigateToPrivaTraIncreaseAttentionDialog(
                        NavigationDirections.OpenPrivaTraIncreaseAttentionDialog(
                            CustomerCardActions(
                                savePaperToggleOffToast,
                                savePaperToggleOnToast,
                                privatraOpenedFrom
                            )
                        )
                    )
                }
                // Tracked after the dialog navigation has been requested, on the caller's
                // dispatcher.
                privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST)
            } else {
                openPrivaTraWithNavController(
                    privatraOpenedFrom,
                    savePaperToggleOffToast,
                    savePaperToggleOnToast
                )
            }
            return SetPaymentStatusResult.PrivaTraRegister // Return register status
        } else {
            // Deactivate Payment
            privaTraPaymentController.deactivatePayment()
            // Reached whenever enabled is false; the always-on flag is cleared together with
            // payment.
            privaTraAlwaysOnManager.setAlwaysOn(false) // Update AlwaysOn
            return SetPaymentStatusResult.PrivaTraDeactivated // Return deactivated status
        }

        // Only the activation branch falls through to here, so a successful activation returns
        // None rather than a dedicated status.
        return SetPaymentStatusResult.None
    }
}
