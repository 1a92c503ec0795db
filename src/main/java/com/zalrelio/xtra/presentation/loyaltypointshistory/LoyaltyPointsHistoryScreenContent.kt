/*
 * Renders the loyalty points history screen as one lazy list: a header, a sticky tab row, then
 * either paged history entries or collection methods, depending on which tab is selected. invoke
 * collects the view model's flows into Compose state, starts effects for tracking, pagination and
 * refresh, and shows up to three dialogs, each driven by a MutableState flag handed in through the
 * constructor. The list body comes from buildContent, which also reads the paging load states to
 * toggle the screen's loading animation and to raise the pagination error flag. The flags are
 * therefore written both by dialog callbacks and during list building.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalrelio.xtra.R

/**
 * The MutableState flags are passed in rather than created here, so this class only reads and
 * clears them; buildContent raises the pagination error flag, and the other flags are handed on to
 * child composables.
 */
internal class LoyaltyPointsHistoryScreenContent(
    private val screen: LoyaltyPointsHistoryScreen,
    private val shouldShowSavingsInfoPopup: MutableState<Boolean>,
    private val shouldShowMoreInfoDialog: MutableState<Boolean>,
    private val shouldShowFailedPaginationLoadingDialog: MutableState<Boolean>,
    private val isInitialTabOverviewLogged: MutableState<Boolean>,
    private val coachmarkHandled: MutableState<Boolean>,
) {

    /**
     * Only the top value of padding is applied to the list here, while the whole value is passed
     * on to buildContent, where the footers receive it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading .value during composition makes changes to tabs and collectionMethods recompose
        // this function, whereas loyaltyHistoryInfo stays a State so the read happens in the
        // composables that receive it.
        val tabs = screen.viewModel.tabs.collectAsState().value
        val loyaltyHistoryInfo = screen.viewModel.loyaltyHistoryInfoState.collectAsState()
        val historyItems = screen.viewModel.loyaltyHistoryItemsFlow.collectAsLazyPagingItems()
        val collectionMethods = screen.viewModel.collectionMethods.collectAsState().value
        val listState = rememberLazyListState()

        // The page visit is tracked once each time a tab other than the first becomes selected.
        val selectedTabPosition = tabs.indexOfFirst { it.selected }
        // indexOfFirst yields -1 when no tab is selected, and since -1 is not 0 that case also
        // records the visit; recomposing with the same index does not restart the effect.
        LaunchedEffect(key1 = selectedTabPosition) {
            if (selectedTabPosition != 0) {
                screen.viewModel.trackLoyaltyPointsHistoryPageVisit("earn points")
            }
        }

        // listState is remembered, so this key stays the same and the effect starts once while the
        // composable stays in the composition, capturing the historyItems of that first
        // composition.
        LaunchedEffect(
            key1 = listState,
            block = { PaginationEffect(listState, historyItems, shouldShowFailedPaginationLoadingDialog)() },
        )

        // Keyed on the source load states, so the refresh effect is cancelled and started again
        // with every new combination of refresh, prepend and append states.
        LaunchedEffect(
            key1 = historyItems.loadState.source,
            block = { RefreshEffect(historyItems, screen, isInitialTabOverviewLogged)() },
        )

        // The popup stays composed while the flag is true; the dismiss lambda is remembered
        // without keys because the flag object it clears never changes for this instance.
        if (shouldShowSavingsInfoPopup.value) {
            LoyaltySavingsInfoPopUpDialog(
                onDismiss = remember {
                    {
                        shouldShowSavingsInfoPopup.value = false
                    }
                },
            )
        }

        if (shouldShowMoreInfoDialog.value) {
            MoreInfoDialog(
                onDismiss = remember {
                    {
                        shouldShowMoreInfoDialog.value = false
                    }
                },
            )
        }

        if (shouldShowFailedPaginationLoadingDialog.value) {
            LoyaltyPointsHistoryErrorDialog(
                onRetry = remember(historyItems) {
                    {
                        historyItems.retry()
                        shouldShowFailedPaginationLoadingDialog.value = false
                    }
                },
                onDismiss = remember {
                    {
                        shouldShowFailedPaginationLoadingDialog.value = false
                    }
                },
            )
        }

        // The content lambda is remembered against the listed inputs, so a new lambda is passed to
        // the list only when one of them changes, for example a new tabs list after a tab switch.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.kis_white))
                .fillMaxHeight()
                .padding(top = padding.calculateTopPadding()),
            state = listState,
            content = remember<LazyListScope.() -> Unit>(
                screen,
                historyItems,
                loyaltyHistoryInfo,
                tabs,
                padding,
                collectionMethods,
            ) {
                {
                    buildContent(
                        tabs,
                        historyItems,
                        screen,
                        collectionMethods,
                        loyaltyHistoryInfo,
                        shouldShowSavingsInfoPopup,
                        coachmarkHandled,
                        shouldShowFailedPaginationLoadingDialog,
                        padding, shouldShowMoreInfoDialog,
                        this,
                    )
                }
            },
        )
    }

    internal companion object {
        /**
         * Besides adding items, this shows and dismisses the loading animation and sets the error
         * flag. These side effects run every time the content lambda is built.
         */
        internal fun buildContent(
            tabs: List<LoyaltyPointsHistoryTabItem>,
            historyItems: LazyPagingItems<*>,
            screen: LoyaltyPointsHistoryScreen,
            collectionMethods: List<*>,
            loyaltyHistoryInfo: State<*>,
            shouldShowSavingsInfoPopup: MutableState<Boolean>,
            coachmarkHandled: MutableState<Boolean>,
            shouldShowFailedPaginationLoadingDialog: MutableState<Boolean>,
            paddingValues: PaddingValues,
            shouldShowMoreInfoDialog: MutableState<Boolean>,
            scope: LazyListScope,
        ) {
            with(scope) {
                item {
                    HeaderContent(
                        screen,
                        historyItems,
                        loyaltyHistoryInfo,
                        shouldShowSavingsInfoPopup,
                        coachmarkHandled,
                    )
                }
                // Placed after the header item, so the tabs scroll up with the header and then
                // stay pinned at the top of the list.
                stickyHeader {
                    StickyHeaderContent(
                        tabs,
                        screen,
                    )
                }
                // A result of -1, when no tab is selected, falls into the else branch and shows
                // the collection methods.
                val itemPosition = tabs.indexOfFirst {
                    it.selected
                }
                // The first tab lists the points history, every other tab the collection methods
                if (itemPosition == 0) {
                    // The refresh state picks at most one status row above the entries; NotLoading
                    // with zero items adds none here, leaving the empty row below to cover that
                    // case.
                    when (historyItems.loadState.source.refresh) {
                        is LoadState.Loading -> {
                            item { HistoryLoadingItem() }
                        }

                        is LoadState.NotLoading -> {
                            if (historyItems.itemCount != 0) {
                                item { HistoryLoadedItem() }
                            }
                        }

                        is LoadState.Error -> {
                            item { HistoryErrorItem() }
                        }
                    }
                    // The append state drives the screen-wide loading animation rather than a list
                    // row; an append error also sets the flag that makes invoke show the retry
                    // dialog.
                    when (historyItems.loadState.source.append) {
                        is LoadState.Loading -> {
                            screen.loadingAnimation.show()
                        }

                        is LoadState.NotLoading -> {
                            screen.loadingAnimation.dismiss()
                        }

                        is LoadState.Error -> {
                            screen.loadingAnimation.dismiss()
                            shouldShowFailedPaginationLoadingDialog.value = true
                        }
                    }
                    // Dismisses the loading animation whenever the source reports an error,
                    // whichever load produced it.
                    if (historyItems.loadState.source.hasError) {
                        screen.loadingAnimation.dismiss()
                    }

                    // Example: refresh NotLoading with 0 items shows the empty row; refresh
                    // Loading or Error with 0 items calls items(0), which adds nothing besides the
                    // status row above.
                    if (historyItems.itemCount == 0 && historyItems.loadState.source.refresh is LoadState.NotLoading) {
                        item { HistoryEmptyItem() }
                    } else {
                        items(historyItems.itemCount) { index ->
                            HistoryItemContent(historyItems, index)
                        }
                    }

                    // The footer receives the padding so it can account for the bottom value that
                    // the list modifier leaves out.
                    item {
                        ListFooter(paddingValues)
                    }
                } else {
                    // Collection methods come as a plain list, not paged, so their rows do not
                    // depend on any load state.
                    items(collectionMethods) { collectionMethod ->
                        ItemContent(
                            collectionMethod,
                            screen,
                            shouldShowMoreInfoDialog,
                        )
                    }
                    item {
                        ListFooterOther(paddingValues)
                    }
                }
            }
        }
    }

}
