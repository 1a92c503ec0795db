/*
 * Renders the basket from two flows and routes user actions back to the view model. setup wires
 * the adapter and the two Compose views, then collects BasketProvider.basket and the scanning view
 * model's crate-banner flow in the view lifecycle's scope, so both stop when the view is
 * destroyed. Each basket emission goes through showBasket, which feeds the adapter, swaps the list
 * and the empty view, updates the analytics state and binds the totals. Item taps open dialogs or
 * delete, and the quantity dialog answers through resultListener, which deletes at zero and
 * updates above it. viewBinding is set only between onCreateView and onDestroyView, and every step
 * that touches views returns early when it is null.
 */
package com.zalrelio.mss.ui.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.mss.R
import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.databinding.MssBasketFragmentBinding
import com.zalrelio.mss.ui.basket.views.MSSBasketEmptyView
import com.zalrelio.mss.ui.basket.views.ReminderToAddCrateView
import com.zalrelio.mss.ui.helper.MSSDisplayErrorDialogHelper
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.scanning.MSScanningViewModel
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.CHANGE_QUANTITY_ITEM_BARCODE
import com.zalrelio.uicore.commonview.CHANGE_QUANTITY_ITEM_ID
import com.zalrelio.uicore.commonview.CHANGE_QUANTITY_NEW_QUANTITY
import com.zalrelio.uicore.commonview.CHANGE_QUANTITY_REQUEST_KEY
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.ToolbarModification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import zalrelio.com.analytics.analytics.annotation.RuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.TrackState

private const val ANALYTICS_BASKET_STATE_EMPTY = "empty"

private const val ANALYTICS_BASKET_STATE_FULL = "filled"

/**
 * Page names are this prefix plus a state, so "mss shopping cart:" + "filled" gives "mss shopping
 * cart:filled".
 */
private const val ANALYTICS_SPLIT_SCREEN_PAGE_NAME_PREFIX = "mss shopping cart:"

/**
 * The basket page of the self-scanning split screen: the scanned items (quantity, swipe to
 * remove, age and security notes), the crate reminder, the empty state and the total with the
 * checkout button. It shows whatever [BasketProvider] holds.
 */
