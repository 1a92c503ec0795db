/*
 * Hosts a ViewPager2 of offer category pages for one offer cycle type, with the base class
 * creating each page through create and filling it through bind. Arguments written by newInstance
 * supply the start position, category count, cycle type and push flag. While the fragment is
 * resumed it listens to the offer cycle cache; each change reloads that cycle's categories on
 * coroutineDispatcher, may refresh the pager, and re-sends page-view analytics for the current
 * index. Counted page attaches send an A/B test event on every second count.
 */
package com.zalrelio.zalrelio.offer.category.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.uicore.databinding.PagingFragmentBinding
import com.zalrelio.uicore.navigation.BNoBottomBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class OfferCategoryPagerFragment : Hilt_OfferCategoryPagerFragment<OfferCategoryFragment>(), BNoBottomBar {

    private var _binding: PagingFragmentBinding? = null
    /**
     * Throws if read after onDestroyView and before the next onCreateView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var offerDataCache: OfferCycleCache

    @Inject
    lateinit var offersAnalyticsManager: OffersAnalyticsManager

    var coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Counts page attaches since the last multiple-categories event; reset to 0 once it reaches 2.
     */
    var visitedCategoriesCount = 0
    /**
     * Only the cache callback assigns this; it becomes null when the cycle data has no category
     * list.
     */
    var categories: List<OfferCategoryWrapper>? = mutableListOf()
    /**
     * Stays -1 until a page attaches or the position changes, and the cache callback tracks
     * analytics only above -1.
     */
    var categoryIndex = -1

    private val categoryPosition
        get() = arguments?.getInt(ARG_CATEGORY_POSITION, 0) ?: 0

    private val fromPush
        get() = arguments?.getBoolean(ARG_FROM_PUSH, false) == true

    val offerCycleType: String?
        get() = arguments?.getString(ARG_OFFER_CYCLE_TYPE)

    /**
     * endIndex reports this argument value; cache updates never change it.
     */
    @VisibleForTesting
    val categoryCount
        get() = arguments?.getInt(ARG_CATEGORY_COUNT, 0) ?: 0

    private val dataNotification = object : CacheNotification {
        override fun onCacheChanged() {
            // Tied to lifecycleScope, so the work is cancelled when the fragment is destroyed.
            lifecycleScope.launchWhenStarted {
                withContext(coroutineDispatcher) {
                    offerCycleType?.let { offerCycleType ->
                        val offerCycleData = offerDataCache.getOfferCycleDataByType(offerCycleType)
                        offerCycleData?.let { data ->
                            val categoryCount = data.categories?.size
                            // List inequality compares elements with equals, so a new list with
                            // equal contents does not count as changed.
                            val categoriesChanged = categories != data.categories
                            categories = data.categories

                            // Example: the arguments say 5 and the cache now holds 6 different
                            // categories, so the pager refreshes; 5 changed categories against a
                            // count of 5 do not refresh it. A null list gives a null size, which
                            // differs from any count.
                            if (this@OfferCategoryPagerFragment.categoryCount != categoryCount &&
                                categoriesChanged) {
                                notifyDataSetChanged()
                            }

                            if (categoryIndex > -1) {
                                trackCategorySelection(categoryIndex)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun pageAttached(fragment: OfferCategoryFragment, currentPagerPosition: Int) {
        // An attach counts when the position differs from the base class's last index, or when
        // that index is 0.
        if (mLastIndex != currentPagerPosition || mLastIndex == 0) {
            categoryIndex = currentPagerPosition
            visitedCategoriesCount++
            if (visitedCategoriesCount >= 2) {
                // Fires on the 2nd, 4th and later even counted attaches, because the counter is
                // reset after each event.
                offersAnalyticsManager.trackFirebaseCustomEvent(AB_TEST_USER_VIEWED_MULTIPLE_CATEGORIES, mapOf())
                visitedCategoriesCount = 0
            }
        }
    }

    override fun pageDetached(fragment: OfferCategoryFragment?) {
        mIsInit = false
        // Resets the detached page's scroll state 50 ms later; when the view or its handler is
        // gone, nothing is posted.
        view?.handler?.postDelayed({ fragment?.resetScrollState() }, 50)
    }

    override fun endIndex(): Int = categoryCount

    override fun isAnimated(): Boolean = false

    override fun positionChanged(currentPosition: Int) {
        this.categoryIndex = currentPosition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PagingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The listener is registered only from onResume to onPause, so a paused fragment gets no
        // cache callbacks.
        offerDataCache.removeNotification(dataNotification)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        offerDataCache.addNotification(dataNotification)
    }

    /**
     * Uses the argument position while mIsInit is set; pageDetached clears it, and later starts
     * use lastIndex.
     */
    override fun pagingStartIndex(): Int = if (mIsInit) categoryPosition else lastIndex

    override fun getFragmentTag(): String = OfferCategoryPagerFragment::class.java.simpleName

    override fun create(): OfferCategoryFragment = OfferCategoryFragment.newInstance(fromPush)

    /**
     * Every page receives the same cycle type plus its own pager index.
     */
    override fun bind(fragment: OfferCategoryFragment, currentPagerPosition: Int) {
        fragment.setOfferCycleType(offerCycleType)
        fragment.setPagerIndex(currentPagerPosition)
    }

    override fun getViewPager(): ViewPager2 = binding.viewpager

    /**
     * Tracks the category at the given pager position for analytics.
     * Invoked when [offerDataCache] notifies about changed data and a valid [categoryIndex] exists.
     */
    internal fun trackCategorySelection(selectedPagerPosition: Int) {
        // A null or empty list, or an out-of-range position, tracks nothing; with 3 categories,
        // position 3 is skipped.
        categories?.takeIf { it.isNotEmpty() && it.size > selectedPagerPosition }
            ?.get(selectedPagerPosition)?.let { mCategory ->
                val offerCategoryId = mCategory.offerCategoryId
                val dateFrom = mCategory.dateFrom
                val categoryName = mCategory.name
                // Throws if the category has no cycle type.
                val cycleType = mCategory.cycleType!!.lowercase()

                // analytics variables for the selected category
                val analyticVars = HashMap<String, Any?>().apply {
                    this["digitalData.page.category.primaryCategory"] = cycleType
                    this["digitalData.page.category.subCategory1ID"] = offerCategoryId
                    this["digitalData.page.category.subCategory1"] = categoryName
                }

                // track the category page view
                offersAnalyticsManager.analyticsEventController.trackStationaryPageVisit(
                    "state",
                    "type:$cycleType dateFrom:$dateFrom category:$categoryName",
                    "Offers",
                    "Product Listing",
                    analyticVars
                )
                offersAnalyticsManager.trackCategoryPageVisitWithOptimizely()
            }
    }

    companion object {
        private const val ARG_CATEGORY_COUNT= "categoryCount"
        private const val ARG_CATEGORY_POSITION = "categoryPosition"
        private const val ARG_OFFER_CYCLE_TYPE = "offerCycleType"
        private const val ARG_FROM_PUSH = "fromPush"

        private const val AB_TEST_USER_VIEWED_MULTIPLE_CATEGORIES =
            "ab_test_user_viewed_multiple_categories"

        fun newInstance(
            categoryPosition: Int,
            offerCycleType: String?,
            fromPush: Boolean = false,
            categoryCount: Int? = 0
        ) = OfferCategoryPagerFragment().apply {
            val args = Bundle()
            args.putInt(ARG_CATEGORY_POSITION, categoryPosition)
            // A null count is stored as 0.
            args.putInt(ARG_CATEGORY_COUNT, categoryCount ?: 0)
            // When omitted, offerCycleType reads null and the cache callback does nothing.
            if (offerCycleType != null)
                args.putString(ARG_OFFER_CYCLE_TYPE, offerCycleType)
            args.putBoolean(ARG_FROM_PUSH, fromPush)
            this.arguments = args
        }
    }
}
