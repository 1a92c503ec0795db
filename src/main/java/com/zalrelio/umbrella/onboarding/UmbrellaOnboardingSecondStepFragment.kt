/*
 * Builds the Umbrella flow's second onboarding screen in Compose and hosts it in a Hilt fragment.
 * The fragment reads an entry point and two URLs from its arguments and asks the view model for
 * account data. It then passes the phone number and e-mail from the view model's result flow into
 * UmbrellaOnboardingSecondStepScreen. The screen turns the toolbar back action and the check
 * button into view-model calls. The fragment collects navigationCommand and turns each target into
 * a ViewManager call. Terms and privacy links open their URLs through ACTION_VIEW intents, and the
 * info link sets a local flag that shows UmbrellaFaqView.
 */
package com.zalrelio.umbrella.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.faq.UmbrellaFaqView
import com.zalrelio.umbrella.onboarding.util.PersonalDataMaskUtil
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import com.zalrelio.umbrella.onboarding.views.HiddenDataView
import com.zalrelio.umbrella.onboarding.views.LinkTextData
import com.zalrelio.umbrella.onboarding.views.LinkTextView
import com.zalrelio.umbrella.onboarding.views.SpaceDividerView
import com.zalrelio.umbrella.onboarding.views.UmbrellaButtonView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.zalrelio.uicore.navigation.ViewManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState
import com.zalrelio.umbrella.loading.UmbrellaLoadingFragment

/**
 * Puts together the disclaimer line from four LinkTextData parts handed to LinkTextView in this
 * order: plain text, terms link, plain text, privacy link.
 */
@Composable
private fun DisclaimerView(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) {
    val text1 = LinkTextData(
        text = stringResource(R.string.umbrella_second_onboarding_disclaimer_text_first_part)
    )
    // Only this part and text4 carry a tag, annotation and onClick, so only they react to taps.
    // The leading space keeps it apart from the part before it, and text3 and text4 do the same.
    val text2 = LinkTextData(
        text = " ${stringResource(R.string.umbrella_second_onboarding_disclaimer_terms_text_second_part)}",
        tag = "terms_and_conditions",
        annotation = "terms",
        onClick = { onTermsClick() }
    )
    val text3 = LinkTextData(
        text = " ${stringResource(R.string.umbrella_second_onboarding_disclaimer_and_text_third_part)}"
    )
    val text4 = LinkTextData(
        text = " ${stringResource(R.string.umbrella_second_onboarding_disclaimer_privacy_text_fourth_part)}",
        tag = "privacy_policy",
        annotation = "privacy",
        onClick = { onPrivacyClick() }
    )

    // The full-width background fills the whole strip behind the text, and the padding is applied
    // inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.kis_secondary_200)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LinkTextView(
            linkTextData = listOf(text1, text2, text3, text4),
            modifier = Modifier.padding(
                start = 10.dp,
                end = 30.dp,
                top = 6.dp,
                bottom = 8.dp
            )
        )
    }
}

/**
 * The caller decides what goToTerms does; UmbrellaOnboardingSecondStepScreen passes a lambda that
 * opens the FAQ bottom sheet. analyticsManager is nullable so that the preview can run without
 * one.
 */
@Composable
private fun InformationView(
    phoneNumber: String,
    emailAddress: String,
    analyticsManager: UmbrellaAnalyticsManager?,
    goToTerms: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.umbrella_second_onboarding_info_title),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily
            ),
            overflow = TextOverflow.Ellipsis
        )

        Text(
            text = stringResource(R.string.umbrella_second_onboarding_info_description),
            modifier = Modifier.padding(top = 18.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),
            overflow = TextOverflow.Ellipsis
        )

        Row(
            modifier = Modifier.padding(top = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_round_info_blue),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
            )

            // The offset passed to onClick is ignored, so a tap anywhere on the text runs
            // goToTerms first and then records the info page visit. With a null analyticsManager
            // only goToTerms runs.
            ClickableText(
                text = AnnotatedString(text = stringResource(R.string.umbrella_data_check_info_link)),
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = SFProFontFamily,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 17.sp
                ),
                onClick = {
                    goToTerms()
                    analyticsManager?.trackUmbrellaInfoPageVisit()
                }
            )
        }

        // A row appears only for a non-empty value. While the fragment still holds
        // ResultState.Initial, both strings are empty and neither row is drawn. The raw value goes
        // through PersonalDataMaskUtil before display.
        if (phoneNumber.isNotEmpty()) {
            HiddenDataView(
                iconId = R.drawable.ic_smart_phone,
                title = stringResource(R.string.umbrella_telephone_number_text),
                data = PersonalDataMaskUtil.hidePhoneNumber(phoneNumber),
                38
            )
        }
        if (emailAddress.isNotEmpty()) {
            // The spacer sits inside the e-mail branch, so it is added whenever there is an e-mail
            // address, even when no phone row comes before it.
            SpaceDividerView(height = 16.dp)
            HiddenDataView(
                iconId = R.drawable.ic_email,
                title = stringResource(R.string.umbrella_email_address_text),
                data = PersonalDataMaskUtil.hideEmail(emailAddress),
                18
            )
        }
    }
}

