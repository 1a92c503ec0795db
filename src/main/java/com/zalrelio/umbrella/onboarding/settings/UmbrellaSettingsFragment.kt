/*
 * Shows the feature's settings page as Compose content hosted in a fragment, and drives it from a
 * fragment-scoped view model. The fragment feeds the view model's result flow into the screen
 * composable, and separately collects the view model's navigation commands to go back, show an
 * error dialog, or clear the stack and switch bottom tab. The screen shows masked contact data, an
 * explanation of deletion and a delete button. The button only opens a confirmation dialog; only
 * confirming calls the delete callback. onViewCreated launches the navigation collector and then
 * calls updateAccountData. Analytics go through a nullable manager, and a null manager skips all
 * tracking.
 */
package com.zalrelio.umbrella.onboarding.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.umbrella.loading.showErrorDialog
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel.NavigationTarget
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel.ResultState
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.util.PersonalDataMaskUtil
import com.zalrelio.umbrella.onboarding.views.HiddenDataView
import com.zalrelio.umbrella.onboarding.views.SpaceDividerView
import com.zalrelio.umbrella.onboarding.views.UmbrellaButtonView

/**
 * Supplies a toolbar created with visibility GONE, so the visible toolbar is the one the
 * composable draws inside the Scaffold top bar.
 */
@TrackState(pageName = "", featureType = "Cyber Protection", pageType = "Cyber Protection Settings")
@AndroidEntryPoint
class UmbrellaSettingsFragment : Hilt_UmbrellaSettingsFragment(), KlFragment, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {

    /**
     * viewModels() scopes the view model to this fragment, so the Compose content and the
     * navigation collector talk to the same instance, and it outlives view recreation.
     */
    private val viewModel: UmbrellaSettingsViewModel by viewModels()

    /**
     * Hilt fills these lateinit fields when the fragment is attached, so they are set before
     * onCreateView reads umbrellaAnalyticsManager.
     */
    @Inject lateinit var bottomNavigation: BottomNavigation
    @Inject lateinit var viewManager: ViewManager
    @Inject lateinit var umbrellaAnalyticsManager: UmbrellaAnalyticsManager

    /**
     * Reads the argument on every access, so it expects newInstance to have put it in the
     * arguments; the cast to a non-null type fails if the key is absent.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    /**
     * The getter builds a new toolbar on each read rather than caching one.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).also {
            it.visibility = View.GONE
        }
    }
    override fun getFragment(): Fragment = this
    override fun getFragmentTag() = UmbrellaSettingsFragment::class.java.simpleName

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"

        /**
         * Places the entry point in the arguments Bundle, so it is kept across fragment recreation
         * and the entryPoint getter still works afterwards.
         */
        fun newInstance(entryPoint: UmbrellaEntryPoint): UmbrellaSettingsFragment {
            return UmbrellaSettingsFragment().apply {
                arguments = bundleOf(ENTRY_POINT to entryPoint)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the UI is torn
            // down when the fragment's view is destroyed, for example when it goes to the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(Modifier.fillMaxSize()) {
                        // Until the flow emits, collectAsState yields Initial, which passes empty
                        // email and phone; InformationView hides both rows when given empty
                        // strings. When AccountData arrives the screen recomposes with the real
                        // values.
                        when (val state = viewModel.resultFlow.collectAsState(initial = UmbrellaSettingsViewModel.ResultState.Initial).value) {
                            ResultState.Initial -> UmbrellaSettingsScreen(
                                "",
                                "",
                                { viewModel.onBackClick() },
                                { viewModel.onDeleteClick() },
                                umbrellaAnalyticsManager
                            )
                            is ResultState.AccountData -> UmbrellaSettingsScreen(
                                state.accountInfo.emailAddress,
                                state.accountInfo.phoneNumber,
                                { viewModel.onBackClick() },
                                { viewModel.onDeleteClick() },
                                umbrellaAnalyticsManager
                            )
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with a new view. It is launched before updateAccountData is called below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommand.collectLatest {
                when (it) {
                    NavigationTarget.Back -> viewManager.back()
                    NavigationTarget.Error -> {
                        showErrorDialog(requireContext(), viewManager)
                    }
                    NavigationTarget.Home -> {
                        // The entry point picks the tab to land on, and the stack is cleared
                        // before switching. For example, a fragment created with PROFILE clears
                        // the view stack and then calls goToProfile.
                        when (entryPoint) {
                            UmbrellaEntryPoint.HOME -> {
                                viewManager.clearViewStack()
                                bottomNavigation.goToHome()
                            }

                            UmbrellaEntryPoint.PROFILE -> {
                                viewManager.clearViewStack()
                                bottomNavigation.goToProfile()
                            }
                        }
                    }
                }
            }
        }

        // Runs on every onViewCreated, so each time the view is recreated, such as on return from
        // the back stack, the account data is requested again.
        viewModel.updateAccountData()
    }
}

/**
 * The composable Screen that represents the settings screen.
 */
@Composable
fun UmbrellaSettingsScreen(
    email: String,
    phoneNumber: String,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    umbrellaAnalyticsManager: UmbrellaAnalyticsManager?
) {
    // remember keeps the dialog flag across recompositions but not across configuration changes,
    // so an open dialog starts closed again after rotation.
    val openAlertDialog = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.statusBarsPadding(),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The toolbar back arrow calls the same onBackClick lambda the fragment passes in,
                // which forwards to viewModel.onBackClick.
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(stringResource(id = R.string.umbrella_settings_title)),
                    modifier = Modifier.padding(
                        top = 2.dp
                    ),
                    onBackClick = { onBackClick() },
                )
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // Order, top to bottom: masked contact data, a divider, the deletion explanation, a
            // 16dp gap, then the delete button.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                InformationView(email, phoneNumber)
                SpaceDividerView(16.dp, 16.dp, R.color.kis_secondary_200)
                DeleteView()
                Spacer(modifier = Modifier.size(16.dp))
                UmbrellaButtonView(
                    title = stringResource(id = R.string.umbrella_settings_delete_button),
                    imageId = R.drawable.bucket
                ) {
                    // Tapping the button only raises the flag. Nothing is deleted until the dialog
                    // is confirmed.
                    openAlertDialog.value = true
                }
            }
            if (openAlertDialog.value) {
                // This call runs in an effect, so it fires once when the dialog opens, not on
                // each recomposition while the flag is true. A null manager skips all tracking.
                LaunchedEffect(Unit) {
                    umbrellaAnalyticsManager?.trackCyberProtectionCancellationPageVisit()
                }
                // Both handlers clear the flag first, so the dialog leaves on the next
                // recomposition. Only onConfirmation calls onDeleteClick, and it calls it before
                // its tracking call; dismissing only tracks the dismissal.
                DeleteDataDialogView(
                    onDismissRequest = {
                        openAlertDialog.value = false
                        umbrellaAnalyticsManager?.trackCyberProtectionCancellationDismissAccountDeleteClick()
                    },
                    onConfirmation = {
                        openAlertDialog.value = false
                        onDeleteClick()
                        umbrellaAnalyticsManager?.trackCyberProtectionCancellationConfirmAccountDeleteClick()
                    }
                )
            }
        }
    }
}

