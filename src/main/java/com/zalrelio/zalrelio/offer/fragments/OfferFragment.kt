/*
 * Runs the offers tab: a two-column list of offer cycles, their categories and leaflets, with
 * category and period filter chips, a search view and a Compose toolbar that shows a shopping list
 * badge. From onResume to onPause, dataNotification listens on the offer cache; each change
 * fetches the cycles off the main thread and publishes them through two LiveData streams, and the
 * cycle observer builds the chips, fills the adapter and hides the loading indicators. Syncs go
 * through SyncManager with an OfferSyncService, and its listener callbacks end the refresh
 * spinner. Scrolling updates the selected chip, the current cycle index and the tab bar, while
 * chip taps and the category argument scroll the list; categoryFilterManualMode stops those two
 * paths from fighting. A search query swaps the list for search results and is kept in shared
 * preferences from onPause until onResume.
 */
package com.zalrelio.zalrelio.offer.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.Gson
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cbl.persistence.offer.CblOfferCycleFetcher
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.common.model.offer.isAnyDoublePriceAvailable
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.common.sync.condition.OfferSyncCondition
import com.zalrelio.common.sync.service.OfferSyncService
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentOffersBinding
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.main.GetFilterChipsUseCase
import com.zalrelio.zalrelio.offer.main.OfferItemDecoration
import com.zalrelio.zalrelio.offer.main.OffersSearchUseCaseSync
import com.zalrelio.zalrelio.offer.main.adapters.OfferAdapter
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leaflet.viewModel.LeafletViewModel
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer
import com.zalrelio.zalrelio.view.root.RootFragment
import com.zalrelio.zalrelio.view.root.usecase.OfferRootModule
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.FilterChipsViewCallback
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.OfferActionListenersData
import com.zalrelio.ui.util.transitionWithoutAnimation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.IconBadgeDecorator
import com.zalrelio.uicore.util.SearchQueryChanger
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.safeNavigate
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for the offers tab. It receives sync, cache, chip, search, reselection and adapter
 * navigation callbacks, and keeps the list, chips and toolbar in step with the latest fetched
 * offer cycles.
 */
