/*
 * Shows the Privatra tutorial as a dialog fragment whose content is built in Compose, with the
 * steps laid out in a horizontal pager. When it was opened during full registration, creating the
 * view first records that the tutorial has been shown. The steps depend on whether the extra
 * feature is enabled. One pager state feeds both the scrollable area (header and pages) and the
 * fixed area (indicator and close button), so the indicator follows each swipe. The close button
 * and dismiss requests go through safeDismiss, and onDismiss then runs the host's callback.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.privatra.ui.bluecodetutorial

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.ui.compose.view.HorizontalPagerIndicator
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog that pages through the Privatra tutorial steps, with a fixed pager indicator and close
 * button under the scrollable area.
 */
@AndroidEntryPoint
class PrivaTraTutorialDialog(
    private var isOpenedOnFullRegistration: Boolean = false,
    // A var, so the host can set it again on a dialog the system recreated without it.
    var onDismiss: (() -> Unit)? = null

) : Hilt_PrivaTraTutorialDialog() {

    /**
     * Read only when the content is composed, to choose which steps to show, so it must be
     * injected before the view is created.
     */
    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    override fun isCancelableOnTouchOutside() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // When the fragment has no context, run is skipped and nothing is saved. A dialog
        // recreated through the default constructor has this flag false, so it does not save
        // again.
        context?.run {
            if (isOpenedOnFullRegistration) {
                PrivaTraTutorialManagerImpl.saveTutorialIsShownOnFullRegistration(this, true)
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the lifecycle of the view tree it is attached to is
            // destroyed, so the composition does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // Computed inside setContent, so the list is rebuilt on each recomposition of this
                // block, with the current feature state.
                val steps = PrivaTraTutorialSteps.getSteps(LocalContext.current, xtraFeaturesManager.isXtraFeatureEnabled())
                val dialogPages = steps
                // The page count lambda reads the same list the pages are drawn from, so the pager
                // and the indexing in ScrollableView stay in step.
                val pagerState = rememberPagerState(initialPage = 0) { dialogPages.size }
                GenericScrollableDialog(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                        .semantics(mergeDescendants = false) {
                            // Exposes testTag values such as "privatra_tutorial_header" as
                            // resource IDs for UI tests.
                            testTagsAsResourceId = true
                        },
                    shape = RoundedCornerShape(10.dp),
                    elevation = 16,
                    scrollableContent = { ScrollableView(pagerState, dialogPages) },
                    fixedContent = { FixedView(pagerState, dialogPages) },
                    onDismissRequest = { safeDismiss() }
                )
            }
        }
    }

    @Composable
    fun ScrollableView(pagerState: PagerState, dialogPages: List<PrivaTraTutorialStepData>) {
        Column(
            modifier = Modifier
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val headerText = stringResource(id = R.string.mpay_privatra_tutorial_header)

            Text(
                text = headerText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false) {
                        // Reads currentPage inside the semantics block, so the header is hidden
                        // from accessibility services only while the page at index 1 (the second
                        // page) is shown, and exposed again on any other page.
                        if (pagerState.currentPage == 1) {
                            hideFromAccessibility()
                        }
                    }
                    .testTag("privatra_tutorial_header"),

                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            )
            Spacer(modifier = Modifier.size(24.dp))
            // PageSize.Fill with 48 dp padding on each side makes each page the viewport width
            // minus 96 dp. The spacing of 24 * 4 = 96 dp then places the next page at viewport
            // width + 48 dp, so neighbours stay off screen at rest.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 48.dp),
                pageSize = PageSize.Fill,
                pageSpacing = (24 * 4).dp,
            ) {
                // it is the page index, from 0 to dialogPages.size - 1.
                PrivaTraTutorialStepPage(dialogPages[it])
            }
            Spacer(modifier = Modifier.size(24.dp))
        }
    }

    @Composable
    fun FixedView(pagerState: PagerState, dialogPages: List<PrivaTraTutorialStepData>) {
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Takes its dot count from the same list as the pager's page count, and takes the
            // current page from the shared pager state.
            HorizontalPagerIndicator(dialogPages.size, pagerState)
            Spacer(modifier = Modifier.size(24.dp))
            // Elevation is zero in the default, pressed and disabled states, so the button stays
            // flat whatever state it is in.
            ZalrelioPrimaryButton(
                stringResource(R.string.close),
                modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp
                ),
                onClick = { safeDismiss() },
            )
        }
    }

    /**
     * Runs the host's callback before the base handling. When no callback is set, as after
     * recreation until the host sets it again, only the base handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }
}
