/*
 * Shows a Compose header for a subscription payment step, with explanatory texts chosen by the
 * status of the view model's temporary state. The view model supplies two state flows plus price
 * and date texts, and the injected mapper formats prices. While the fragment is resumed, a
 * broadcast receiver is registered with the payment manager. Its callbacks can hide the header and
 * hand token approval to the view model, close the activity, request a flow restart, or record
 * payment analytics. onPause unregisters it, so these callbacks are wired only between onResume
 * and onPause.
 */
package com.zalrelio.contentpartnership.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusEventHandler
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraTrackingStatusEnum
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.ui.privatra.TopHeaderContentView
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.ui.views.DisneyErrorDialogView
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusViewModel
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DisneyPlusPrivaTraHeaderFragment : Hilt_DisneyPlusPrivaTraHeaderFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    companion object {
        const val PRIVATRA_URL_SCHEME_PREFIX = "example-app://payment-request?code="
    }

    @Inject
    lateinit var disneyPlusManager: PrivaTraDisneyPlusManager

    @Inject
    lateinit var disneyPlusUiMapper: DisneyPlusUiMapper

    private val viewModel: DisneyPlusViewModel by viewModels()

    /**
     * Compose-observable alpha read by TopHeaderContentView. It starts fully visible, and setting
     * it to 0 in onTokenApproved recomposes the header as invisible.
     */
    private var visibilityAlpha by mutableFloatStateOf(1f)

    /**
     * Finishes the whole hosting activity, not only this fragment; the safe call makes this a
     * no-op when the fragment is detached.
     */
    private fun onFinish() {
        activity?.finish()
    }

    // Restarts the Blue Code flow once registration has been closed
    private fun onRegistrationClosed() {
        viewModel.contentPartnershipEffect = ContentPartnershipEffect.ShouldRestartPrivaTraFlow
    }

    /**
     * Hides the header before the view model handles approval. The first callback closes the
     * activity, and the second is empty, so that outcome leaves the hidden screen as is.
     */
    private fun onTokenApproved() {
        visibilityAlpha = 0f
        viewModel.onTokenApproved({ onFinish() }, { })
    }

    /**
     * The getter builds a new toolbar on every access and marks it gone, so no toolbar shows. Back
     * navigation comes from the Compose header's onBackPressed instead.
     */
    override val customToolbar: Toolbar get() =
        Toolbar_.build(context).apply { gone() }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = DisneyPlusPrivaTraHeaderFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View= ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's own, which can outlive its view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Both flows drive recomposition. The temporary state may be null, and a null status
            // falls through to the else branch.
            val temporaryState = viewModel.temporaryStateFlow.collectAsState().value
            val summaryState = viewModel.summaryStateFlow.collectAsState().value

            // The list is rebuilt only when one of the two states changes. The view model's price
            // and date texts are not keys, so a change there alone keeps the old list.
            val infoTexts = remember(temporaryState, summaryState) {
                when (temporaryState?.status) {
                    TemporaryStateStatus.UPGRADE_ABO -> {
                        // A missing upgrade price becomes an empty string inside the formatted
                        // text rather than dropping the line.
                        val upgradePriceString = summaryState.upgradePrice?.let {
                            disneyPlusUiMapper.toPriceText(it)
                        }.orEmpty()

                        listOf(
                            resources.getString(R.string.disney_plus_abo_upgrade_privatra_info_1, upgradePriceString),
                            resources.getString(
                                R.string.disney_plus_abo_upgrade_privatra_info_2,
                                summaryState.upgradeValidDate.orEmpty(),
                                temporaryState.paymentTier.maxPrice?.let { disneyPlusUiMapper.toPriceText(it) }.orEmpty()
                            ),
                            resources.getString(R.string.disney_plus_abo_upgrade_privatra_info_3)
                        )
                    }
                    else -> {
                        // listOfNotNull removes the null from the inner when. Reactivation and
                        // first subscriptions therefore show four texts, and any other status,
                        // including null, shows three.
                        listOfNotNull(
                            resources.getString(R.string.disney_plus_privatra_monthly_billing_debit_explanation, viewModel.maxPriceText),
                            resources.getString(R.string.disney_plus_privatra_loyalty_points_price_reduction_explanation_v2),
                            resources.getString(R.string.disney_plus_privatra_billing_amount_explanation, viewModel.maxPriceText),
                            when (temporaryState?.status) {
                                // Reactivation shows a billing month, while a first subscription
                                // shows an exact billing date.
                                TemporaryStateStatus.REACTIVATION_ABO ->
                                    resources.getString(R.string.disney_plus_privatra_first_payment_date_explanation_v2, viewModel.initialBillingMonth)

                                TemporaryStateStatus.FIRST_ABO ->
                                    resources.getString(R.string.disney_plus_privatra_first_payment_date_explanation, viewModel.initialBillingDate)

                                else -> null
                            },
                        )
                    }
                }
            }

            TopHeaderContentView(
                alpha = visibilityAlpha,
                infoTexts = infoTexts,
                onBackPressed = { onFinish() }
            )

            // Composed after the header, so the error dialog is drawn on top of it.
            DisneyErrorDialogView()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageVisitWithoutSubsInfo(DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT)
        // Callbacks are passed in this order: token approved, finish, registration closed, then an
        // event handler whose methods only forward tracking page names.
        disneyPlusManager.registerBroadcastReceiver(requireActivity(), { onTokenApproved() }, { onFinish() }, { onRegistrationClosed() }, object : PrivaTraDisneyPlusEventHandler {
            override fun onPaymentCancelled() {
                viewModel.trackPaymentAction(PrivaTraTrackingStatusEnum.PAYMENT_CANCELLED.pageName)
            }

            override fun onPaymentConfirmed() {
                viewModel.trackPaymentAction(PrivaTraTrackingStatusEnum.PAYMENT_CONFIRMED.pageName)
            }

            override fun onPaymentDeclined() {
                viewModel.trackPaymentAction(PrivaTraTrackingStatusEnum.PAYMENT_DECLINED.pageName)
            }

            override fun onPaymentSuccessful() {
                viewModel.trackPaymentAction(PrivaTraTrackingStatusEnum.PAYMENT_SUCCESSFUL.pageName)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, so each resume registers exactly once and nothing
        // is delivered while paused.
        disneyPlusManager.unregisterBroadcastReceiver(requireActivity())
    }
}