@TrackState(
    featureType = "Offers",
    pageName = "",
    pageType = "Offers Overview"
)
class OfferFragment : Hilt_OfferFragment(R.layout.fragment_offers), KlFragment,
    SyncManager.SyncListener,
    RootFragment.FragmentReselectedListener,
    SwipeRefreshLayout.OnRefreshListener,
    OfferShowMoreTileClickListener,
    FilterChipsViewCallback,
    OfferRootModule.CategorySelector,
    SearchQueryChanger,
    SL2ItemsUpdateListener,
    OfferAdapter.NavigationCallback {

    /**
     * Payload handed to OfferAdapter.setData: the cycles from the cache (null is allowed) and the
     * leaflets shown with them.
     */
    data class OfferDataWrapper(val offerCycles: List<OfferCycleEntity>?, val leaflets: List<Leaflet>)

    data class LeafletsWrapper(val leaflets: List<Leaflet>)

    companion object {
        /**
         * Key of an arguments entry that onRefresh and onDestroyView remove, so it is not applied
         * again.
         */
        const val CATEGORY_ID = "CATEGORY_ID"
        /**
         * Delay in milliseconds. Manual mode is cleared after it once a chip tap's scroll ends,
         * and triggerChip applies the chip highlight after it.
         */
        private const val DELAY_FILTER_CHIP_UPDATE = 500L
        /**
         * Pixels of scroll in one direction that must build up before hideToolbarOnScroll hides or
         * shows the tab bar.
         */
        private const val HIDE_THRESHOLD = 20
        /**
         * Number of grid columns. Full-width rows use all of them, and offer tiles use one each.
         */
        private const val SPAN_COUNT = 2
        /**
         * Cycle type values compared in getMoMiCycleType. When several are present, the order of
         * its when block decides which one wins.
         */
        private const val CURRENT_TYPE = "CURRENT"
        private const val UPCOMING_TYPE = "UPCOMING"
        private const val CURRENT_SWS_TYPE = "CURRENT_SWS"
        private const val UPCOMING_SWS_TYPE = "UPCOMING_SWS"
        /**
         * Delay in milliseconds before the small scrollBy that follows a jump to a period in
         * scrollToOfferCycle.
         */
        private const val PERIOD_CHIP_SCROLL_DELAY = 300L
        /**
         * Chip title that selectCategoryChip can match by title, but only when the chip's cycle
         * type equals getMoMiCycleType().
         */
        private const val OFFER_CATEGORY_MO_MI = "Mo-Mi"
        /**
         * Used both as the shared preferences file name and as the key of the saved search query
         * in it.
         */
        private const val SEARCH_QUERY_PREFS_KEY = "searchOfferQuery"
        /**
         * Number of rows between the first jump and the target, so a long move ends with a short
         * smooth scroll. It is also the point past which scrollToOffersTop jumps instead of smooth
         * scrolling the whole way.
         */
        private const val SCROLL_TILES_AMOUNT = 10
        /**
         * Extra rows added to the first jump before a category scroll, and also the pixels
         * scrolled after a period change.
         */
        private const val SCROLL_CATEGORY_OFFSET = 4
        /**
         * Prefix of the chip ids that stand for an offer period rather than a category. The chip
         * callback branches on it.
         */
        const val PERIOD_CHIP = "period_chip"

        /** The offers tab's screen with the offers graph's arguments (OfferRootModule opens it so). */
        fun newInstance(tabType: String?, categoryId: String?): OfferFragment =
            OfferFragment().apply { arguments = OfferFragmentArgs(tabType, categoryId).toBundle() }
    }

    // Debounce state for tracking
    private var pastTime = 0L

    private val leafletViewModel: LeafletViewModel by viewModels()

    private val offerViewModel: OfferViewModel by viewModels()

    /**
     * Index into offerAdapter.offerCycleStartingPoints of the cycle the list is showing now.
     * handleOfferCycleSelection writes it while scrolling, and showOfferCategoryPicker reads it to
     * pick the period.
     */
    private val dateTabState = mutableIntStateOf(0)

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var fetcher: CblOfferCycleFetcher

    @Inject
    lateinit var storeDataCache: StoreDataCache

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var offerCache: OfferCycleCache

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var loadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var dispatcherHelper: DispatcherHelper

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var loginNotificationProvider: LoginNotificationProvider

    @Inject
    lateinit var offersSearchUseCaseSync: OffersSearchUseCaseSync

    @Inject
    lateinit var offersAnalyticsManager: OffersAnalyticsManager

    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    @Inject
    lateinit var inAppReviewer: InAppReviewer

    @Inject
    lateinit var getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase

    @Inject
    lateinit var filterChipsUseCase: GetFilterChipsUseCase

    private var binding: FragmentOffersBinding? = null
    /**
     * The cycles from the latest cache change that differed from the shown data. performQuery
     * searches this list, so searching does nothing until a fetch has filled it.
     */
    var listOffers: List<OfferCycleEntity> = emptyList()
    /**
     * Chips made by filterChipsUseCase from the cycles. At most one of them has isCheckedByDefault
     * set, and updateCategoryFilterChips rebinds the whole list after each change.
     */
    private var listCategoryChips: List<FilterChipItem> = emptyList()
    private val _offerCycleLiveData = MutableLiveData<List<OfferCycleEntity>>()
    private val _offerCyclePeriodLiveData = MutableLiveData<List<OfferCycleEntity>>()
    /**
     * dateFrom values of the last published period list. periodCacheChanged compares new results
     * against it.
     */
    private var offerCyclePeriodsCache: Set<String> = mutableSetOf()
    private lateinit var offerItemDecoration: OfferItemDecoration
    private val offerCycleData: LiveData<List<OfferCycleEntity>>
        get() = _offerCycleLiveData
    private val offerCyclePeriodsData: LiveData<List<OfferCycleEntity>>
        get() = _offerCyclePeriodLiveData

    protected lateinit var offerAdapter: OfferAdapter

    private val args: OfferFragmentArgs by navArgs()

    /**
     * Created on first access and cached by lazy. If the fragment has no context at that moment,
     * it stays null and the toolbar icon gets no badge.
     */
    private val badgeDrawable: BadgeDrawable? by lazy {
        context?.let {
            BadgeDrawable.create(it).apply {
                badgeGravity = BadgeDrawable.TOP_END
            }
        }
    }

    /**
     * Whether the tab bar is shown. hideToolbarOnScroll flips it together with the animation.
     */
    private var controlsVisible = true

    private var layoutManager: GridLayoutManager? = null
    /**
     * While true, scroll events do not change the selected chip, so a scroll started by a chip tap
     * or an argument does not move the highlight to the rows it passes on the way.
     */
    private var categoryFilterManualMode = false

    /**
     * Scroll distance built up in the current direction. It resets to 0 whenever the tab bar is
     * hidden or shown.
     */
    private var scrolledDistance = 0

    protected var searchOfferQuery: String? = null
    /**
     * Id of the checked chip. While it is null, the cycle observer builds a new chip list;
     * otherwise it only re-checks this id.
     */
    protected var selectedCategoryId: String? = null
    /**
     * Category of the last scroll tracking event. It starts as an empty string, so the first
     * non-null category reached by scrolling is tracked.
     */
    private var tempCategory: String? = ""

    /*
    Parameters for handling RecyclerView margin top while search view is visible
     */
    protected var recyclerViewTopMargin: Int? = null
    protected var recyclerViewParams: LinearLayout.LayoutParams? = null

    /*
    Dialog, which shows when the user doesn't have internet connection
     */
    private var dialog: NoInternetDialog? = null
    /**
     * Service of the latest syncOffers call. isOfferCycleExpired reads its condition, so expiry
     * reports false until the first sync has been created.
     */
    private var offerSyncService: OfferSyncService? = null
    /**
     * Icon view from the last toolbar update. onSL2ItemsCountUpdate writes badge counts to it.
     */
    private var shoppingListRightIconViewLocal: IconBadgeDecorator? = null
    /**
     * Callback registered by showNoInternetDialog. unregisterNetworkCallback clears it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Must run after setUpUi, because the observer uses offerAdapter, layoutManager and
     * offerItemDecoration, which setUpUi creates.
     */
    private fun addOfferCycleLiveData() {
        // The observer is tied to the view lifecycle. While a search query is active it ignores
        // cycle updates, so the search results on screen are not replaced.
        offerCycleData.observe(viewLifecycleOwner, Observer { cycles: List<OfferCycleEntity> ->
            if (!searchOfferQuery.isNullOrEmpty()) {
                return@Observer
            }
            updateViews()

            // Chips are built only while no chip is selected. After that, new data keeps the
            // current chip list and only refreshes which chip is checked.
            if (selectedCategoryId == null) {
                // The callback runs when a chip is tapped. It receives the chip's custom id, its
                // category, the category index and a position that the period branch uses as a
                // cycle index.
                listCategoryChips =
                    filterChipsUseCase(
                        requireContext(),
                        cycles
                    ) { customCategoryId, category, categoryPos, position ->
                        if (customCategoryId.startsWith(PERIOD_CHIP)) {
                            // A period chip jumps to the start of the cycle at that index. Tapping
                            // the period that is already selected does not scroll.
                            if (customCategoryId != selectedCategoryId) {
                                scrollToOfferCycle(0, position.toInt(), true)
                            }
                            selectedCategoryId = customCategoryId
                        } else {
                            // A category chip is checked first. The list scrolls only when the
                            // category is in the adapter (-1 means it is not) and is not already
                            // the top fully visible row.
                            updateCategoryFilterChips(customCategoryId)
                            val categoryListPosition =
                                offerAdapter.getCategoryIdPos(customCategoryId)
                            val firstVisibleItemPosition =
                                layoutManager!!.findFirstCompletelyVisibleItemPosition()
                            if (categoryListPosition != -1 && categoryListPosition != firstVisibleItemPosition) {
                                // The jump lands SCROLL_CATEGORY_OFFSET rows past the header, and
                                // the posted scroll then snaps to the header. For example, a
                                // header at 30 gives a jump to 34 and then a scroll to 30.
                                categoryFilterManualMode = true
                                layoutManager?.scrollToPosition(categoryListPosition + SCROLL_CATEGORY_OFFSET)
                                scrollToPosition(true, categoryListPosition)
                                // The flag is cleared once the posted jump has been laid out, so
                                // its scroll events do not move the chip.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    categoryFilterManualMode = false
                                }, DELAY_FILTER_CHIP_UPDATE)
                                trackOffersFiltering(categoryPos.toInt(), category, true)
                            }
                        }
                    }

                // Binding is null once the view is destroyed, and then the chips are neither bound
                // nor given a listener.
                binding?.offerCategoryFilter?.let {
                    it.bind(listCategoryChips)
                    it.setFilterChipViewListener(this)
                    selectCategoryChipFromArg()
                }
            } else {
                // The non-null assertion holds because this branch runs only when
                // selectedCategoryId is not null.
                updateCategoryFilterChips(selectedCategoryId!!)
            }
            binding?.let {
                it.filterChipsContainer.visible()
                it.cvCategoryPicker.setOnClickListener { showOfferCategoryPicker() }
            }
            // The adapter gets the new cycles plus the leaflets currently held by
            // leafletViewModel. Later leaflet changes arrive through setupLeafletsUpdate.
            offerAdapter.setData(
                OfferDataWrapper(
                    cycles,
                    leafletViewModel.leaflets.value ?: emptyList()
                )
            )
            offerAdapter.isDoublePrice(cycles.isAnyDoublePriceAvailable())
            dismissLoadingIndicators()
            // The home store change flag is cleared once the offers for the current data have been
            // shown.
            settingsPersister.setHomeStoreChanged(false)
            // The decoration caches data based on the adapter contents, so its cache is cleared
            // after each new data set.
            offerItemDecoration.invalidateCache()
        })
    }

    /**
     * True when the shown list is empty or differs from the result. When nothing has been shown
     * yet (null), null?.isEmpty() == true is false but null != result is true, so the first fetch
     * is always published.
     */
    private fun cacheChanged(result: List<OfferCycleEntity>) =
        offerCycleData.value?.isEmpty() == true || offerCycleData.value != result

    /**
     * Looks up, for each chip, the category row just before the chip's header, and returns the
     * cycle type with the highest priority found: UPCOMING, then UPCOMING_SWS, then CURRENT_SWS,
     * then CURRENT. It returns an empty string when none match. For example, chips from CURRENT
     * and UPCOMING_SWS cycles give UPCOMING_SWS.
     */
    private fun getMoMiCycleType(): String {
        var hasUpcoming = false
        var hasUpcomingSWS = false
        var hasCurrentSWS = false
        var hasCurrent = false
        for (item in listCategoryChips) {
            val categoryListPosition = offerAdapter.getCategoryIdPos(item.customId)
            val category = offerAdapter.getSuperiorCategory(categoryListPosition - 1)
            when (category?.cycleType) {
                UPCOMING_TYPE -> hasUpcoming = true
                UPCOMING_SWS_TYPE -> hasUpcomingSWS = true
                CURRENT_SWS_TYPE -> hasCurrentSWS = true
                CURRENT_TYPE -> hasCurrent = true
            }
        }
        return when {
            hasUpcoming -> UPCOMING_TYPE
            hasUpcomingSWS -> UPCOMING_SWS_TYPE
            hasCurrentSWS -> CURRENT_SWS_TYPE
            hasCurrent -> CURRENT_TYPE
            else -> ""
        }
    }

    /**
     * launchWhenResumed holds the block until the lifecycle is at least resumed, so a sync that
     * finishes in the background stops the spinner only when the screen is shown again.
     */
    private fun dismissLoadingIndicators(): Job = lifecycleScope.launchWhenResumed {
        binding?.swipeLayoutOfferFragment?.isRefreshing = false
        loadingAnimation.dismiss()
    }

    /**
     * When scrolling down (dy > 0), the top fully visible row decides the chip. When scrolling up
     * or on dy == 0, the bottom fully visible row decides it, and for a category row the category
     * before it is used. -1 means no row is fully visible, and then nothing changes.
     */
    private fun handleCategoryChipSelection(dy: Int) {
        if (dy > 0) {
            val topViewPos = layoutManager!!.findFirstCompletelyVisibleItemPosition()
            if (topViewPos == -1) return
            val category = offerAdapter.getItem(topViewPos)
            if (category is OfferCategoryWrapper) {
                val categoryId = category.offerCategoryId
                updateCategoryFilterChips(categoryId)
                selectedCategoryId = categoryId
                prepareTrackFilteringData(categoryId)
            } else if (category is OfferCycleEntity) {
                updatePeriodFilterChip(category)
            }
        } else {
            val bottomViewPosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
            if (bottomViewPosition == -1) return
            val category = offerAdapter.getItem(bottomViewPosition)
            if (category is OfferCategoryWrapper) {
                val superior = offerAdapter.getSuperiorCategory(bottomViewPosition - 1)
                val categoryId = superior?.offerCategoryId
                updateCategoryFilterChips(categoryId)
                selectedCategoryId = categoryId
                prepareTrackFilteringData(categoryId)
            } else if (category is OfferCycleEntity) {
                updatePeriodFilterChip(category)
            }
        }
    }

    /**
     * Runs only when there are at least two cycles, no smooth scroll is running and a row is fully
     * visible. It searches the start positions from the last one down. For example, starts [0, 15,
     * 40] with first row 20 set the index to 1.
     */
    private fun handleOfferCycleSelection(firstVisibleItemPosition: Int) {
        if (!layoutManager!!.isSmoothScrolling &&
            offerAdapter.offerCycleStartingPoints != null &&
            offerAdapter.offerCycleStartingPoints.size > 1 &&
            firstVisibleItemPosition != RecyclerView.NO_POSITION
        ) {
            for (i in offerAdapter.offerCycleStartingPoints.indices.reversed()) {
                if (firstVisibleItemPosition >= offerAdapter.offerCycleStartingPoints[i]) {
                    dateTabState.intValue = i
                    break
                }
            }
        }
    }

    /**
     * Shows the empty view when the offers have expired or none exist, otherwise shows the list.
     * Like dismissLoadingIndicators, it runs only once the fragment is resumed.
     */
    private fun handleViewVisibility(hasNoOffers: Boolean): Job = lifecycleScope.launchWhenResumed {
        if (isOfferCycleExpired() || hasNoOffers) {
            binding?.emptyOffersView?.isVisible = true
            binding?.offerRecyclerView?.gone()
            loadingAnimation.dismiss()
            // Online: expired offers start a forced sync unless offer syncing is migrated, and a
            // missing list gets a refresh button. Offline, only a no-internet title is shown.
            if (requireContext().isNetworkConnected()) {
                if (isOfferCycleExpired()) {
                    if (!isSyncOfferMigrated()) {
                        syncOffers(true)
                    }
                    binding?.emptyOffersView?.setEmptyViewTitle(getString(R.string.offers_expired))
                } else {
                    binding?.emptyOffersView?.setRefreshClickListener { syncOffers(true) }
                }
            } else {
                binding?.emptyOffersView?.setEmptyViewTitle(getString(R.string.no_internet))
            }
            // Called with the expiry flag, so for expired offers the subtitle is hidden and the
            // title is replaced with the no-store or no-offers text. This overrides the expired
            // title set just above.
            setEmptyViewAttributes(isOfferCycleExpired())
        } else {
            binding?.emptyOffersView?.gone()
            binding?.offerRecyclerView?.visible()
        }
    }

    /**
     * Moves the tab bar and the list up by the toolbar height with an accelerating animation. A
     * negative bottom margin of the same size stretches the list into the space that is freed.
     */
    private fun hideOfferTabLayout() {
        val toolbarHeight: Float = binding?.toolbar?.height?.toFloat() ?: 0f

        binding?.offerTabLayoutContainer?.animate()?.translationY(-toolbarHeight)
            ?.setInterpolator(AccelerateInterpolator(2f))
        binding?.offerRecyclerView?.animate()?.translationY(-toolbarHeight)
            ?.setInterpolator(AccelerateInterpolator(2f))

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        // For example, a 56 px toolbar gives both views translationY -56 and the list a bottom
        // margin of -56.
        params.bottomMargin = -toolbarHeight.toInt()
        binding?.offerRecyclerView?.setLayoutParams(params)
        binding?.offerRecyclerView?.requestLayout()
    }

    /**
     * The accumulated distance counts only movement that would change the bar: down while it is
     * shown, up while it is hidden. With a threshold of 20, scrolls of 8, 8 and 8 reach 24 on the
     * third event, and that event hides the bar and resets the distance to 0.
     */
    private fun hideToolbarOnScroll(dy: Int) {
        when {
            scrolledDistance > HIDE_THRESHOLD && controlsVisible -> {
                hideOfferTabLayout()
                controlsVisible = false
                scrolledDistance = 0
            }

            scrolledDistance < -HIDE_THRESHOLD && !controlsVisible -> {
                showOfferTabLayout()
                controlsVisible = true
                scrolledDistance = 0
            }
        }

        // Movement in the other direction is ignored rather than subtracted. The check against the
        // threshold uses the total from before this event.
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
            scrolledDistance += dy
        }
    }

    /**
     * False when no sync has started. Otherwise the sync condition of the latest service decides,
     * using the activity as the context.
     */
    private fun isOfferCycleExpired(): Boolean {
        return offerSyncService?.let {
            (it.condition as OfferSyncCondition).offerCycleExpired(activity as Context)
        } ?: false
    }

    /**
     * True when the saved query in preferences is neither null nor empty. The query in memory does
     * not count.
     */
    private fun isQuerySaved(): Boolean {
        val prefs = activity?.getSharedPreferences(SEARCH_QUERY_PREFS_KEY, Context.MODE_PRIVATE)
        val savedQuery = prefs?.getString(SEARCH_QUERY_PREFS_KEY, null)
        return !savedQuery.isNullOrEmpty()
    }

    private fun isSyncOfferMigrated(): Boolean {
        return settingsPersister.isSyncOffersMigrated == true
    }

    /**
     * Each scroll passes the deltas on to the loyalty card button, updates the cycle index,
     * updates the checked chip unless manual mode is on, and then updates the tab bar.
     */
    private fun onScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Manual mode also ends when the list comes to rest, which can happen before the
                // posted reset in the chip callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    categoryFilterManualMode = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(
                    dx,
                    dy,
                    -1,
                    -1
                )

                val firstVisibleItemPosition = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                handleOfferCycleSelection(firstVisibleItemPosition)

                if (!categoryFilterManualMode) {
                    handleCategoryChipSelection(dy)
                }

                hideToolbarOnScroll(dy)
            }
        }
    }

    /**
     * The layout params and the search margin are created on first use and reused. An empty query
     * brings back the normal list. Any other query shows the matches of listOffers, or the empty
     * search view when nothing matches.
     */
    private fun performQuery(query: String) {
        if (recyclerViewParams == null) {
            recyclerViewParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
        }

        if (recyclerViewTopMargin == null) {
            recyclerViewTopMargin =
                resources.getDimension(R.dimen.offers_search_recycler_view_margin_top).toInt()
        }

        if (query.isEmpty()) {
            showOnlyModernSearchView(false)
            binding?.let {
                it.offerRecyclerView.visible()
                it.emptySearchOffersView.gone()
                recyclerViewParams?.setMargins(0, 0, 0, 0)
                it.offerRecyclerView.setLayoutParams(recyclerViewParams)
            }
            // The chip and adapter state are rebuilt from the cycle LiveData, because search
            // results replaced the adapter data.
            addOfferCycleLiveData()
        } else {
            // Before the results are known, the chips and toolbar are hidden only if a non-empty
            // query is also saved in preferences.
            showOnlyModernSearchView(isQuerySaved() && query.length > 0)

            // With no cycles fetched yet there is nothing to search, and the views keep their
            // earlier state.
            if (listOffers.isNotEmpty()) {
                val searchOffer = offersSearchUseCaseSync.search(query, listOffers)

                // Debounced tracking: at most one search event per second
                lifecycleScope.launch {
                    // For example, searches at 1000, 1500 and 2100 ms are tracked at 1000 and
                    // 2100, because 2100 > 1000 + 1000 while 1500 is not. pastTime starts at 0, so
                    // the first search is tracked.
                    val now = System.currentTimeMillis()
                    if (now > pastTime + 1000) {
                        offersAnalyticsManager.trackOffersSearch(query, searchOffer.syncOffers)
                        pastTime = now
                    }
                }
                // While results are shown, only the search view stays visible, and the list moves
                // down by the search margin.
                showOnlyModernSearchView(true)
                recyclerViewTopMargin?.let {
                    recyclerViewParams?.setMargins(0, it, 0, 0)
                    binding?.offerRecyclerView?.setLayoutParams(recyclerViewParams)
                }

                if (searchOffer.syncOffers?.isNotEmpty() == true) {
                    binding?.let {
                        it.offerRecyclerView.visible()
                        offerAdapter.setSearchResultsData(searchOffer)
                        it.emptySearchOffersView.gone()
                    }
                } else {
                    binding?.let {
                        it.offerRecyclerView.gone()
                        it.emptySearchOffersView.setSearchQuery(query)
                        it.emptySearchOffersView.visible()
                    }
                }
            }
        }
    }

    /**
     * Reports a change when no periods have been published or when any result has a dateFrom that
     * is not in the cache. A result whose dates are all already known counts as unchanged, even
     * when it has fewer cycles.
     */
    private fun periodCacheChanged(result: List<OfferCycleEntity>): Boolean {
        if (offerCyclePeriodsData.value.isNullOrEmpty()) {
            return true
        }

        for (item in result) {
            if (item.dateFrom !in offerCyclePeriodsCache) {
                return true
            }
        }

        return false
    }

    /**
     * Finds the chip for the id and tracks a scroll filtering event with its index and title. A
     * null id or an id with no chip tracks nothing.
     */
    private fun prepareTrackFilteringData(categoryId: String?) {
        if (listCategoryChips.isNotEmpty() && categoryId != null) {
            val selectedChipPos = listCategoryChips.indexOfFirst { categoryId == it.customId }
            if (selectedChipPos != -1 && selectedChipPos < listCategoryChips.size) {
                trackOffersFiltering(selectedChipPos, listCategoryChips[selectedChipPos].title, false, categoryId)
            }
        }
    }

    /**
     * Restores the query that saveQuery stored in onPause. A missing key gives null.
     */
    private fun readQuery() {
        val prefs = activity?.getSharedPreferences(SEARCH_QUERY_PREFS_KEY, Context.MODE_PRIVATE)
        searchOfferQuery = prefs?.getString(SEARCH_QUERY_PREFS_KEY, null)
    }

    private fun saveQuery() {
        val prefs = activity?.getSharedPreferences(SEARCH_QUERY_PREFS_KEY, Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        // Storing null through the editor removes the key, so a cleared query is not restored
        // later.
        editor?.putString(SEARCH_QUERY_PREFS_KEY, searchOfferQuery)
        editor?.apply()
    }

    /**
     * Jumps near the target cycle start and then smooth scrolls the last SCROLL_TILES_AMOUNT rows.
     * Moving forward, the jump lands before the start (start 40 gives 30); otherwise it lands
     * after it (50). Indexes outside the start list and null starts are ignored.
     */
    private fun scrollToOfferCycle(
        oldPositionInPeriodTab: Int,
        newPositionInPeriodTab: Int,
        isPeriodChange: Boolean = false,
        disableSmoothScroll: Boolean = false
    ) {
        val offerCycleStartingPoints = offerAdapter.offerCycleStartingPoints
        if (offerCycleStartingPoints != null && offerCycleStartingPoints.size > 0 &&
            newPositionInPeriodTab >= 0 && newPositionInPeriodTab < offerCycleStartingPoints.size
        ) {
            val targetPositionInRecyclerView = offerCycleStartingPoints[newPositionInPeriodTab]
            targetPositionInRecyclerView?.let {
                val scrollTo =
                    if (oldPositionInPeriodTab < newPositionInPeriodTab) it - SCROLL_TILES_AMOUNT else it + SCROLL_TILES_AMOUNT
                // Stops any running fling or smooth scroll first, so it cannot carry the list past
                // the jump.
                binding?.offerRecyclerView?.stopScroll()
                layoutManager?.scrollToPosition(scrollTo)
                scrollToPosition(disableSmoothScroll, it)
                // After a period change, the list moves down SCROLL_CATEGORY_OFFSET px once the
                // posted scroll has had time to run.
                if (isPeriodChange) {
                    binding?.offerRecyclerView?.postDelayed({
                        binding?.offerRecyclerView?.scrollBy(
                            0,
                            SCROLL_CATEGORY_OFFSET
                        )
                    }, PERIOD_CHIP_SCROLL_DELAY)
                }
            }
        }
    }

    /**
     * Returns quietly once the view is gone. More than SCROLL_TILES_AMOUNT rows down (for example,
     * first visible row 25), it jumps to row 10 of the first cycle and smooth scrolls up from
     * there; otherwise it smooth scrolls straight to 0.
     */
    private fun scrollToOffersTop() {
        if (layoutManager == null || binding == null) {
            return
        }

        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition > SCROLL_TILES_AMOUNT) {
            scrollToOfferCycle(0, 0)
        } else {
            binding?.offerRecyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Posted so it runs after the layout pass started by any scrollToPosition just before. The
     * parameter named it is the adapter position to reach.
     */
    private fun scrollToPosition(disableSmoothScroll: Boolean, it: Int) {
        binding?.offerRecyclerView?.apply {
            post {
                if (disableSmoothScroll) {
                    scrollToPosition(it)
                } else {
                    smoothScrollToPosition(it)
                }
            }
        }
    }

    /**
     * An empty or null value checks the first chip and scrolls to the top, so the chip list must
     * not be empty then. The Mo-Mi title matches only the chip whose cycle type is
     * getMoMiCycleType(). Any other value matches by chip id, and the first match wins.
     */
    private fun selectCategoryChip(categoryIdOrTitle: String?) {
        if (categoryIdOrTitle.isNullOrEmpty()) {
            updateCategoryFilterChips(listCategoryChips.first().customId)
            scrollToOffersTop()
            return
        }

        val moMiType = getMoMiCycleType()

        for (chip in listCategoryChips) {
            val chipPos = offerAdapter.getCategoryIdPos(chip.customId)

            // A chip whose title equals the value but is not the right Mo-Mi chip is skipped, and
            // its id is not compared.
            if (chip.title == categoryIdOrTitle) {
                val category = offerAdapter.getSuperiorCategory(chipPos - 1)
                if (categoryIdOrTitle == OFFER_CATEGORY_MO_MI && category?.cycleType == moMiType) {
                    triggerChip(chipPos, chip.customId)
                    return
                }
            } else if (chip.customId == categoryIdOrTitle) {
                triggerChip(chipPos, chip.customId)
                return
            }
        }
    }

    /**
     * Posted to the main looper so the chips just bound and the adapter data are in place before
     * the selection is looked up.
     */
    private fun selectCategoryChipFromArg() {
        args.categoryId?.let {
            Handler(Looper.getMainLooper()).post {
                selectCategoryChip(it)
            }
        }
    }

    /**
     * Only the expired case changes the empty view. With false the view keeps its current title
     * and subtitle.
     */
    private fun setEmptyViewAttributes(showMessage: Boolean) {
        if (showMessage) {
            binding?.emptyOffersView?.setEmptyViewSubTitleVisibility(View.GONE)
            binding?.emptyOffersView?.setEmptyViewTitle(getString(R.string.no_store_selected_or_no_offers_available))
        }
    }

    /**
     * The fragment handles the pull itself through onRefresh.
     */
    private fun setSwipeRefreshContainer() {
        binding?.swipeLayoutOfferFragment?.run {
            setOnRefreshListener(this@OfferFragment)
            setColorSchemeResources(
                R.color.kis_secondary_dark_grey,
                R.color.kis_lighter_grey,
                R.color.kis_red,
                R.color.kis_dark_red
            )
        }
    }

    /**
     * A two-column grid whose smooth scrolls snap the target row to the top instead of the nearest
     * edge, so a category header ends up at the top of the list.
     */
    private fun setUpLayoutManager() {
        layoutManager = object : GridLayoutManager(context, SPAN_COUNT) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int
            ) {
                context?.let {
                    val smoothScroller = object : LinearSmoothScroller(it) {
                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    }.apply {
                        targetPosition = position
                    }
                    startSmoothScroll(smoothScroller)
                }
            }
        }.apply {
            // Reads offerAdapter, so the adapter must exist before the list is laid out; setUpUi
            // creates it first. A type 4 row with Xtra features off spans one column.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = offerAdapter.getItemViewType(position)

                    // View types 0, 3 and 5 (and 4 with Xtra features) take the full row
                    return if (viewType != 0 && viewType != 3 && viewType != 5 &&
                        (!xtraFeaturesManager.isXtraFeatureEnabled() || viewType != 4)
                    ) 1 else SPAN_COUNT
                }
            }
        }
    }

    private fun setUpModernSearchView() {
        Handler(Looper.getMainLooper()).post {
            // Posted and checked again before setUp, because the fragment may not be ready by the
            // time the post runs.
            if (isReadyForInvocation()) {
                binding?.modernSearchView?.setUp(
                    getString(R.string.search_for_offfers),
                    3,
                    "offers_search_history",
                    this,
                    lifecycleScope,
                    dispatcherHelper
                )
            }
        }
    }

    private fun setUpRecyclerView() {
        binding?.offerRecyclerView?.apply {
            // The qualified this is needed because inside apply, layoutManager would refer to the
            // RecyclerView's own property.
            layoutManager = this@OfferFragment.layoutManager
            adapter = offerAdapter
            setItemViewCacheSize(6)
            setHasFixedSize(true)
            // Kept in a field so the cycle observer can clear its cache after each data change.
            offerItemDecoration = OfferItemDecoration(
                requireContext(),
                offerAdapter,
                xtraFeaturesManager.isXtraFeatureEnabled()
            )
            addItemDecoration(offerItemDecoration)
            // The listener comes from onScrollListener(), which returns a new instance each call,
            // so each call of this method adds another listener.
            addOnScrollListener(onScrollListener())
        }
    }

    /**
     * Order matters: the adapter first, because the span lookup reads it, then the layout manager,
     * then the list that uses both.
     */
    private fun setUpUi() {
        offerAdapter = OfferAdapter(
            viewManager,
            loginHelper,
            getNativeLeafletAvailabilityUseCase(),
            this,
            offersAnalyticsManager,
            OfferActionListenersData(this, xtraFeaturesManager.isXtraFeatureEnabled())
        ).also {
            it.setNavigationCallback(this)
            // The list's saved scroll state is restored only once the adapter has items.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        setUpLayoutManager()
        setUpRecyclerView()
    }

    /**
     * collectLatest drops work for a leaflet list that is replaced. Leaflets that arrive before
     * any cycles are not applied here; the cycle observer reads them when cycles arrive.
     */
    private fun setupLeafletsUpdate() {
        viewLifecycleOwner.lifecycleScope.launch {
            leafletViewModel.leaflets.collectLatest { leaflets ->
                offerCycleData.value?.let { cycles ->
                    offerAdapter.setData(OfferDataWrapper(cycles, leaflets.orEmpty()))
                }
            }
        }
    }

    /**
     * Each call replaces any earlier callback with a new one, and it is released with the view.
     * The callback unregisters itself on the first validated
     * internet network. Network callbacks do not arrive on the main thread, so the dismissal is
     * posted there, and it happens only while the dialog is added.
     */
    private fun showNoInternetDialog() {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Drops any earlier callback before registering a new one, so repeated offline refreshes
        // keep at most one callback.
        unregisterNetworkCallback()
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connectivityManager.unregisterNetworkCallback(this)
                    Handler(Looper.getMainLooper()).post {
                        if (dialog?.isAdded == true) {
                            dialog?.dismiss()
                        }
                    }
                }
            }.also { networkCallback = it }
        )
        dialog = NoInternetDialog_.builder().build()
        viewManager.contextDependentFragmentManager?.let {
            dialog?.safeShow(it, dialog?.tag)
        }
    }

    /**
     * runCatching covers a callback that already unregistered itself in onAvailable, since
     * unregistering it again throws.
     */
    private fun unregisterNetworkCallback() {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        networkCallback?.let { callback ->
            runCatching { connectivityManager?.unregisterNetworkCallback(callback) }
        }
        networkCallback = null
    }

    /**
     * Opens the category list for the cycle at the current index. It only navigates when that
     * cycle exists, has categories and the fragment is attached.
     */
    private fun showOfferCategoryPicker() {
        val offerCycle = offerCyclePeriodsData.value
        val dateTab = offerCycle?.get(dateTabState.intValue)
        val categories = dateTab?.categories
        if (dateTab != null && !categories.isNullOrEmpty() && context != null) {
            findNavController().navigate(
                R.id.action_offerFragment_to_offerCategoryListFragment,
                bundleOf("cycleType" to dateTab.cycleType, "isFromHome" to false)
            )
        }
    }

    /**
     * Reverses hideOfferTabLayout: both views slide back to 0 with a decelerating animation, and
     * the list gets a zero bottom margin again.
     */
    private fun showOfferTabLayout() {
        binding?.offerTabLayoutContainer?.animate()?.translationY(0f)
            ?.setInterpolator(DecelerateInterpolator(2f))
        binding?.offerRecyclerView?.animate()?.translationY(0f)
            ?.setInterpolator(DecelerateInterpolator(2f))

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        params.bottomMargin = 0
        binding?.offerRecyclerView?.setLayoutParams(params)
        binding?.offerRecyclerView?.requestLayout()
    }

    /**
     * The tab bar is always slid back into view first, then the chips and toolbar are hidden or
     * shown.
     */
    private fun showOnlyModernSearchView(shouldShow: Boolean) {
        showOfferTabLayout()
        if (shouldShow) {
            binding?.let {
                it.filterChipsContainer.gone()
                binding?.toolbar?.gone()
            }
        } else {
            binding?.let {
                it.filterChipsContainer.visible()
                binding?.toolbar?.visible()
            }
        }
    }

    /**
     * Logged-in users go straight to the shopping list activity. Others get an after-login action
     * that opens it, tied to the view lifecycle, and are sent to registration. If that navigation
     * throws, the login helper route is used.
     */
    private fun showShoppingListFragment() {
        val isAuthorized = authController.isLoggedIn()
        if (isAuthorized) {
            context?.let {
                val intent = Intent(context, ShoppingListMainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                it.startActivity(intent)
            }
        } else {
            try {
                loginNotificationProvider.setAfterLoginAction(viewLifecycleOwner.lifecycle) {
                    context?.let {
                        val intent = Intent(context, ShoppingListMainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        it.startActivity(intent)
                    }
                }
                findNavController().navigate(
                    R.id.actionRegistrationSplashFragment,
                    bundleOf(
                        "uiState" to "loyalty_entry",
                        "openedFrom" to "shopping_list"
                    )
                )
            } catch (e: Exception) {
                loginHelper.navigateToShoppingList()
            }
        }
    }

    /**
     * Each call creates a new service and keeps it in offerSyncService before starting it. Without
     * an activity, no sync starts.
     */
    private fun syncOffers(forceSync: Boolean) {
        activity?.let {
            offerSyncService = OfferSyncService(forceSync, it)
            syncManager.sync(offerSyncService!!)
        }
    }

    /**
     * Returns the toolbar's action content: a shopping list icon hosted in an AndroidView, with
     * its badge redrawn on each update.
     */
    @Composable
    @Suppress("LongMethod")
    private fun toolbarActions(): @Composable RowScope.() -> Unit {
        return {
            // The factory is remembered, so the view is created once per composition.
            val shoppingListRightIconViewFactory: (Context) -> IconBadgeDecorator =
                remember {
                    { context ->
                        IconBadgeDecorator(context)
                    }
                }

            // Keyed on the fragment, so the same lambda is kept across recompositions. AndroidView
            // runs it after creation and whenever state it reads changes.
            val shoppingListRightIconViewUpdate: (IconBadgeDecorator) -> Unit =
                remember(this@OfferFragment) {
                    { shoppingListRightIconView ->
                        val isAuthorized = authController.isLoggedIn()
                        // The badge shows the stored item count only while logged in. Otherwise it
                        // shows 0 and is hidden.
                        val shoppingListBadgeCount =
                            if (isAuthorized) {
                                settingsPersister.getSl2CurrentItemsCount() ?: 0
                            } else {
                                0
                            }
                        badgeDrawable?.let {
                            it.setBackgroundColor(
                                ContextCompat.getColor(
                                    shoppingListRightIconView.context,
                                    R.color.kis_red
                                )
                            )
                            it.setNumber(shoppingListBadgeCount)
                            it.setVisible(shoppingListBadgeCount > 0)
                        }
                        shoppingListRightIconView.configBadge(
                            R.drawable.ic_shopping_list_bottom_navigation,
                            badgeDrawable
                        )
                        shoppingListRightIconView.setOnClickListener {
                            showShoppingListFragment()
                        }

                        // Accessibility services read the icon as a button, and its state gives
                        // the item count when there is one.
                        ViewCompat.setAccessibilityDelegate(
                            shoppingListRightIconView, object : AccessibilityDelegateCompat() {
                                override fun onInitializeAccessibilityNodeInfo(
                                    host: View,
                                    info: AccessibilityNodeInfoCompat
                                ) {
                                    super.onInitializeAccessibilityNodeInfo(host, info)
                                    info.className = Button::class.java.name
                                    if (shoppingListBadgeCount > 0) {
                                        info.stateDescription = shoppingListBadgeCount.toString()
                                    }
                                }
                            }
                        )
                        // Kept so count updates from onSL2ItemsCountUpdate reach the current view
                        // without recomposing.
                        shoppingListRightIconViewLocal = shoppingListRightIconView
                    }
                }

            AndroidView(
                factory = shoppingListRightIconViewFactory,
                update = shoppingListRightIconViewUpdate
            )
        }
    }

    /**
     * Tap events are tracked every time. Scroll events are tracked only when the category differs
     * from tempCategory. For example, scrolling through A, A, B tracks A and B once each, and each
     * of those also sends a multiple-categories event.
     */
    private fun trackOffersFiltering(
        categoryPosition: Int,
        categoryName: String?,
        isClickEvent: Boolean = false,
        categoryId: String? = null
    ) {
        if (isClickEvent) { // User clicked on a chip
            offersAnalyticsManager.trackOffersFiltering(categoryPosition, categoryName.orEmpty(), isClickEvent)
        } else if (categoryId != null && tempCategory != categoryId) { // User scrolled and moved onto different category
            offersAnalyticsManager.trackOffersFiltering(categoryPosition, categoryName.orEmpty(), isClickEvent)
            tempCategory = categoryId
            offersAnalyticsManager.trackFirebaseCustomEvent("user_viewed_multiple_categories", emptyMap())
        }
    }

    /**
     * Jumps to SCROLL_CATEGORY_OFFSET rows past the position, then snaps back to it in a posted
     * scroll. The chip is checked only after DELAY_FILTER_CHIP_UPDATE.
     */
    private fun triggerChip(chipPos: Int, categoryId: String?) {
        categoryFilterManualMode = true
        layoutManager?.scrollToPosition(chipPos + SCROLL_CATEGORY_OFFSET)
        scrollToPosition(true, chipPos)
        Handler(Looper.getMainLooper()).postDelayed({
            updateCategoryFilterChips(categoryId)
        }, DELAY_FILTER_CHIP_UPDATE)
        categoryFilterManualMode = false
    }

    /**
     * Makes the given id the only checked chip and rebinds the list. An id with no chip leaves
     * every chip unchecked. A null id changes nothing.
     */
    private fun updateCategoryFilterChips(categoryId: String?) {
        if (categoryId == null) {
            return
        }

        selectedCategoryId = categoryId
        listCategoryChips.forEach { it.isCheckedByDefault = false }
        listCategoryChips.find { it.customId == categoryId }?.isCheckedByDefault = true
        binding?.let {
            it.offerCategoryFilter.bind(listCategoryChips)
            it.cvCategoryPicker.visible()
            it.filterChipsContainer.visible()
            it.cvCategoryPicker.setOnClickListener { showOfferCategoryPicker() }
        }
    }

    /**
     * Checks the chip whose id starts with the cycle's dateFrom. A null dateFrom or no matching
     * chip changes nothing.
     */
    private fun updatePeriodFilterChip(firstPeriodTab: OfferCycleEntity) {
        val dateFrom: String? = firstPeriodTab.dateFrom
        val id = listCategoryChips.find {
            dateFrom != null && it.customId?.startsWith(dateFrom) == true
        }?.customId
        if (id != null) {
            updateCategoryFilterChips(id)
            selectedCategoryId = id
            prepareTrackFilteringData(id)
        }
    }

    /**
     * There are no offers when the cycle data is null or empty, or when the offers have expired.
     */
    private fun updateViews() {
        handleViewVisibility(
            offerCycleData.value == null || offerCycleData.value!!.isEmpty() || isOfferCycleExpired()
        )
    }

    override fun getFragment(): Fragment = this
    override fun getFragmentTag(): String = OfferFragment::class.java.name
    override val lifeCycle: Lifecycle
        get() = lifecycle

    /**
     * Reloading only recomputes which of the list and the empty view is shown from the data
     * already held.
     */
    override fun loadData() = updateViews()

    override fun navigateToLogin() {
        findNavController().safeNavigate(
            R.id.actionRegistrationSplashFragment,
            bundleOf(
                "uiState" to "loyalty_entry",
                "openedFrom" to "offers"
            )
        )
    }

    /**
     * The offer ids go into the bundle as one JSON string, together with the tapped position, the
     * category and the cycle type.
     */
    override fun navigateToOfferDetail(offerPosition: Int, offerIds: List<String>, category: String?, cycleType: String?) {
        val gson = Gson()
        val jsonOfferIds = gson.toJson(offerIds)

        val bundle = Bundle().apply {
            putInt("POSITION_KEY", offerPosition)
            putString("OFFER_IDS_JSON", jsonOfferIds)
            putString("CATEGORY_KEY", category)
            putString("TYPE_KEY", cycleType)
        }
        findNavController().safeNavigate(
            R.id.action_offerFragment_to_offerDetailPagerFragment,
            bundle
        )
    }

    /**
     * Posted so the selection runs after the current work on the main thread, and the chips exist
     * when it is looked up.
     */
    override fun onCategorySelect(offerCategory: String?) {
        Handler(Looper.getMainLooper()).post {
            selectCategoryChip(offerCategory)
        }
    }

    /**
     * The toolbar uses the store toolbar with a tap that opens store details when Xtra features
     * are enabled, and a plain titled toolbar otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        binding?.toolbar?.run {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                    // Shows an empty store name and no tint until the first store info arrives.
                    val storeInfo = offerViewModel.storeInfo.collectAsState(initial = null)
                    OfferToolbarComposable(
                        Modifier,
                        storeInfo.value?.storeName ?: "",
                        storeInfo.value?.iconTint,
                        toolbarActions(),
                        remember(this@OfferFragment) {
                            {
                                activity?.let {
                                    val intent = Intent(it, HomeLegacyNavigationActivity::class.java)
                                    intent.putParcelableExtra(
                                        "legacyNavDirection",
                                        LegacyNavigationDirections.StoreDetail
                                    )
                                    it.startActivity(intent)
                                    it.transitionWithoutAnimation()
                                }
                            }
                        }
                    )
                } else {
                    ComposableToolbar(
                        toolbarData = ComposableToolbarData(
                            toolbarText = stringResource(R.string.current_offers),
                            backgroundColor = android.R.color.transparent,
                        ),
                        actions = toolbarActions(),
                    )
                }
            }
        }
        return binding?.root
    }

    /**
     * Clears the network callback, layout manager and binding, so callbacks that arrive later find
     * null and skip their view work.
     */
    override fun onDestroyView() {
        unregisterNetworkCallback()
        layoutManager = null
        arguments?.remove(CATEGORY_ID)
        binding = null
        super.onDestroyView()
    }

    /**
     * A failed sync shows the empty view only when the offers have expired. The spinners stop
     * either way.
     */
    override fun onFailed() {
        if (isOfferCycleExpired()) {
            handleViewVisibility(true)
        }
        dismissLoadingIndicators()
    }

    override fun onFinished() {
        dismissLoadingIndicators()
    }

    /**
     * Resets expanded categories on a background dispatcher, re-observes the cycles and scrolls to
     * the top. When the search field is empty, the first chip is checked; a null query does not
     * count as empty here.
     */
    override fun onFragmentReselected() {
        CoroutineScope(Dispatchers.Default).launch {
            settingsPersister.resetExpandedCategoryIds()
        }

        addOfferCycleLiveData()
        scrollToOffersTop()

        if (listCategoryChips.isNotEmpty()) {
            binding?.modernSearchView?.run {
                if (query?.length == 0) updateCategoryFilterChips(listCategoryChips.first().customId)
            }
        }
    }

    /**
     * Mirrors onResume: the query is saved, and the sync listener and cache notification are
     * removed, so no updates arrive while paused.
     */
    override fun onPause() {
        saveQuery()
        syncManager.removeListener(this)
        offerCache.removeNotification(dataNotification)
        loadingAnimation.dismiss()
        super.onPause()
    }

    /**
     * Offline, the dialog is shown and the spinner stopped without a sync. Online, the category
     * argument is dropped so it is not applied again, and a forced sync starts.
     */
    override fun onRefresh() {
        if (context?.isNetworkConnected() == false) {
            showNoInternetDialog()
            dismissLoadingIndicators()
            return
        }
        arguments?.remove(CATEGORY_ID)
        syncOffers(true)
    }

    override fun onResume() {
        super.onResume()
        // The listener is removed in onPause. addListener keeps one entry per listener, so adding
        // one that is still registered does not register it twice.
        syncManager.addListener(this, OfferSyncService::class.java)
        // Restores the query before cache updates resume, so the observer keeps ignoring cycles
        // while a saved search is active.
        readQuery()
        offerCache.addNotification(dataNotification)
    }

    /**
     * Does nothing before the first toolbar update has stored the icon.
     */
    override fun onSL2ItemsCountUpdate(itemsCount: Int) {
        shoppingListRightIconViewLocal?.updateBadgeCount(itemsCount)
    }

    /**
     * SearchQueryChanger implementation
     */
    override fun onSearchQueryChanged(query: String) {
        // The query is stored before performQuery, so the cycle observer already sees it as
        // active.
        searchOfferQuery = query
        performQuery(query)
    }

    override fun onShowMoreTileClick(categoryName: String) {
        offersAnalyticsManager.trackOfferShowMoreTileClick(categoryName)
    }

    override fun onSyncNotNeeded() {
        dismissLoadingIndicators()
    }

    /**
     * showDelayed is passed null; what it shows is up to the loading animation.
     */
    override fun onSyncStart() {
        loadingAnimation.showDelayed(null)
    }

    override fun onTrackSearch(shouldTrack: Boolean) {
        if (shouldTrack) offersAnalyticsManager.trackSearchMode()
    }

    /**
     * The listener is registered here as well as in onResume, before the first sync starts, so the
     * start of that sync is received. setUpUi must come before addOfferCycleLiveData, which uses
     * the adapter and decoration it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncManager.addListener(this, OfferSyncService::class.java)
        setupLeafletsUpdate()
        syncOffers(false)
        setUpUi()
        setSwipeRefreshContainer()
        addOfferCycleLiveData()
        setUpModernSearchView()
        offersAnalyticsManager.trackCategoryPageVisitWithOptimizely()
    }

    override fun recyclerViewStateUpdated(scrollState: Int) {
        // Pull to refresh is only enabled while the list is idle
        binding?.swipeLayoutOfferFragment?.isEnabled = scrollState == RecyclerView.SCROLL_STATE_IDLE
    }

    /**
     * OfferCycle observers
     */
    private val dataNotification = object : CacheNotification {
        override fun onCacheChanged() {
            // The fetch runs on Dispatchers.Default, while the checks and both LiveData updates
            // run on the main thread, so they use setValue instead of postValue. listOffers is
            // also assigned on the main thread. The period data is checked and set before the
            // cycle data, so the category picker's source is replaced first.
            lifecycleScope.async {
                val result = withContext(Dispatchers.Default) { fetcher.execute() }
                // The period data is published only when a new start date appears, and the dates
                // are cached from that same result.
                if (periodCacheChanged(result)) {
                    // Cycles without a dateFrom are left out of the cache.
                    offerCyclePeriodsCache = result.mapNotNull { it.dateFrom }.toMutableSet()
                    _offerCyclePeriodLiveData.value = result
                }
                // listOffers changes only together with the published data, so searches run on the
                // same cycles as the list.
                if (cacheChanged(result)) {
                    listOffers = result
                    _offerCycleLiveData.value = result
                }
            }
        }
    }
}
