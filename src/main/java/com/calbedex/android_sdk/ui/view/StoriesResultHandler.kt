package com.calbedex.android_sdk.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.extensions.preserveOrderFrom
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.repository.Result
import com.calbedex.android_sdk.repository.exceptions.EmptyFlowResultException
import com.calbedex.android_sdk.repository.exceptions.EndOfPaginationException
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.event.PaginationEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.s
import unnamed.CalbedexMeLogger

/**
 * Handles [com.calbedex.android_sdk.repository.Result]s of a widget's stories for a [StoriesView].
 *
 * @param loadMode the page being loaded; 1 is the first page.
 */
internal class StoriesResultHandler(
    private val loadMode: Int,
    private val storiesView: StoriesView,
    private val widgetId: Long
) {

    /**
     * Handles one emission of the stories flow; a loadMode of 1 means the first page, which alone
     * drives LOADING, FAILED and the theme.
     */
    suspend operator fun invoke(result: Result<Any>) {

        when (result) {
            is Result.Loading -> if (loadMode == 1) storiesView.updateStatus(
                RequestStatus.LOADING
            )
            // End of pagination marks the list as complete, an empty local result is ignored
            // and any other error fails the first page
            is Result.Error -> {
                when (result.error) {
                    is EndOfPaginationException -> {
                        // Reported as SUCCESS on any page, because reaching the end is a normal
                        // finish rather than a failure.
                        storiesView.updateStatus(RequestStatus.SUCCESS)
                        // We update the current page to reflect the actual number of pages loaded
                        storiesView.currentPage = loadMode
                        storiesView.endReached = true
                    }
                    is EmptyFlowResultException -> {

                    }
                    else -> if (loadMode == 1) storiesView.updateStatus(
                        RequestStatus.FAILED
                    )
                }
                // Cleared for every error type, including an empty local result, so a failed or
                // finished load never leaves the view marked as loading.
                storiesView.loading = false
            }
            is Result.Success -> {
                storiesView.updateStatus(RequestStatus.SUCCESS)
                // Null data yields no configuration and an empty story list, so the steps below
                // still run.
                val widgetWithConfig = (result.data as WidgetWithStories?)?.widgetWithConfig
                val stories = (result.data as WidgetWithStories?)?.stories ?: emptyList()

                // Only update the end flag while more pages are still expected
                val widgetPaginated = !storiesView.endReached
                // Once endReached is true, a later hasNext cannot reset it.
                if (widgetPaginated) {
                    (result.data as WidgetWithStories?)?.widgetBaseTemplate?.let {
                        storiesView.endReached = !it.hasNext
                    }
                }

                // let's set the configuration before the size logic
                if (widgetWithConfig != null) {
                    storiesView.widgetTheme.remoteConfiguration = widgetWithConfig.configuration
                    storiesView.widgetTheme.widget = widgetWithConfig.widget
                    storiesView.widgetTheme.fonts = widgetWithConfig.fonts
                    storiesView.setupWidgetSize(stories)
                    if (storiesView.widgetLayout == WidgetLayout.DYNAMIC
                        && storiesView.useCachedHeightForInitialViewDisplaying
                    ) {
                        // With a dynamic layout started from a cached height, the fixed height is
                        // released so the view follows its content.
                        storiesView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    if (loadMode == 1) {
                        // The theme is applied only on the first page; later pages reuse it.
                        storiesView.applyTheme(stories.size)
                    }
                    // Pass the widget's alternative CDN URLs on to each story
                    stories.forEach {
                        widgetWithConfig.widget.altCdnUrls?.let { urls ->
                            it.story.altCdnUrls = urls
                        }
                    }
                }

                // Only already seen stories are logged.
                val debugFilterStories = stories.filter { it.seenAt != null }
                CalbedexMeLogger.instance.logDebug("STORIES - widgetId: ${widgetWithConfig?.widget?.id} : STORIES: $debugFilterStories\n\n")

                // We want all the resulting stories to be displayed on the widget. However, this
                // won't be possible if the number of stories obtained is greater than the
                // maximum allowed for a widget (configured on theme). Then:
                val maxItem = storiesView.widgetTheme.widgetMaxItem ?: -1
                // A maxItem of -1 means no limit. With 12 stories and a maxItem of 10, the first
                // 10 are displayed.
                val displayedStories = if (
                    maxItem != -1 &&
                    stories.size > maxItem
                ) {
                    stories.subList(0, maxItem)
                } else {
                    stories
                }

                // On the first page the whole list is replaced; on later pages the current
                // order is kept and the differences are dispatched to the adapter
                if (loadMode == 1) {
                    // Ids and the full list are passed even when only a truncated list is
                    // displayed.
                    storiesView.storiesAdapter.submitList(
                        stories.map { it.story.id }.toLongArray(),
                        displayedStories,
                        stories,
                        NotifyDataSetChangedAction(storiesView)
                    )
                } else {
                    var finalUpdatedList = storiesView.storiesAdapter.storiesList.preserveOrderFrom(
                        displayedStories,
                        StoryIdExtractor.instance
                    )
                    // The diff runs against the old storiesList because arguments are evaluated
                    // before submitList replaces it.
                    storiesView.storiesAdapter.submitList(
                        stories.map { it.story.id }.toLongArray(),
                        finalUpdatedList,
                        stories,
                        DispatchDiffUpdatesAction(
                            DiffUtil.calculateDiff(
                                StoryDiffUtil(
                                    storiesView.storiesAdapter.storiesList,
                                    finalUpdatedList
                                )
                            ),
                            storiesView
                        )
                    )
                }

                // Trigger onLoad callback
                CalbedexMe.instance.eventListener?.onLoad(stories)
                // Both onLoad overloads are called, so a listener implementing both receives two
                // callbacks.
                CalbedexMe.instance.eventListener?.onLoad(
                    widgetId,
                    stories
                )

                // if there's widget configuration and ads should be displayed →
                widgetWithConfig?.adsConfig?.run {
                    // CUSTOM providers are not loaded here. Ad collection runs in the view's
                    // lifecycle scope and stops once the lifecycle falls below CREATED.
                    if (this.enabled && this.provider != AdsConfigProvider.CUSTOM) {
                        // load ads using the specified config
                        storiesView.storyRepository.loadAds(this)
                            .flowWithLifecycle(storiesView.lifecycle, Lifecycle.State.CREATED)
                            .s()
                            .flowOn(Dispatchers.IO)
                            .onEach(AdsResultHandler(storiesView))
                            .launchIn(storiesView.lifecycleScope)
                    }
                }

                // Update the layout for its content
                if (storiesView.flutterHost) {
                    // A height spec of 0 is UNSPECIFIED, so the recycler measures its full content
                    // height at the current width.
                    storiesView.recycler.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            storiesView.recycler.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        0
                    )
                } else if (storiesView.widgetTheme.widgetType == WidgetType.GRID) {
                    storiesView.recycler.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            storiesView.recycler.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        1
                    )
                }

                // Update the layout for its content
                // falling back to the adapter's item height when nothing was measured
                val actualHeight = storiesView.recycler.measuredHeight.takeIf {
                    // A measured height of 0 means nothing was laid out yet.
                    it > 0
                } ?: storiesView.storiesAdapter.itemHeight ?: 0
                storiesView.sizeListener?.onContentHeightChange(actualHeight)

                // Update the Arrows
                storiesView.updateScrollArrows()

                // Send the fetched stories to other listeners
                if (PaginationEventBus.isActive()) {
                    // The scroll state is saved before the widget refresh so the position can be
                    // restored afterwards.
                    storiesView.savedState =
                        storiesView.recycler.layoutManager?.onSaveInstanceState()
                    storiesView.updateWidgetWhenIsVisible()
                    // The listeners receive a copy, so later adapter changes do not reach them.
                    PaginationEventBus.sendResult(ArrayList(storiesView.storiesAdapter.unfilteredStories))
                }

                // The page and loading flags are updated only after the list, ads and layout steps
                // above.
                storiesView.currentPage = loadMode
                storiesView.loading = false
                storiesView.scheduleMaxHeightUpdate()
            }
        }
    }
}