/**
 * Title and description of the data deletion.
 */
@Composable
private fun DeleteView() {
    // Horizontal 16dp padding matches InformationView, so both text blocks line up at the same
    // left edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The bold 16sp title uses the app font family, while the message below uses Roboto at
        // 14sp in a lighter grey.
        Text(
            text = stringResource(id = R.string.umbrella_settings_delete_results_title),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily,
            )
        )
        Text(
            text = stringResource(id = R.string.umbrella_settings_delete_results_message),
            modifier = Modifier
                .padding(
                    top = 8.dp
                ),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                lineHeight = 14.sp,
            )
        )
    }
}

/**
 * helping description and the masked phone number and email.
 */
@Composable
private fun InformationView(email: String, phoneNumber: String) {
    // Top padding here plus the 18dp padding on the description sets the gap below the toolbar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.umbrella_settings_info_description),
            modifier = Modifier
                .padding(
                    top = 18.dp
                ),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
            ),
            overflow = TextOverflow.Ellipsis
        )
        // The phone row is drawn only for a non-empty number. The raw value is passed through
        // PersonalDataMaskUtil.hidePhoneNumber, so only the masked form reaches the view.
        if (phoneNumber.isNotEmpty())
            HiddenDataView(
                iconId = R.drawable.ic_smart_phone,
                title = stringResource(id = R.string.umbrella_telephone_number_text),
                data = PersonalDataMaskUtil.hidePhoneNumber(phoneNumber),
                dataWidth = 38
            )

        // This spacer is always drawn, even when both contact rows are hidden.
        SpaceDividerView(height = 16.dp)

        // Same rule as the phone row: an empty email skips the row, and a non-empty one is shown
        // through PersonalDataMaskUtil.hideEmail. Each row passes its own dataWidth to
        // HiddenDataView.
        if (email.isNotEmpty())
            HiddenDataView(
                iconId = R.drawable.ic_email,
                title = stringResource(id = R.string.umbrella_email_address_text),
                data = PersonalDataMaskUtil.hideEmail(email),
                dataWidth = 18
            )
    }
}

@Preview
@Composable
private fun UmbrellaSettingsScreenPreview() {
    // Passes null for the analytics manager, so opening or answering the dialog in the preview
    // tracks nothing.
    UmbrellaSettingsScreen("phone", "email", {}, {}, null)
}
