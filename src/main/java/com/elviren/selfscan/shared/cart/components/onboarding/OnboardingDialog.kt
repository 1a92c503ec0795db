/*
 * Shows a fullscreen blurred overlay holding a card that pages through the tutorial pages, with a
 * dot indicator and a close button below the pages. OnboardingDialog builds the page list and the
 * pager state, then hands both to OnboardingDialogContent. There the pager and the indicator share
 * that one state: swiping changes currentPage and so moves the highlighted dot, and tapping a dot
 * animates the pager to that page. The dialog never hides itself; onHide goes to FullscreenBlur
 * and to the close button, and the caller decides what hiding means.
 */
package com.elviren.selfscan.shared.cart.components.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.clearClickable
import com.elviren.selfscan.shared.ui.common.components.FullscreenBlur
import kotlinx.coroutines.launch

/**
 * A getter, so each read builds a fresh lambda. It draws the localized cancel label on a single
 * line, with an ellipsis when the label is too long.
 */
private val cancelButtonContent: @Composable RowScope.() -> Unit 
get() = {
    Text(
        text = localizedString(TranslatableString.CART_ONBOARDING_DIALOG_CANCEL_BUTTON),
        style = LocalSelfscanTextStyles.current.buttonText,
        overflow = TextOverflow.Ellipsis,
        color = LocalSelfscanColors.current.zalrelioSecondaryButton,
        maxLines = 1,
    )
}

@Composable
fun OnboardingDialog(modifier: Modifier = Modifier, onHide: () -> Unit = {}) {
    // The pager's page count lambda reads the size of this list, so the pager and the page data
    // stay the same length.
    val tutorialPages = TutorialPageData.getTutorialPages()
    val pagerState = rememberPagerState(pageCount = { tutorialPages.size })
    FullscreenBlur(onHide, modifier) {
        Box(
            modifier =
                Modifier.padding(24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(LocalSelfscanColors.current.containerColor)
                    // Swallows clicks so they don't reach the blurred background
                    .clearClickable({}),
            contentAlignment = Alignment.TopCenter,
        ) {
            OnboardingDialogContent(
                pagesData = tutorialPages,
                pagerState = pagerState,
                onHideDialog = onHide,
                modifier = Modifier.padding(start = 28.dp, end = 28.dp),
            )
        }
    }
}

/**
 * Public for tests, which can pass their own pages and pager state. The pager's page count must
 * not exceed pagesData.size, because pages are read by index and a larger count would index past
 * the list. The dots are counted from pagesData.size, so unequal counts would leave dots and pages
 * out of step.
 */
@VisibleForTesting
@Composable
fun OnboardingDialogContent(
    pagesData: List<TutorialPageData>,
    pagerState: PagerState,
    onHideDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Scroll animations started from dot taps run in this composition-bound scope and stop
        // when the content leaves the composition.
        val scope = rememberCoroutineScope()
        Spacer(Modifier.height(24.dp))
        // A weight with fill = false lets the pager shrink when space is short, which keeps the
        // dots and button on screen without stretching the pager when there is room. Setting
        // beyondViewportPageCount to the page count composes every page, not only the visible one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f, fill = false),
            beyondViewportPageCount = pagerState.pageCount,
            pageSpacing = 20.dp,
            verticalAlignment = Alignment.Top,
        ) { pageIndex -> OnboardingPageContainer(pagesData[pageIndex]) }
        Spacer(Modifier.height(12.dp))
        // Tapping dot 3 while on page 0 animates the pager through to page 3. currentPage updates
        // during the scroll, so the highlight moves before the animation ends.
        HorizontalPagerPageIndicator(
            pagesData.size,
            pagerState.currentPage,
            { clickedAtIndex ->
                scope.launch { pagerState.animateScrollToPage(clickedAtIndex) }
            },
        )
        Spacer(Modifier.height(12.dp))
        // This button only forwards the tap to onHideDialog; nothing here dismisses the dialog
        // directly.
        Button(
            onClick = onHideDialog,
            modifier = Modifier
                .testTag("closeButton")
                .fillMaxWidth()
                .wrapContentHeight(),
            colors =
                ButtonDefaults.buttonColors().copy(
                    containerColor = LocalSelfscanColors.current.zalrelioPrimary
                ),
        ) {
            cancelButtonContent()
        }

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Preview of the dialog with the default pages and a no-op onHide.
 */
@Preview
@Composable
private fun OnboardingDialogPreview() {
    OnboardingDialog()
}