@TrackState(pageType = "MSS Product Scan", featureType = "Mobile Self Scanning", pageName = "{state}")
@TrackDependOnLifecycle(delayed = true)
@AndroidEntryPoint
class MSSBasketFragment : Hilt_MSSBasketFragment(), KlFragment, ToolbarModification.TIgnore, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Shared by setup, which installs it and its click callback, and by showBasket, which feeds it
     * the items.
     */
    @Inject
    lateinit var mssBasketAdapter: MSSBasketAdapter

    @Inject
    lateinit var basketProvider: BasketProvider

    @Inject
    lateinit var mssDialogHelper: MSSDialogHelper

    @Inject
    lateinit var mssDisplayErrorHelper: MSSDisplayErrorDialogHelper

    @Inject
    lateinit var mssAnalyticsHelper: MSSAnalyticsHelper

    /**
     * Fragment-scoped; it carries out the item quantity updates and deletions.
     */
    private val mssBasketViewModel: MSSBasketViewModel by viewModels()

    /**
     * Activity-scoped, so the crate-banner flag is shared with the scanning screen of the same
     * activity.
     */
    private val msScanningViewModel: MSScanningViewModel by activityViewModels()

    @RuntimeVar("state")
    protected var state: String = ANALYTICS_SPLIT_SCREEN_PAGE_NAME_PREFIX + ANALYTICS_BASKET_STATE_EMPTY

    protected var viewBinding: MssBasketFragmentBinding? = null

    private val resultListener = FragmentResultListener { requestKey, result ->
        if (requestKey == CHANGE_QUANTITY_REQUEST_KEY) {
            // The dialog also posts an empty bundle when it closes; only a bundle with an item
            // id carries a choice.
            val itemId = result.getString(CHANGE_QUANTITY_ITEM_ID) ?: return@FragmentResultListener
            // A missing quantity reads as -1, so it matches neither branch below and the result is
            // ignored, as is any other negative value.
            val newQuantity = result.getInt(CHANGE_QUANTITY_NEW_QUANTITY, -1)
            if (newQuantity == 0) {
                // Zero means remove: it goes through deleteItem so that a failed delete re-renders
                // the basket, and a missing barcode becomes an empty string.
                deleteItem(itemId, result.getString(CHANGE_QUANTITY_ITEM_BARCODE) ?: "")
            } else if (newQuantity > 0) {
                mssBasketViewModel.updateItemQuantity(itemId, newQuantity, ::showUpdateError)
            }
        }
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = MSSBasketFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = MssBasketFragmentBinding.inflate(inflater, container, false)
        setup()
        return viewBinding?.root
    }

    fun setup() {
        val binding = viewBinding ?: return
        mssBasketAdapter.onItemClick = ::onBasketItemClick
        // Read once here, so a later change is only picked up when the view is recreated.
        mssBasketAdapter.isItemCrossedOutPriceEnabled = mssBasketViewModel.isItemCrossedOutPriceEnabled()
        binding.mssBasketList.layoutManager = LinearLayoutManager(requireContext())
        binding.mssBasketList.adapter = mssBasketAdapter
        binding.mssBasketEmptyView.apply {
            // Disposes each composition with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MSSBasketEmptyView() }
        }
        binding.mssBasketCrateReminder.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReminderToAddCrateView {
                    mssDialogHelper.showCrateOverlay()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission re-renders the whole basket.
            basketProvider.basket.collect { showBasket(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            msScanningViewModel.shouldShowAddCrateBannerStateFlow.collect { show ->
                if (show) binding.mssBasketCrateReminder.visible() else binding.mssBasketCrateReminder.gone()
            }
        }
    }

    private fun showBasket(basket: MSSBasket?) {
        val binding = viewBinding ?: return
        // A null basket and a basket without items both become an empty list, so both show the
        // empty view.
        val items = basket?.itemsInBasket.orEmpty()
        mssBasketAdapter.setData(requireContext(), items)
        if (items.isEmpty()) {
            binding.mssBasketList.gone()
            binding.mssBasketEmptyView.visible()
        } else {
            binding.mssBasketEmptyView.gone()
            binding.mssBasketList.visible()
        }
        // For example, three items give "mss shopping cart:filled" and none give "mss shopping
        // cart:empty".
        state = ANALYTICS_SPLIT_SCREEN_PAGE_NAME_PREFIX +
            if (items.isEmpty()) ANALYTICS_BASKET_STATE_EMPTY else ANALYTICS_BASKET_STATE_FULL
        // Missing values fall back to zero, so a null basket shows 0 items and 0.0 prices;
        // totalPrice takes the net price.
        binding.mssBasketTotalView.bind(
            grossPrice = basket?.price?.grossPrice ?: 0.0,
            totalPrice = basket?.price?.netPrice ?: 0.0,
            productCount = basket?.quantity ?: 0,
            totalDeposit = basket?.price?.deposit ?: 0.0,
            activatedPromotions = basket?.activatedPromotion,
        )
    }

    private fun onBasketItemClick(event: MSSBasketItemClickEvent) {
        when (event) {
            MSSBasketItemClickEvent.AgeRestrictedClick -> {
                // Only the age-restricted dialog is tracked.
                mssAnalyticsHelper.trackAgeRestrictedDialog()
                mssDialogHelper.showWarningDialog(
                    this,
                    getString(R.string.mss2_cart_dialog_age_restricted_title),
                    getString(R.string.mss2_cart_dialog_age_restricted_text),
                )
            }

            MSSBasketItemClickEvent.AntiTheftClick -> mssDialogHelper.showWarningDialog(
                this,
                getString(R.string.mss2_cart_dialog_secured_title),
                getString(R.string.mss2_cart_dialog_secured_text),
            )

            is MSSBasketItemClickEvent.ChangeAmountClick -> mssDialogHelper.showSelectAmountDialog(
                event.basketItem, true,
                fragment = this, requestKey = CHANGE_QUANTITY_REQUEST_KEY, resultListener = resultListener,
                isCalledFromBasketItem = true,
            )

            is MSSBasketItemClickEvent.ItemDelete -> deleteItem(event.basketItem.id ?: return, event.basketItem.barcode ?: "")
        }
    }

    /**
     * Shared by swipe delete and by a quantity of zero from the dialog; success needs no work
     * here.
     */
    private fun deleteItem(itemId: String, barcode: String) {
        // On error, the basket is redrawn from the first replay-cache entry of the basket flow; an
        // empty cache gives null and shows the empty state.
        mssBasketViewModel.deleteItem(itemId, barcode, onSuccess = {}, onError = { error ->
            // The row was swiped away: show the basket as it still is.
            showBasket(basketProvider.basket.replayCache.firstOrNull())
            showUpdateError(error)
        })
    }

    private fun showUpdateError(error: MSSErrorData) {
        // Errors without a code show no dialog.
        error.errorCode?.let { mssDisplayErrorHelper.showUpdateQuantityError(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after they are destroyed; the early returns
        // above rely on this null.
        viewBinding = null
    }
}
