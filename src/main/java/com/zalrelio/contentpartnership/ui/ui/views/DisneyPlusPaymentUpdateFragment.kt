/*
 * Shows a Compose screen, hosted in a fragment, where the user reviews and changes the payment
 * option for one subscription tier. The screen reads two state flows from a fragment-scoped view
 * model. It picks the matching tier from the first partner plan and passes it, with the stored
 * temporary selection, to `DisneyPlusPaymentView`. Continue writes the new temporary state back to
 * the view model and navigates to the summary. The FAQ and monthly-package callbacks record a
 * click and open other content, and each resume records a page view.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionDetail
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionType
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusSubscription
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

class DisneyPlusPaymentUpdateFragment : Hilt_DisneyPlusPaymentUpdateFragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * `viewModels()` scopes the view model to this fragment, so it lives across view recreation
     * and configuration changes but not beyond the fragment.
     */
    private val viewModel: DisneyPlusViewModel by viewModels()


    private fun onBackPressed() {
        findNavController().popBackStack()
    }

    private fun setOnBackPressedDispatcher() {
        activity?.let { activity ->
            activity.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                onBackPressed()
            }
        }
    }

    /**
     * The getter builds a new toolbar on every access and hides it at once. The host therefore
     * shows no toolbar, and the Compose content draws its own through `DisneyPlusToolbar`.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).also {
            it.gone()
        }
    }

    override fun getFragment() = this
    override fun getFragmentTag() = DisneyPlusPaymentUpdateFragment::class.java.simpleName

    /**
     * `apply` registers the back handler on the fragment first, then `run` builds and returns the
     * `ComposeView` as the fragment's root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = apply {
        setOnBackPressedDispatcher()
    }.run {
        ComposeView(requireContext()).apply {
            // Disposing the composition when the view tree's lifecycle is destroyed ties it to the
            // fragment's view rather than to window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val loyaltyState = viewModel.disneyPlusState.collectAsState().value
                val temporaryState = viewModel.temporaryStateFlow.collectAsState().value

                // Tiers of the first partner plan that match the tier chosen for payment
                val data = remember(loyaltyState, temporaryState) {
                    loyaltyState.contentPartnership?.partnerPlans?.firstOrNull()?.tiers?.filter {
                        it.tierId == temporaryState?.paymentTier?.tierId
                    }
                }
                MaterialTheme {
                    Column(modifier = Modifier.statusBarsPadding()) {
                        DisneyPlusToolbar(
                            loyaltyPoints = loyaltyState.loyaltyPoints,
                            onBackPressed = remember(this@DisneyPlusPaymentUpdateFragment) {
                                { onBackPressed() }
                            }
                        )
                        // Nothing below the toolbar is drawn until a matching tier and a temporary
                        // state both exist. This guard also keeps `data[0]` from indexing an empty
                        // list.
                        if (!data.isNullOrEmpty() && temporaryState != null) {
                            val isInGracePeriod = remember(loyaltyState) {
                                loyaltyState.isInGracePeriod
                            }
                            DisneyPlusPaymentView(
                                stateHandler = viewModel.paymentSelectionDescriptionStateHandler,
                                productId = temporaryState.optionId,
                                uiMapper = viewModel.uiMapper,
                                labelRes = R.string.disney_plus_payment_update_head_title,
                                tier = data[0],
                                priceIndex = temporaryState.selectedPaymentIndex,
                                temporaryStateStatus = temporaryState.status,
                                onContinuePressed = remember(this@DisneyPlusPaymentUpdateFragment, this@apply) {
                                    { temporaryState ->
                                        viewModel.setTemporaryState(temporaryState)
                                        this@apply.findNavController().navigate(
                                            ContentPartnershipNavGraphDirections.actionLaunchSummary()
                                        )
                                    }
                                },
                                onDisneyPlusReactivationItemPressed = { },
                                onFAQPressed = remember(this@DisneyPlusPaymentUpdateFragment, this@apply) {
                                    {
                                        // The click is recorded before navigation, so it is logged
                                        // even though this screen then leaves the foreground.
                                        viewModel.trackClick(
                                            DisneyPlusConversionType.SUBSCRIPTION,
                                            DisneyPlusConversionDetail.FAQ,
                                            DisneyPlusSubscription.PAYMENT_SELECTION
                                        )
                                        this@apply.findNavController().navigate(
                                            R.id.action_disneyPlusPaymentUpdateFragment_to_disneyPlusFaqScreenFragment
                                        )
                                    }
                                },
                                onMonthlyPackageInfoPressed = remember(this@apply, this@DisneyPlusPaymentUpdateFragment) {
                                    {
                                        // The link opens only when both the view context and a
                                        // monthly-package legal URL are available. Otherwise the
                                        // tap does nothing.
                                        val viewContext = this@apply.context
                                        val legalUrl =
                                            viewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                                        if (viewContext != null && legalUrl != null) {
                                            viewContext.openLinkInApp(legalUrl)
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including on return from the FAQ or summary screens, so each
        // return records another page view.
        viewModel.trackAboManagement(
            pageType = DisneyPlusSubscription.PAYMENT_SELECTION
        )
    }
}