/**
 * Fixed sample values keep both rows visible; the null analytics manager means tapping the link
 * only runs the empty lambda.
 */
@Preview
@Composable
private fun InformationViewPreview() {
    InformationView(
        phoneNumber = "012 456",
        emailAddress = "email@address.com",
        analyticsManager = null,
        goToTerms = {}
    )
}

/**
 * Two logos side by side with a 1 dp vertical divider between them. IntrinsicSize.Min sizes the
 * row height to its tallest child, the 110 dp image.
 */
@Composable
private fun TopImageView() {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.zalrelio),
            contentDescription = null,
            modifier = Modifier.size(110.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(16.dp))

        Divider(
            modifier = Modifier
                .height(78.dp)
                .width(1.dp),
            color = colorResource(id = R.color.kis_secondary_dark_grey)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Image(
            painter = painterResource(id = R.drawable.schwarz_digits),
            contentDescription = null,
            modifier = Modifier
                .size(102.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Runs the full screen with the default viewModel parameter, so it calls hiltViewModel().
 */
@Preview
@Composable
private fun UmbrellaOnboardingSecondScreenPreview() {
    UmbrellaOnboardingSecondStepScreen(
        phoneNumber = "012 345",
        emailAddress = "email@address.com",
        termsUrl = "",
        privacyUrl = "",
        entryPoint = UmbrellaEntryPoint.HOME
    )
}

/**
 * Stateless apart from the remembered intents and the bottom-sheet flag. Every user action is
 * passed on to the view model, to an external activity or to the flag. entryPoint is accepted but
 * this body does not read it.
 */
@Composable
internal fun UmbrellaOnboardingSecondStepScreen(
    viewModel: UmbrellaOnboardingSecondStepViewModel = hiltViewModel(),
    phoneNumber: String,
    emailAddress: String,
    termsUrl: String,
    privacyUrl: String,
    entryPoint: UmbrellaEntryPoint,
    umbrellaAnalyticsManager: UmbrellaAnalyticsManager? = null
) {
    val context = LocalContext.current
    // remember has no key, so each intent is built once, from the URL passed on the first
    // composition, and reused on recomposition.
    val termsIntent = remember { Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(termsUrl) } }
    val privacyIntent = remember { Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(privacyUrl) } }
    // Set true by InformationView's link and false by UmbrellaFaqView's callback. Plain remember
    // keeps it across recompositions only, not across recreation of the composition.
    var showBottomSheet by remember { mutableStateOf(value = false) }
    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(toolbarText = stringResource(id = R.string.umbrella_second_onboarding_title)),
                    modifier = Modifier
                        .padding(top = 2.dp),
                    onBackClick = {
                        viewModel.onBackClick()
                    }
                )
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Both columns live in the same Box: this one is anchored at the top, and the button
            // column at BottomCenter draws over it wherever they meet.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopImageView()
                InformationView(phoneNumber, emailAddress, umbrellaAnalyticsManager) {
                    showBottomSheet = true
                }
            }
            Column(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                UmbrellaButtonView(
                    title = stringResource(id = R.string.umbrella_second_onboarding_check_button_text),
                    onClick = {
                        viewModel.onStartDataCheck()
                    }
                )
                // With no activity able to handle the intent, ActivityNotFoundException is caught
                // and ignored, so the tap does nothing.
                DisclaimerView(
                    onTermsClick = {
                        try { context.startActivity(termsIntent) } catch (e: ActivityNotFoundException) { }
                    },
                    onPrivacyClick = {
                        try { context.startActivity(privacyIntent) } catch (e: ActivityNotFoundException) { }
                    }
                )
            }
        }

        // Placed after the Box inside the Scaffold content, so the FAQ view composes above the
        // screen content while the flag is true.
        if (showBottomSheet) {
            UmbrellaFaqView {
                showBottomSheet = false
            }
        }
    }
}

