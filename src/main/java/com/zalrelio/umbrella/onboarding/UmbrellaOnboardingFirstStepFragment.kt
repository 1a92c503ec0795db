/*
 * Builds the first Umbrella onboarding screen in Compose and hosts it in a Hilt fragment.
 * onCreateView wraps OnboardingScreen in a ComposeView and gives it two callbacks. The close
 * button hands off to the UmbrellaEntryPoint stored in the arguments, and so does the system back
 * press. The check button pushes the second-step fragment through the injected ViewManager,
 * forwarding the same entry point and both optional URLs. The smaller composables are stateless,
 * only read resources and are arranged by OnboardingScreen. The fragment must be created through
 * newInstance, because every callback reads the arguments it writes.
 */
package com.zalrelio.umbrella.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.views.FooterView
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
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.navigation.ViewManager

// Button
@Preview()
@Composable
private fun CheckButtonPreview() {
    // Renders the same button and string the screen uses, with a click that does nothing, so the
    // button can be checked in isolation.
    UmbrellaButtonView(
        title = stringResource(R.string.umbrella_first_onboarding_check_button),
        onClick = {},
    )
}

/**
 * Zero elevation and a transparent background leave only the "X" glyph visible over the white
 * screen; the caller's onClick is passed through unchanged.
 */
@Composable
fun CloseButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        elevation =
            ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
            ),
        content = {
            Text(
                text = "X",
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                )
            )
        }
    )
}

@Preview()
@Composable
private fun CloseButtonPreview() {
    CloseButton {}
}

/**
 * Takes resource ids rather than strings, so text is resolved inside composition. The icon sits on
 * the left and the title and message are stacked to its right with a 16dp gap between them.
 */
@Composable
fun InfoContainer(iconRes: Int, titleRes: Int, messageRes: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        InfoIcon(iconRes)
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(titleRes),
                modifier =
                    Modifier
                        .padding(bottom = 4.dp),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Start
                ),
            )
            Text(
                stringResource(messageRes),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Start
                ),
            )
        }
    }
}

/**
 * Shows one info row in isolation with the background drawn, pairing the email icon with the first
 * title and message.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
@Composable
private fun InfoContainerPreview() {
    InfoContainer(
        R.drawable.email,
        R.string.umbrella_first_onboarding_first_info_title,
        R.string.umbrella_first_onboarding_first_info_message
    )
}

/**
 * Draws a 40dp circle in kis_secondary_200 with the drawable centred at 20dp. ContentScale.Fit
 * scales the drawable inside that box without cropping. The content description is the same "Info"
 * for every icon.
 */
@Composable
fun InfoIcon(resId: Int) {
    Surface(
        modifier =
            Modifier
                .size(40.dp),
        shape = CircleShape,
        color = colorResource(R.color.kis_secondary_200)
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(resId),
                contentDescription = "Info",
                modifier =
                    Modifier
                        .size(20.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Preview()
@Composable
private fun InfoIconPreview() {
    InfoIcon(R.drawable.email)
}

/**
 * Lays out the whole screen; the outer column scrolls vertically, so content taller than the
 * display stays reachable. The fixed order is: 32dp top space, the close button, a padded and
 * centred block, then the footer. The block holds the image, title, three info rows and the check
 * button.
 */
@Composable
fun OnboardingScreen(
    onCloseClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(32.dp))
            // Placed outside the padded inner column, so the close button aligns with the screen's
            // start edge instead of sitting 16dp in.
            CloseButton(onCloseClick)
            // CenterHorizontally centres every child, and the info rows have no width modifier, so
            // each row is centred at its own measured width.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Image
                TopImage()

                Spacer(Modifier.height(40.dp))

                // Title
                Title()

                Spacer(Modifier.height(44.dp))

                // Info Container
                InfoContainer(
                    R.drawable.bell,
                    R.string.umbrella_first_onboarding_first_info_title,
                    R.string.umbrella_first_onboarding_first_info_message,
                )

                Spacer(Modifier.height(24.dp))

                // Info Container
                InfoContainer(
                    R.drawable.email,
                    R.string.umbrella_first_onboarding_second_info_title,
                    R.string.umbrella_first_onboarding_second_info_message,
                )

                Spacer(Modifier.height(24.dp))

                // Info Container
                InfoContainer(
                    R.drawable.locked,
                    R.string.umbrella_first_onboarding_third_info_title,
                    R.string.umbrella_first_onboarding_third_info_message,
                )

                Spacer(Modifier.height(24.dp))

                // Button
                UmbrellaButtonView(
                    title = stringResource(R.string.umbrella_first_onboarding_check_button),
                    onClick = onNextClick
                )
            }
            // An empty Spacer takes its padding as its size, so this adds 8dp of height between
            // the button and the footer.
            Spacer(Modifier.padding(top = 8.dp))
            // The footer sits inside the scrolling column, so it scrolls with the content instead
            // of staying pinned to the bottom.
            FooterView()
        }
    }
}

