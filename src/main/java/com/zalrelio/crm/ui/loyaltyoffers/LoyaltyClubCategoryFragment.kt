/*
 * Shows club-priced loyalty offers in a two-column grid, with a toolbar whose single right icon
 * opens the shopping list and carries an item-count badge. Offer data reaches the grid through the
 * cache notification: while the fragment is between onResume and onStop it is registered with
 * clubProductIdCache, and each change is pushed into loyaltyClubAdapter. The grid, its spacing
 * decoration and the scroll listener are set up once the view exists, and the toolbar is
 * configured afterwards from this fragment's own ToolbarModification values. The view binding
 * lives only between onCreateView and onDestroyView.
 */
package com.zalrelio.crm.ui.loyaltyoffers

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.crm.R
import com.zalrelio.crm.business.dao.ClubProductIdCache
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.LoyaltyCategoryFragmentBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.ui.facade.LoginNavigatorFacade
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.IconBadgeDecorator
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.OAuthManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.TrackState

@TrackState(featureType = "Loyalty", pageName = "", pageType = "Loyalty Offers")
@AndroidEntryPoint
class LoyaltyClubCategoryFragment : Hilt_LoyaltyClubCategoryFragment(),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon,
    ToolbarModification.TRightIcons,
    CacheNotification,
    SL2ItemsUpdateListener {
    /**
     * Created on first request by getCustomRightIconView and then reused, so badge setup and later
     * count updates always reach the same view.
     */
    private var shoppingListRightIconView: IconBadgeDecorator? = null
    private var binding: LoyaltyCategoryFragmentBinding? = null

    companion object {
        fun newInstance() = LoyaltyClubCategoryFragment()
    }
    /**
     * Built on first read; if that read happens while the fragment has no context, the lazy value
     * stays null for the fragment's lifetime and no badge is configured.
     */
    private val badgeDrawable: BadgeDrawable? by lazy {
        context?.let {
            BadgeDrawable.create(it).apply {
                badgeGravity = Gravity.TOP or Gravity.END
            }
        }
    }

    @Inject lateinit var authController: OAuthManager
    @Inject lateinit var settingsPersister: SettingsPersister
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analyticsEventController: AnalyticsEventController
    @Inject lateinit var loyaltyInformationManager: LoyaltyInformationManager
    @Inject lateinit var clubProductIdCache: ClubProductIdCache
    @Inject lateinit var loyaltyClubAdapter: LoyaltyClubAdapter
    @Inject lateinit var viewManager: ViewManager
    @Inject lateinit var loginNotificationProvider: LoginNotificationProvider
    @Inject lateinit var loyaltyClubAnalyticsManager: LoyaltyClubAnalyticsManager
    @Inject lateinit var toolbarHandler: ToolbarHandler
    @Inject lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer
    /**
     * Read from the facade on every access; when it is null, tapping the shopping list icon does
     * nothing.
     */
    private val loginNavigatorFacade: LoginNavigatorFacade? get() = CRMFacade.loginNavigatorFacade

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both analytics calls run on every view creation, including when the fragment returns
        // from the back stack.
        analyticsEventController.trackEvent("view_loyalty_offer_list_kcard_abtest")
        loyaltyClubAnalyticsManager.trackLoyaltyOffersPageWithOptimizely()
        // Inflated with no parent and not attached; the framework attaches the returned root
        // itself.
        binding = LoyaltyCategoryFragmentBinding.inflate(layoutInflater, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Two spans per row; smooth scrolling uses a scroller that snaps the target item to the top of
     * the list instead of the nearest edge.
     */
    private fun getGridLayoutManager(): GridLayoutManager {
        return object : GridLayoutManager(context, 2) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }.apply {
            // View type 2 spans the full row, everything else takes one column
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A view type of 2 takes both spans, for example a header row, while every
                    // other type fills one of the two columns.
                    return if (loyaltyClubAdapter.getItemViewType(position) != 2) 1 else 2
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with removal in onStop, so cache changes and offer actions
        // stop reaching the fragment once it is no longer visible.
        clubProductIdCache.addNotification(this)
        loyaltyClubAdapter.setOfferActionListeners(this, null)
    }

    override fun onStop() {
        clubProductIdCache.removeNotification(this)
        loyaltyClubAdapter.setOfferActionListeners(null, null)
        super.onStop()
    }

    override fun onCacheChanged() {
        // Null entries are dropped before the list is handed to the adapter.
        loyaltyClubAdapter.changeData(clubProductIdCache.cache.filterNotNull())
    }

    private fun init() {
        context?.let {
            loyaltyClubAdapter.setContext(it)
        }
        binding?.recyclerView?.layoutManager = getGridLayoutManager()
        binding?.recyclerView?.adapter = loyaltyClubAdapter
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With a padding of 16, inner edges get 4 + 2 = 6, so two adjacent cards are 12
                // apart while outer edges keep 16; top becomes 8 and bottom 4. Integer division
                // rounds down, so a padding of 10 gives inner edges of 3.
                val padding = resources.getDimension(R.dimen.home_item_decor).toInt()
                val gridLayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val spanIndex = gridLayoutParams.spanIndex
                when (view) {
                    is ProductItemCardView -> {
                        // In a two-span grid an even span index is the left column and an odd one
                        // the right column.
                        if (spanIndex % 2 == 0) {
                            outRect.left = padding
                            outRect.right = padding / 4 + padding / 8
                        } else {
                            outRect.left = padding / 4 + padding / 8
                            outRect.right = padding
                        }
                        outRect.top = padding / 2
                        outRect.bottom = padding / 4
                    }
                    is TextView -> {
                        if (parent.getChildAdapterPosition(view) == loyaltyClubAdapter.itemCount - 1) {
                            outRect.bottom = resources.getDimensionPixelOffset(R.dimen.offer_spacing_bottom)
                        }
                        outRect.bottom = padding / 2
                        // Text rows get offer_spacing_bottom above them and half the padding
                        // below, setting them apart from the cards around them.
                        outRect.top = resources.getDimensionPixelOffset(R.dimen.offer_spacing_bottom)
                    }
                }
            }
        })
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards the scroll deltas with -1 for the two remaining arguments; nothing
                // happens while no listener is set on the renderer.
                loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(dx, dy, -1, -1)
            }

        })
        // Called last so the toolbar is set up only after the list is ready.
        toolbarHandler.modifyToolbar(this)
    }

    private fun showShoppingListFragment() {
        loginNavigatorFacade?.navigateToShoppingList()
    }

    override val toolbarText: String get() = getString(R.string.k_card_club_prices)

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = LoyaltyClubCategoryFragment::class.java.name

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override val backButton: Int get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() = null

    /**
     * With exactly one right icon, the index arguments below are never used to pick between icons.
     */
    override val rightIconCount: Int get() = 1

    override fun getCustomRightIconView(index: Int): View {
        // Reuses the cached view, so repeated toolbar setups don't create a new view and lose the
        // badge.
        val iconView = shoppingListRightIconView ?: IconBadgeDecorator(requireContext())
        shoppingListRightIconView = iconView
        return iconView
    }

    override fun getRightIconViewOnClickListener(index: Int): View.OnClickListener = View.OnClickListener {
        showShoppingListFragment()
    }

    override fun rightIconsAddedCallback(index: Int) {
        shoppingListRightIconView?.let {
            // Logged-out users resolve to 0, which hides the badge; a logged-in user with 3 items
            // sees 3 on a red badge.
            val itemsCount = if (authController.isLoggedIn()) settingsPersister.getSl2CurrentItemsCount() else null
            val resolvedItemCount = itemsCount ?: 0
            badgeDrawable?.apply {
                backgroundColor = ContextCompat.getColor(it.context, R.color.kis_red)
                number = resolvedItemCount
                isVisible = resolvedItemCount > 0
            }
            it.configBadge(R.drawable.ic_shopping_list_bottom_navigation, badgeDrawable)
        }
    }

    /**
     * Ignored until the icon view has been created.
     */
    override fun onSL2ItemsCountUpdate(count: Int) {
        shoppingListRightIconView?.updateBadgeCount(count)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view; every later binding?. call becomes a
        // no-op.
        binding = null
    }
}
