/*
 * Shows offer categories in a grid, fed by a fragment-scoped categories view model. The view
 * model's offer cache is attached in onCreateView and detached in onDestroyView. Each observed
 * triple of items, club flag and cycle data goes to updateData, which fills the adapter and
 * scrolls to the header matching the cycleType argument. Category taps open the offer screen and
 * remove this screen from the back stack, falling back to bottom navigation if navigation throws.
 * Loyalty taps pick between two routes using the isFromHome argument.
 */
package com.zalrelio.zalrelio.offer.categorypicker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.OfferCategoryListFragmentBinding
import com.zalrelio.zalrelio.homescreen.CategoriesViewModel
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaserAdapter
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.ViewUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState

@TrackState(
    pageName = "",
    pageType = "Categories Overview",
    featureType = "Offers"
)
@AndroidEntryPoint
class OfferCategoryListFragment : Hilt_OfferCategoryListFragment(), KlFragment, BNoBottomBar {

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    private val categoriesViewModel: CategoriesViewModel by viewModels()

    @Inject
    lateinit var offersAnalyticsManager: OffersAnalyticsManager
    @Inject lateinit var featuresManager: FeaturesManager

    /**
     * Created on first access, which is in onViewCreated or the first updateData. The show-more
     * callback is empty because this list passes DO_NOT_DISPLAY_SHOW_MORE to setData.
     */
    private val categoriesAdapter by lazy {
        OfferCategoryTeaserAdapter(
            onShowMoreClick = { },
            onCategoryClick = { _, categoryId, _ ->
                openSelectedCategory(categoryId = categoryId)
            },
            onLoyaltyClick = { openLoyaltyOffer() },
            OfferCategoryTeaserAdapter.OFFER_CATEGORY_LIST_CONFIG,
        )
    }

    /**
     * Replaced with the third element of every update from the view model.
     */
    private var offerCycleData: List<OfferCycleEntity>? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: OfferCategoryListFragmentBinding? = null

    private fun openLoyaltyOffer() {
        // Dropping the cycle type means a later updateData no longer scrolls to the previously
        // requested cycle header.
        arguments?.remove(CYCLE_TYPE)
        val bundle = Bundle().apply { putSerializable("fragment_type", "LOYALTY_CLUB") }
        // A missing or false isFromHome argument both take the second route.
        if (isFromHome == true) {
            findNavController().navigate(R.id.openLoyaltyClubFragment, bundle)
        } else {
            findNavController().navigate(R.id.openLoyaltyClubCategoryFragment, bundle)
        }
    }

    private fun openSelectedCategory(categoryId: String?) {
        // A null categoryId does nothing in either branch, since both are guarded by let.
        try {
            categoryId?.let {
                // Popping up to this fragment inclusively means back from the offer screen skips
                // the category list.
                findNavController().navigate(
                    R.id.actionOfferFragment,
                    bundleOf(
                        "categoryId" to categoryId,
                        "tabType" to null
                    ),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.offerCategoryListFragment, true).build()
                )
            }
        } catch (exception: Throwable) {
            categoryId?.let { bottomNavigationHandler.goToOffersByCategory(it) }
        }
    }

    override fun getFragment(): OfferCategoryListFragment = this
    override fun getFragmentTag(): String = TAG
    override fun isAnimated(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OfferCategoryListFragmentBinding.inflate(inflater, container, false)

        // Paired with detachFromOfferCache in onDestroyView, so each created view holds exactly
        // one attachment.
        categoriesViewModel.attachToOfferCache()
        val offerCategoriesListData = categoriesViewModel.offerCategoriesListData
        // Bound to the view lifecycle, so updates stop once the view is destroyed and binding is
        // null.
        offerCategoriesListData.observe(viewLifecycleOwner) {
            updateData(it)
        }

        binding?.toolbarCat?.apply {
            // Disposes the toolbar composition together with the fragment's view, not the fragment
            // itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(R.string.choose_category)
                    ),
                    onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
                )
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        categoriesViewModel.detachFromOfferCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another visit.
        offersAnalyticsManager.trackCategoryPageVisitWithOptimizely()
    }

    override fun onStart() {
        super.onStart()
        // The translucent status bar is applied only while the navigation back stack has entries.
        if (findNavController().currentBackStack.value.isNotEmpty()) {
            activity?.let {
                ViewUtil.setTranslucentStatusBar(activity = it)
            }
        }
    }

    /**
     * Both getters reread the arguments on each access, so openLoyaltyOffer removing CYCLE_TYPE
     * takes effect immediately.
     */
    private val cycleType: String? get() = arguments?.getSerializable(CYCLE_TYPE) as String?
    private val isFromHome: Boolean? get() = arguments?.getSerializable(IS_FROM_HOME) as Boolean?

    /**
     * Shows the categories and scrolls to the header of the requested cycle type, if present.
     */
    private fun updateData(data: Triple<List<OfferCategoryTeaser.BaseCategoryItem>, Boolean, List<OfferCycleEntity>>) {
        val objects = data.first
        val isClubActive = data.second
        offerCycleData = data.third
        this.categoriesAdapter.setData(objects, isClubActive, DO_NOT_DISPLAY_SHOW_MORE)
        // Stays -1 when no header matches, which skips scrolling. For items [header A, item,
        // header B, item] and cycleType B, the index becomes 2.
        var headerItemIndex = -1
        for ((index, item) in objects.withIndex()) {
            if (item is OfferCategoryTeaser.OfferCategoryItemHeader) {
                if (item.associatedCycleType == cycleType) {
                    headerItemIndex = index
                    break
                }
            }
        }

        if (headerItemIndex >= 0) {
            // Posting defers the scroll until the list has handled the new data. The cast relies
            // on onViewCreated having installed the GridLayoutManager. The second argument is a
            // pixel offset, so the header ends up 1 px below the top.
            binding?.recyclerViewList?.let { recyclerViewList ->
                recyclerViewList.post {
                    (recyclerViewList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                        headerItemIndex,
                        SPAN_SIZE_CATEGORY_ITEM
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Adapter changes are treated as not resizing the RecyclerView itself.
            it.recyclerViewList.setHasFixedSize(true)
            it.recyclerViewList.adapter = categoriesAdapter
            val gridLayoutManager =
                GridLayoutManager(context, SPAN_SIZE_DEFAULT).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 0 spans all 3 columns. Any other type takes 1 column, so
                            // three category items share a row.
                            return when (categoriesAdapter.getItemViewType(position)) {
                                0 -> SPAN_SIZE_DEFAULT
                                else -> SPAN_SIZE_CATEGORY_ITEM
                            }
                        }
                    }
                }
            it.recyclerViewList.layoutManager = gridLayoutManager
        }
    }

    companion object {
        private val TAG = OfferCategoryListFragment::class.java.simpleName
        private const val SPAN_SIZE_DEFAULT = 3
        private const val SPAN_SIZE_CATEGORY_ITEM = 1
        private const val CYCLE_TYPE = "cycleType"
        private const val IS_FROM_HOME = "isFromHome"
        /**
         * Passed as the third argument of setData, so this list never shows a show-more entry.
         */
        private const val DO_NOT_DISPLAY_SHOW_MORE = false
    }
}
