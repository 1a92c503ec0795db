/*
 * Shows one category of an offer cycle as a two-column grid of offers, under a custom toolbar with
 * a shopping-list icon that carries a count badge. loadData looks up the cycle by its type in the
 * cache and takes the category at the pager index, so setOfferCycleType and setPagerIndex must be
 * called before the view is created, or nothing loads. While the fragment is resumed, a cache
 * notification reloads the data and refreshes the adapter. On pause the notification is removed
 * and the first visible position is saved, and on resume that position is restored.
 */
package com.zalrelio.zalrelio.offer.category.fragments

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.OfferCategoryFragmentBinding
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.category.adapters.OfferCategoryAdapter
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionListenersData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.IconBadgeDecorator
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.RuntimeVar as TrackRuntimeVar

@AndroidEntryPoint
class OfferCategoryFragment : Hilt_OfferCategoryFragment(), KlFragment, ToolbarModification.TCustomToolbar,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon,
    ToolbarModification.TRightIcons, BNoBottomBar, SL2ItemsUpdateListener {
    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Used for the category lookup and for change notifications, while offerDataCache, of the same
     * type, is the one handed to the adapter.
     */
    @Inject
    lateinit var mOfferCycleCache: OfferCycleCache

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var offerDataCache: OfferCycleCache

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var loginNotificationProvider: LoginNotificationProvider

    @Inject
    lateinit var mLoyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var loginHelper: LoginHelper

    /**
     * Set in loadData from the selected category and exposed to analytics as dateFrom, like the
     * other TrackRuntimeVar fields.
     */
    @TrackRuntimeVar("dateFrom")
    private var mOfferCycleDateFrom: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    protected var binding: OfferCategoryFragmentBinding? = null
    private var mOfferCycleType: String? = null

    /**
     * Lowercased copy of the type in the default locale, kept in step with mOfferCycleType by
     * setOfferCycleType.
     */
    @TrackRuntimeVar("type")
    private var mOfferCycleTypeLower: String? = null
    private var mOfferCycleData: OfferCycleEntity? = null
    private var mOfferCategoryData: OfferCategoryWrapper? = null

    @TrackRuntimeVar("category")
    private var mCategoryName: String? = null

    @TrackRuntimeVar("categoryId")
    private var mCategoryId: String? = null
    /**
     * First visible item saved in onPause and scrolled back to in onResume; starts at 0, the top.
     */
    private var mScrollPosition = 0
    /**
     * Created once in onViewCreated and kept for the fragment's lifetime. Until then,
     * rightIconsAddedCallback has no badge to update.
     */
    private var badgeDrawable: BadgeDrawable? = null
    private var shoppingListRightIconView: IconBadgeDecorator? = null

    /**
     * Read back from the arguments written by newInstance; null if there are no arguments or no
     * value under the key.
     */
    private val fromPush: Boolean?
        get() = arguments?.getSerializable(FROM_PUSH) as Boolean?

    private val mDataNotification = object : CacheNotification {
        // Rebuilds the selected category from the cache first, then tells the adapter to rebind
        // every row.
        override fun onCacheChanged() {
            loadData()
            mAdapter.notifyDataSetChanged()
        }
    }
    /**
     * -1 means no index has been set; loadData then selects nothing.
     */
    private var mCurrentPagerIndex = -1

    /**
     * Builds a new GridLayoutManager on every read; onViewCreated reads it once per view.
     */
    private val gridLayoutManager: RecyclerView.LayoutManager
        get() {
            val layoutManager = GridLayoutManager(context, SPAN_COUNT)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 3 takes the full row, everything else a single span
                override fun getSpanSize(position: Int): Int =
                    if (mAdapter.getItemViewType(position) == 3) {
                        SPAN_COUNT
                    } else {
                        1
                    }
            }

            return layoutManager
        }

    /**
     * Created on first access with the current context, and it outlives the view, so onDestroyView
     * detaches it from the old RecyclerView.
     */
    internal val mAdapter: OfferCategoryAdapter
            by lazy {
                OfferCategoryAdapter(
                    context, viewManager, loginHelper, offerDataCache, OfferActionListenersData(this)
                )
            }

    fun setOfferCycleType(offerCycle: String?) {
        mOfferCycleType = offerCycle
        // For example, a type of "Weekly" stores "weekly" here while mOfferCycleType keeps
        // "Weekly".
        mOfferCycleTypeLower = offerCycle?.lowercase(Locale.getDefault())
    }

    fun setPagerIndex(currentIndex: Int) {
        mCurrentPagerIndex = currentIndex
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = OfferCategoryFragment::class.java.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OfferCategoryFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching first stops the long-lived adapter from staying attached to a RecyclerView
        // that is being destroyed.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops cache-driven reloads while the fragment is not visible; onResume registers the
        // notification again.
        mOfferCycleCache.removeNotification(mDataNotification)

        (binding?.recyclerView?.layoutManager as GridLayoutManager?)?.let {
            mScrollPosition = it.findFirstVisibleItemPosition()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mOfferCycleCache.addNotification(mDataNotification)

        // Restores the position captured in onPause; after a fresh view this is 0.
        binding?.recyclerView?.layoutManager?.scrollToPosition(mScrollPosition)
    }

    override fun onSL2ItemsCountUpdate(count: Int) {
        shoppingListRightIconView?.updateBadgeCount(count)
    }

    override val customToolbar: Toolbar? get() {
        // Returns null when there is no view, so callers get no toolbar outside the view
        // lifecycle.
        binding?.categoryToolbar ?: return null

        binding?.categoryToolbar?.let {
            // Runs on every read of the property, passing already-consumed insets to the toolbar's
            // own inset handling.
            ViewCompat.onApplyWindowInsets(it, WindowInsetsCompat.CONSUMED)
        }

        return binding?.categoryToolbar
    }

    /**
     * Does nothing unless both the type and the pager index are set. For example, with 3
     * categories and index 1 it shows categories[1]; with index 3 nothing changes and the adapter
     * keeps its earlier data.
     */
    override fun loadData() {
        mOfferCycleType?.let {
            mOfferCycleData = it.let { type -> mOfferCycleCache.getOfferCycleDataByType(type) }
            if (mOfferCycleData?.categories != null) {
                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > index, and
                // a missing list counts as size 0.
                if (mCurrentPagerIndex != -1 && mOfferCycleData?.categories?.size ?: 0 > mCurrentPagerIndex) {
                    mOfferCategoryData = mOfferCycleData?.categories?.get(mCurrentPagerIndex)
                    mOfferCycleDateFrom = mOfferCategoryData?.dateFrom
                    mCategoryName = mOfferCategoryData?.name
                    mCategoryId = mOfferCategoryData?.offerCategoryId

                    mAdapter.run {
                        addData(mOfferCategoryData?.offers)
                        setOfferMeta(mOfferCycleType, mCategoryName)
                    }
                }
            }
        }
    }

    override val rightIconCount: Int = 1

    /**
     * The listener ignores the index, so any right icon opens the shopping list.
     */
    override fun getRightIconViewOnClickListener(index: Int): View.OnClickListener = View.OnClickListener {
        showShoppingListFragment()
    }

    private fun showShoppingListFragment() {
        // Without an attached context the click does nothing.
        context?.let {
            it.startActivity(Intent(context, ShoppingListMainActivity::class.java))
        }
    }

    override fun isAnimated(): Boolean = false

    override val backButton: Int get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null

    /**
     * Stays null until loadData has selected a category.
     */
    override val toolbarText: String? get() = mOfferCategoryData?.name

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override fun getCustomRightIconView(index: Int): View {
        // Reuses the first decorator, so repeated calls return the same view instance that
        // onSL2ItemsCountUpdate later updates.
        shoppingListRightIconView = shoppingListRightIconView ?: IconBadgeDecorator(requireContext())

        return shoppingListRightIconView as View
    }

    override fun rightIconsAddedCallback(index: Int) {
        badgeDrawable?.backgroundColor = resources.getColor(R.color.kis_red, null)

        // The count is 0 when the user is logged out or no count is stored. For example, logged in
        // with 4 stored gives 4; logged out with 4 stored gives 0.
        val itemsCount = if (settingsPersister.getSl2CurrentItemsCount() == null
            || !authController.isLoggedIn()
        ) 0 else settingsPersister.getSl2CurrentItemsCount() ?: 0

        badgeDrawable?.number = itemsCount
        // The badge is hidden at zero and shown with the number otherwise.
        badgeDrawable?.isVisible = itemsCount > 0
        shoppingListRightIconView?.configBadge(R.drawable.ic_shopping_list_bottom_navigation, badgeDrawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the list is wired up before loadData fills the adapter, and the badge is
        // prepared for the toolbar callbacks.
        binding?.apply {
            recyclerView.run {
                // Keeps up to 12 off-screen item views around before recycling them.
                setItemViewCacheSize(12)
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
                adapter = mAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Passes the scroll deltas on to the loyalty button listener, with -1 for
                        // its other two arguments; this does nothing if no listener is set.
                        mLoyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(dx, dy, -1, -1)
                    }
                })

                // Spacing uses integer division. With space = 16, a product card in the left span
                // gets left 16 and right 6 (4 + 2), and one in the right span gets the mirror.
                // Each card gets bottom 4, and top 24 for layout positions 0 and 1, else 8. The
                // last adapter item gets only a top offset of offer_spacing_bottom minus 4, and
                // other view types get no offsets.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val space = resources.getDimension(R.dimen.home_item_decor).toInt()
                        // The cast holds because the layout manager set above is a
                        // GridLayoutManager.
                        val spanPosition = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                        if (parent.getChildAdapterPosition(view) == mAdapter.itemCount - 1) {
                            outRect.top = resources.getDimensionPixelOffset(R.dimen.offer_spacing_bottom) - space / 4
                        } else {
                            if (view is ProductItemCardView) {
                                if (spanPosition % 2 == 0) {
                                    outRect.left = space
                                    outRect.right = space / 4 + space / 8
                                } else {
                                    outRect.left = space / 4 + space / 8
                                    outRect.right = space
                                }

                                outRect.bottom = space / 4
                                if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                                    outRect.top = space + space / 2
                                } else {
                                    outRect.top = space / 2
                                }
                            }
                        }
                    }
                })
            }

            loadData()

            if (badgeDrawable == null) {
                // If the context is null the badge stays null and the badge updates are skipped.
                badgeDrawable = context?.let { BadgeDrawable.create(it) }
            }

            badgeDrawable?.badgeGravity = BadgeDrawable.TOP_END
        }
    }

    /**
     * Scrolls to the top and expands the toolbar; does nothing when there is no view.
     */
    fun resetScrollState() {
        binding?.run {
            recyclerView.scrollToPosition(0)
            categoryToolbar.setExpanded(true)
        }
    }

    companion object {
        private const val SPAN_COUNT = 2
        private const val FROM_PUSH = "fromPush"

        fun newInstance(fromPush: Boolean?): OfferCategoryFragment =
            OfferCategoryFragment().apply { arguments = bundleOf(FROM_PUSH to fromPush) }
    }
}