@Preview
@Composable
private fun OnboardingScreenPreview() {
    OnboardingScreen(
        onCloseClick = {},
        onNextClick = {},
    )
}

/**
 * Centres the single title string; it is used only inside the horizontally centred column of
 * OnboardingScreen.
 */
@Preview
@Composable
fun Title() {
    Text(
        text = stringResource(R.string.umbrella_first_onboarding_title),
        textAlign = TextAlign.Center,
        style =
            TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
            ),
    )
}

/**
 * A fixed 200dp square with ContentScale.Crop fills the whole square, cutting off whatever part of
 * the drawable falls outside that aspect ratio.
 */
@Preview
@Composable
fun TopImage() {
    Image(
        painter = painterResource(R.drawable.umbrella_onboarding_first_step_top),
        contentDescription = "tips and education",
        modifier = Modifier.size(200.dp),
        contentScale = ContentScale.Crop,
    )
}

/**
 * First step of the data-breach check's onboarding: what the check does; next opens the second
 * step, close goes back where the check was opened from. Written from its callers (the profile and
 * the home screen's teaser open it through [newInstance]) in the shape of its sibling screens.
 */
@AndroidEntryPoint
class UmbrellaOnboardingFirstStepFragment :
    Hilt_UmbrellaOnboardingFirstStepFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    /**
     * Hilt sets both fields when the fragment attaches, before onCreateView runs. The entry point
     * uses them to leave this screen, and viewManager also pushes the next step.
     */
    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Reads the arguments again on every access, with no caching. If the arguments or the key are
     * missing, the cast of null to the non-null type throws, so callers must go through
     * newInstance.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // Compose content follows the view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OnboardingScreen(
                    onCloseClick = { entryPoint.onBackPress(bottomNavigation, viewManager) },
                    onNextClick = {
                        viewManager.showOnTop(
                            UmbrellaOnboardingSecondStepFragment.newInstance(
                                entryPoint,
                                arguments?.getString(TERMS_URL),
                                arguments?.getString(DATA_USE_URL),
                            )
                        )
                    },
                )
            }
        }

    /**
     * Uses the same entry-point handler as the close button, so the X and the system back press
     * behave alike. Returning true reports the press as consumed.
     */
    override fun onBackPressHandled(): Boolean {
        entryPoint.onBackPress(bottomNavigation, viewManager)
        return true
    }

    /**
     * Builds a new toolbar on every read and sets it to GONE, so this screen shows no toolbar.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply { visibility = View.GONE }

    override fun getFragment(): Fragment = this

    /**
     * The simple class name is the tag, so every instance of this fragment shares the same tag.
     */
    override fun getFragmentTag(): String = UmbrellaOnboardingFirstStepFragment::class.java.simpleName

    companion object {
        /**
         * These argument keys are written only by newInstance and read only by this fragment's
         * getters and callbacks.
         */
        private const val ENTRY_POINT = "ENTRY_POINT"
        private const val TERMS_URL = "TERMS_URL"
        private const val DATA_USE_URL = "DATA_USE_URL"

        /**
         * Packs the entry point and both URLs into the argument bundle; the entry point is read
         * back with getSerializable. A null URL is stored as null and reaches the second step as
         * null.
         */
        fun newInstance(entryPoint: UmbrellaEntryPoint, termsUrl: String?, dataUseUrl: String?) =
            UmbrellaOnboardingFirstStepFragment().apply {
                arguments = bundleOf(ENTRY_POINT to entryPoint, TERMS_URL to termsUrl, DATA_USE_URL to dataUseUrl)
            }
    }
}