/**
 * Second step of the data-breach check's onboarding: the signed-in user's phone number and e-mail
 * address, masked, that the check will look for, with the terms; the check starts in the loading
 * screen. Written from its caller (the first step) in the shape of its sibling screens.
 */
@AndroidEntryPoint
class UmbrellaOnboardingSecondStepFragment :
    Hilt_UmbrellaOnboardingSecondStepFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var umbrellaAnalyticsManager: UmbrellaAnalyticsManager

    /**
     * Fragment-scoped, and the same instance is passed into the screen so that the composable does
     * not fall back to hiltViewModel().
     */
    private val viewModel: UmbrellaOnboardingSecondStepViewModel by viewModels()

    /**
     * Read from arguments on each access instead of being cached. newInstance is where ENTRY_POINT
     * is stored, and the cast expects that value to be present.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Until resultFlow emits, result is Initial, so the account below is null and both
                // contact strings become empty.
                val result by viewModel.resultFlow.collectAsState(
                    initial = UmbrellaOnboardingSecondStepViewModel.ResultState.Initial
                )
                // Only an AccountData result supplies contact details; any other ResultState
                // leaves both fields empty.
                val account = (result as? UmbrellaOnboardingSecondStepViewModel.ResultState.AccountData)?.accountInfo
                UmbrellaOnboardingSecondStepScreen(
                    viewModel = viewModel,
                    phoneNumber = account?.phoneNumber.orEmpty(),
                    emailAddress = account?.emailAddress.orEmpty(),
                    termsUrl = arguments?.getString(TERMS_URL).orEmpty(),
                    privacyUrl = arguments?.getString(DATA_USE_URL).orEmpty(),
                    entryPoint = entryPoint,
                    umbrellaAnalyticsManager = umbrellaAnalyticsManager,
                )
            }
        }

    /**
     * Data loading starts after the view exists. Collection runs in the view lifecycle's scope, so
     * it is cancelled with the view and restarted when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateAccountData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted command is handled exactly once here. Back pops through ViewManager,
            // and StartDataCheck stacks the loading fragment with the same entry point this
            // fragment received.
            viewModel.navigationCommand.collect { target ->
                when (target) {
                    UmbrellaOnboardingSecondStepViewModel.NavigationTarget.Back -> viewManager.back()
                    UmbrellaOnboardingSecondStepViewModel.NavigationTarget.StartDataCheck ->
                        viewManager.showOnTop(UmbrellaLoadingFragment.newInstance(entryPoint))
                }
            }
        }
    }

    /**
     * A new toolbar is built on every access and hidden with GONE, because the Compose
     * ComposableToolbar inside the screen is the one that is shown.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply { visibility = View.GONE }

    override fun getFragment(): Fragment = this

    /**
     * The simple class name serves as the tag, so every instance of this fragment shares it.
     */
    override fun getFragmentTag(): String = UmbrellaOnboardingSecondStepFragment::class.java.simpleName

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"
        private const val TERMS_URL = "TERMS_URL"
        private const val DATA_USE_URL = "DATA_USE_URL"

        /**
         * Stores all three values in the arguments bundle, where entryPoint and the onCreateView
         * lookups later read them back under the same keys.
         */
        fun newInstance(entryPoint: UmbrellaEntryPoint, termsUrl: String?, dataUseUrl: String?) =
            UmbrellaOnboardingSecondStepFragment().apply {
                arguments = bundleOf(ENTRY_POINT to entryPoint, TERMS_URL to termsUrl, DATA_USE_URL to dataUseUrl)
            }
    }
}
