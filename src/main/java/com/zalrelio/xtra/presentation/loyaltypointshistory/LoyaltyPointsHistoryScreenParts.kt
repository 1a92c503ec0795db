/*
 * Composables and helper classes for the loyalty points history screen.
 * LoyaltyPointsHistoryContent remembers one LoyaltyPointsHistoryScreenContent per screen and
 * renders it with the scaffold's padding. The header, tab bar, list items and footers read the
 * screen's view model and the paging load state and report taps back to the view model. The two
 * effect classes watch the paging state to raise the pagination-error dialog and to log the first
 * overview visit. The dialog and "done once" flags are MutableState objects passed by reference,
 * so a flag set by one piece is seen by every piece that reads it.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.CollectPoints
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistory
import com.zalrelio.xtra.presentation.util.LoyaltyPointsHistoryAnalyticsManager

/*
 * The pieces of the loyalty points history screen that its screen and content call and no file held: the content with
 * its dialog flags, the list's header, tab bar, state items, entries and footers, and the paging effects. The state
 * items show the screen's compiled lambdas (ComposableSingletons$LoyaltyPointsHistoryScreenKt).
 */

@Composable
internal fun LoyaltyPointsHistoryContent(
    screen: LoyaltyPointsHistoryScreen,
    isSkeletonVisibleState: MutableState<Boolean>,
    isPointsErrorVisibleState: MutableState<Boolean>,
    isMonthPickerVisibleState: MutableState<Boolean>,
    isMoneySavedCoachMarkEnabled: MutableState<Boolean>,
    isPointsCoachMarkEnabled: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    // Keyed on screen, so the flags survive recomposition but start again at false for a new
    // screen instance; the pagination-error flag is the caller's state and is not reset with them.
    val content = remember(screen) {
        LoyaltyPointsHistoryScreenContent(
            screen = screen,
            shouldShowSavingsInfoPopup = mutableStateOf(false),
            shouldShowMoreInfoDialog = mutableStateOf(false),
            shouldShowFailedPaginationLoadingDialog = isPointsErrorVisibleState,
            isInitialTabOverviewLogged = mutableStateOf(false),
            coachmarkHandled = mutableStateOf(false),
        )
    }
    // Invoked on every recomposition with the current padding, while the object itself stays the
    // remembered one.
    content(paddingValues)
}

/** The points and savings header; the coach mark on the savings is offered once. */
@Composable
internal fun HeaderContent(
    screen: LoyaltyPointsHistoryScreen,
    historyItems: LazyPagingItems<*>,
    loyaltyHistoryInfo: State<*>,
    shouldShowSavingsInfoPopup: MutableState<Boolean>,
    coachmarkHandled: MutableState<Boolean>,
) {
    // The state must hold a LoyaltyPointsHistory; any other value throws ClassCastException here.
    val info = loyaltyHistoryInfo.value as LoyaltyPointsHistory
    // The badge flag is true only while the source refresh is Loading, so it turns off once the
    // first load ends, whether it succeeds or fails.
    LoyaltyPointsHistoryHeader(
        currentPoints = screen.viewModel.getLoyaltyPoints(),
        savedMoney = info.loyaltySavings,
        onXtraInfoClick = { shouldShowSavingsInfoPopup.value = true },
        showPointsHistoryInfoBadge = historyItems.loadState.source.refresh is LoadState.Loading,
        onGloballyPositioned = { coordinates: LayoutCoordinates, savedMoney: String ->
            if (!coachmarkHandled.value) {
                // The flag is set before the handler runs because the positioning callback fires
                // on every layout pass; this way the coach mark is handled once for each
                // remembered content.
                coachmarkHandled.value = true
                screen.handleCoachmarkForSavedMoney(coordinates, savedMoney)
            }
        },
    )
}

/** The header in its loading form (shimmer, no click). */
@Composable
fun HeaderWidgetLoading() {
    // The callbacks do nothing, so the loading header ignores taps and never starts the savings
    // coach mark.
    HeaderWidgetHorizontal(
        loyaltyPoints = 0,
        savedMoney = "",
        onXtraInfoClick = {},
        isLoading = true,
        onGloballyPositioned = { _, _ -> },
    )
}

@Composable
internal fun StickyHeaderContent(tabs: List<LoyaltyPointsHistoryTabItem>, screen: LoyaltyPointsHistoryScreen) {
    // A tapped tab item goes straight to the view model, which owns which tab is selected.
    LoyaltyPointsHistoryTabBarComposable(tabsInfo = tabs, onClick = { screen.viewModel.updateSelectedTab(it) })
}

/**
 * These four items each render a fixed lambda from
 * ComposableSingletons$LoyaltyPointsHistoryScreenKt with this item scope, so their look is defined
 * there rather than here.
 */
@Composable
internal fun LazyItemScope.HistoryLoadingItem() =
    `ComposableSingletons$LoyaltyPointsHistoryScreenKt`.`lambda-1`(this, currentComposer, 0)

@Composable
internal fun LazyItemScope.HistoryLoadedItem() =
    `ComposableSingletons$LoyaltyPointsHistoryScreenKt`.`lambda-2`(this, currentComposer, 0)

@Composable
internal fun LazyItemScope.HistoryErrorItem() =
    `ComposableSingletons$LoyaltyPointsHistoryScreenKt`.`lambda-3`(this, currentComposer, 0)

@Composable
internal fun LazyItemScope.HistoryEmptyItem() =
    `ComposableSingletons$LoyaltyPointsHistoryScreenKt`.`lambda-4`(this, currentComposer, 0)

@Composable
internal fun HistoryItemContent(historyItems: LazyPagingItems<*>, index: Int) {
    (historyItems[index] as? LoyaltyPointHistoryUIState)?.let {
        // Indexing LazyPagingItems also signals Paging that the item was accessed, which can
        // trigger loading further pages; a null placeholder or an item of another type renders
        // nothing.
        LoyaltyPointsHistoryEntryView(loyaltyPointsHistoryUIState = it)
    }
}

@Composable
internal fun ListFooter(paddingValues: PaddingValues) {
    // The bottom padding lets the last entry scroll clear of the space the scaffold reserves at
    // the bottom.
    Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
}

@Composable
internal fun ListFooterOther(paddingValues: PaddingValues) {
    // Sized by the same bottom-padding rule as ListFooter.
    Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
}

/** One row of the collect-points tab; its "more info" row opens the more-info dialog. */
@Composable
internal fun ItemContent(
    collectionMethod: Any?,
    screen: LoyaltyPointsHistoryScreen,
    shouldShowMoreInfoDialog: MutableState<Boolean>,
) {
    // Both title kinds render the same way; null or any other type renders nothing.
    when (collectionMethod) {
        is CollectPoints.StaticCollectionTitle -> PointsCollectionTitle(collectionMethod.text)
        is CollectPoints.CampaignCollectionTitle -> PointsCollectionTitle(collectionMethod.text)
        is CollectPoints.CollectionMethods -> PointsCollectionItem(content = collectionMethod)
        is CollectPoints.MoreInfo -> PointCollectionMoreInfo(info = collectionMethod, onMoreInfoClick = {
            screen.viewModel.trackLoyaltyPointsHistoryPageVisit(LoyaltyPointsHistoryAnalyticsManager.DIALOG_MORE_INFO_PATH)
            shouldShowMoreInfoDialog.value = true
        })
    }
}

/** The savings explanation (the dialog's compiled content lambda) with a close button. */
@Composable
internal fun LoyaltySavingsInfoPopUpDialog(onDismiss: () -> Unit) {
    // onDismiss goes both to the close button and to the dialog's own dismiss callback, so either
    // route reaches the same handler.
    GenericScrollableDialog(
        Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        RoundedCornerShape(10.dp),
        16,
        { `ComposableSingletons$LoyaltySavingsInfoPopUpDialogKt`.`lambda-1`(currentComposer, 0) },
        {
            ZalrelioPrimaryButton(
                text = stringResource(R.string.close),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                onClick = onDismiss,
            )
        },
        onDismiss,
    )
}

/** Shows the retry dialog when the list is scrolled to its end while the next page failed to load. */
internal class PaginationEffect(
    private val listState: LazyListState,
    private val historyItems: LazyPagingItems<*>,
    private val shouldShowFailedPaginationLoadingDialog: MutableState<Boolean>,
) {
    /**
     * Collecting a snapshotFlow never finishes by itself, so this suspends for as long as the
     * calling coroutine lives and must run in one that is cancelled with the screen.
     */
    suspend operator fun invoke() {
        // The block runs again whenever the list layout or load state it reads changes, and only
        // distinct results are emitted, so true arrives once each time the condition starts to
        // hold.
        snapshotFlow {
            // For an empty list, -1 >= 0 - 1 holds, so an append error with no rows counts as
            // being at the end; with 20 rows, the end is reached when index 19 is visible.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            lastVisible >= listState.layoutInfo.totalItemsCount - 1 && historyItems.loadState.source.append is LoadState.Error
        }.collect { failedAtEnd ->
            if (failedAtEnd) shouldShowFailedPaginationLoadingDialog.value = true
        }
    }
}

/** Tracks the overview tab's page visit once, when the first load of the history has finished. */
internal class RefreshEffect(
    private val historyItems: LazyPagingItems<*>,
    private val screen: LoyaltyPointsHistoryScreen,
    private val isInitialTabOverviewLogged: MutableState<Boolean>,
) {
    /**
     * Checks once per call, so the caller must call it again as the load state changes.
     */
    operator fun invoke() {
        // Only a finished refresh counts; a refresh that ends in an Error logs nothing.
        if (!isInitialTabOverviewLogged.value && historyItems.loadState.source.refresh is LoadState.NotLoading) {
            // Set before tracking, so any later call skips the log while this remembered flag
            // stays true.
            isInitialTabOverviewLogged.value = true
            screen.viewModel.trackLoyaltyPointsHistoryPageVisit(LoyaltyPointsHistoryAnalyticsManager.TAB_OVERVIEW_PATH)
        }
    }
}
