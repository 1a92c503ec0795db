/*
 * Shows the current shopping list in a RecyclerView and lets the user add items by typing, by
 * picking a suggestion or by scanning, while the toolbar shows the list name and two right icons.
 * onViewCreated builds the adapter and wires the input views, and each onResume re-initialises the
 * view model and observes its item and loading LiveData. Row events from the adapter are turned
 * into view model calls or screen changes. The quantity and clear dialogs report back through
 * fragment result listeners that feed processFragmentResult. The view binding exists only between
 * onCreateView and onDestroyView, so every later access goes through a null check.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentShoppingListBinding
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment_
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModel
import com.zalrelio.zalrelio.shoppinglist.detail.activities.ShoppingItemModificationActivity_
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListOverviewActivity_
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ShoppingListAdapter
import com.zalrelio.zalrelio.shoppinglist.main.helper.ItemTouchCallback
import com.zalrelio.zalrelio.shoppinglist.main.model.BaseShoppingItem
import com.zalrelio.zalrelio.shoppinglist.main.model.ShoppingListClickEvent
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListInputListener
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListInputSuggestionListener
import com.zalrelio.zalrelio.shoppinglist.scan.fragments.ShoppingItemScannerFragment_
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.ItemQuantityDialog_
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.commonview.QuantitySelectionType
import com.zalrelio.uicore.dialog.InfoDialog
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KCardWithoutBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.RightIconPopupMenu
import com.zalrelio.uicore.toolbar.RightIconPopupMenu_
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.uicore.toolbar.RightIconView_
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isReadyForInvocation
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.InstanceState

/**
 * Implements the ToolbarModification interfaces so that toolbarHandler.modifyToolbar(this) reads
 * the title, text color, navigation icon and right icons from this fragment.
 */
@EFragment
@AnalyticsPage(featureType = "Shopping List", pageType = "Shopping List Detail", pageName = "items:{type}")
open class ShoppingListFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon,
    ToolbarModification.TRightIcons,
    PopupMenu.OnMenuItemClickListener,
    ShoppingListInputListener,
    ShoppingListInputSuggestionListener,
    ToolbarModification.TNoElevation,
    KCardWithoutBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Non-null only from onCreateView until onDestroyView; LiveData observers, coroutines and
     * listeners reach it with ?. so that a late callback after the view is gone does nothing.
     */
    private var _binding: FragmentShoppingListBinding? = null

    @Bean
    protected lateinit var toolbarHandler: ToolbarHandler
    @Bean
    protected lateinit var shoppingListViewModel: ShoppingListViewModel
    @Bean
    protected lateinit var shoppingItemCache: ShoppingItemCache
    @Bean
    protected lateinit var featuresManager: FeaturesManager
    @Bean
    lateinit var settingsPersister: SettingsPersister
    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation
    @Bean
    protected lateinit var viewManager: ViewManager
    @Bean
    protected lateinit var shoppingListCblFetcher: ShoppingListCblFetcher
    @Bean
    protected lateinit var shareIntentController: ShareIntentController
    @Bean
    protected lateinit var kSnackBarManager: KSnackbarManager
    @Bean
    protected lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    /**
     * Kept across state save and restore; reassigned from the current list's title (null becomes
     * "") in onResume and on each item emission, then used as toolbar text and as the clear
     * dialog's title.
     */
    @InstanceState
    protected lateinit var shoppingListName: String

    /**
     * Built on first request in getCustomRightIconView and reused, so that rightIconsAddedCallback
     * and the click listener style the same view instance.
     */
    private var customRightIconView: RightIconView? = null
    private var customRightIconPopupView: RightIconPopupMenu? = null

    protected lateinit var shoppingListAdapter: ShoppingListAdapter
    /**
     * Local mirror of shoppingListViewModel.sortingActivated; toggled by the sort icon and re-read
     * from the view model whenever the icons are re-added.
     */
    private var sortingActivated: Boolean = false

    /**
     * Bound to the Looper of the thread that first reads it, which is the caller of
     * showShoppingItemScannerFragmentOnTop; if that thread has no Looper it stays null and the
     * scanner is not shown.
     */
    private val handler: Handler? by lazy { Looper.myLooper()?.let { Handler(it) } }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; a denied camera permission simply does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                showShoppingItemScannerFragmentOnTop()
            }
        }

    /**
     * Closes the input first. If the item has a klNr and a product is found for it, the product
     * detail opens on top without action buttons and the method returns; a missing klNr or no
     * match falls through to the modification screen for the item's cblId.
     */
    private fun handleShoppingListClickEvent(context: Context, item: ShoppingListClickEvent.Item) {
        onSuggestionCancelled()
        item.klNr?.let { klnr ->
            getProductByKlNr(context, klnr)?.let { product ->
                val detailFragment = ProductDetailFragment_.builder().productOffer(product).showActionButtons(false).build()
                viewManager.showOnTop(detailFragment)
                return
            }
        }
        ShoppingItemModificationActivity_.intent(context).productId(item.cblId).start()
    }

    /**
     * A null quantity is passed as 0. The result listener is registered under the same key the
     * dialog reports on before the dialog is shown; registering again for that key replaces the
     * earlier listener, so repeated taps do not stack handlers. Without a fragment manager nothing
     * is shown.
     */
    private fun initQuantitySelectionDialog(item: BaseShoppingItem) {
        val quantitySelectionDialogFragment = ItemQuantityDialog_.builder()
            .productId(item.cblId)
            .productName(item.title + "\n" + item.subTitle)
            .quantity(item.quantity ?: 0)
            .allowChangeQuantity(true)
            .quantitySelectionType(QuantitySelectionType.SHOPPING_LIST)
            .build()
        val fragmentManager = viewManager.getContextDependentFragmentManager()
        fragmentManager?.setFragmentResultListener("MSS Change Quantity", this) { requestKey: String, bundle: Bundle ->
            processFragmentResult(requestKey, bundle)
        }
        fragmentManager?.let { quantitySelectionDialogFragment.safeShow(it, quantitySelectionDialogFragment.tag) }
    }

    /**
     * Checked items start visible when the view model holds no value yet. Each click event maps to
     * one view model call or screen, and any other event type is ignored.
     */
    private fun initShoppingListAdapter(context: Context) {
        val isCheckedItemsVisible = shoppingListViewModel.checkedItemsVisible.value ?: true
        shoppingListAdapter = ShoppingListAdapter({ event: ShoppingListClickEvent ->
                when (event) {
                    is ShoppingListClickEvent.Item ->
                        handleShoppingListClickEvent(context, event)
                    is ShoppingListClickEvent.CheckItem -> {
                        shoppingListViewModel.updateItemState(event.cblId, event.isChecked)
                    }
                    is ShoppingListClickEvent.DeleteItem -> {
                        shoppingListViewModel.deleteItem(event.cblId, ShoppingListAnalyticsUtil.PageType.SHOPPING_LIST_DETAIL.pageType)
                    }
                    is ShoppingListClickEvent.ExpandCheckedItems -> {
                        // The flag is stored first because prepareShoppingList rebuilds the list
                        // from it.
                        shoppingListViewModel.checkedItemsVisible.value = event.isExpanded
                        shoppingListViewModel.prepareShoppingList()
                    }
                    is ShoppingListClickEvent.QuantitySelection -> {
                        initQuantitySelectionDialog(event.baseShoppingItem)
                    }
                    is ShoppingListClickEvent.ReorderItems -> {
                        shoppingListViewModel.updateItemOrdinal(event.reOrderedShoppingList)
                    }
                    else -> {}
                }
        }, isCheckedItemsVisible, context)
        // Adds one divider decoration; this runs once per created view, and each new view gets a
        // fresh binding.
        _binding?.rvShoppingItems?.apply {
            adapter = shoppingListAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Attaches the drag and swipe callback that works on the same adapter instance.
        ItemTouchHelper(ItemTouchCallback(shoppingListAdapter)).apply {
            attachToRecyclerView(_binding?.rvShoppingItems)
        }
    }

    /**
     * Runs on every resume, so existing observers are removed before observing again; otherwise
     * each resume would add another observer on the same viewLifecycleOwner and every emission
     * would be handled several times.
     */
    private fun initShoppingListViewModel() {
        shoppingListViewModel.init()
        shoppingListViewModel.shoppingListItems.removeObservers(viewLifecycleOwner)
        shoppingListViewModel.isLoadingCategories.removeObservers(viewLifecycleOwner)
        // Each emission refreshes the toolbar title, switches between the empty layout and the
        // list, and hands the items to the adapter, which therefore must already be built in
        // onViewCreated.
        shoppingListViewModel.shoppingListItems.observe(viewLifecycleOwner) { list ->
            shoppingListCblFetcher.currentShoppingList?.let { shoppingList ->
                shoppingListName = shoppingList.title ?: ""
                toolbarHandler.modifyToolbar(this)
            }
            updateEmptyLayout(list)
            shoppingListAdapter.refreshItems(list)
        }

        shoppingListViewModel.isLoadingCategories.observe(viewLifecycleOwner) { isLoadingCategories ->
            if (isLoadingCategories) {
                // Checked so that repeated true values do not show the animation twice.
                if (!kLLoadingAnimation.isOpen) {
                    kLLoadingAnimation.show()
                }
            } else {
                kLLoadingAnimation.dismiss()
            }
        }
    }

    /**
     * For the quantity key, -1 is the default meaning "no value", so a missing id or quantity is
     * ignored; 0 deletes the item and any other value updates it, e.g. id "a" with 3 calls
     * updateItemQuantity("a", 3). For the clear key the whole cache is emptied only when the
     * primary button was pressed.
     */
    private fun processFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "MSS Change Quantity" -> {
                val productId = result.getString("Item Id")
                val newQuantity = result.getInt("New quantity", -1)
                if (productId != null && newQuantity != -1) {
                    if (newQuantity == 0) {
                        shoppingListViewModel.deleteItem(productId, ShoppingListAnalyticsUtil.PageType.SHOPPING_LIST_DETAIL.pageType)
                    } else {
                        shoppingListViewModel.updateItemQuantity(productId, newQuantity)
                    }
                }
            }
            CLEAR_LIST_REQUEST_KEY -> {
                val primaryButtonClicked = result.getBoolean("Primary Button Clicked")
                if (primaryButtonClicked) {
                    try {
                        shoppingItemCache.removeAll(ShoppingListAnalyticsUtil.PageType.SHOPPING_LIST.pageType)
                    } catch (e: CoachBinderException) {
                        // A failure is only logged; the user gets no message.
                        Log.e(TAG, "Error deleting all Items", e)
                    }
                }
            }
        }
    }

    /**
     * The dialog is titled with the list name and answers under CLEAR_LIST_REQUEST_KEY, which
     * processFragmentResult matches.
     */
    private fun showClearDialog() {
        val dialog = InfoDialog.createDialog(
            shoppingListName,
            resources.getString(R.string.shoppinglist_clear_list_subtitle),
            resources.getString(R.string.shoppinglist_clear_list_confirmation),
            null,
            true,
            true,
            CLEAR_LIST_REQUEST_KEY
        )
        viewManager.getContextDependentFragmentManager()?.let {
            it.setFragmentResultListener(CLEAR_LIST_REQUEST_KEY, this) { requestKey: String, bundle: Bundle ->
                processFragmentResult(requestKey, bundle)
            }
            dialog.safeShow(it, dialog.tag)
        }
    }

    /**
     * The focused value 12f is set in raw pixels, while the unfocused value is 4 dp converted with
     * the display density, e.g. 8 px at density 2.0.
     */
    private fun showElevation(shouldHaveElevation: Boolean) {
        _binding?.layoutSearch?.elevation = if(shouldHaveElevation) 12f else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context?.resources?.displayMetrics)
    }

    /**
     * An empty list shows the empty layout and hides the RecyclerView; a non-empty one does the
     * reverse and raises the search bar's elevation.
     */
    private fun updateEmptyLayout(list: List<BaseShoppingItem>) {
        _binding?.let { binding ->
            showElevation(list.isNotEmpty())
            binding.emptyShoppingList.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.rvShoppingItems.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShoppingListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * The input listener is detached and the input unfocused while the binding still exists,
     * because both go through it; the binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.itemSearch?.setShoppingListInputListener(null)
        onSuggestionCancelled()
        _binding = null
    }

    /**
     * Suggestions and elevation follow focus only while the input is empty. The empty layout is
     * hidden while focused; otherwise it shows when the items are empty or not loaded yet, since a
     * null value makes the comparison with false fail.
     */
    override fun onInputFocusChanged(hasFocus: Boolean) {
        _binding?.let { binding ->
            val inputEmpty = binding.itemSearch.inputIsEmpty()
            if (inputEmpty) {
                binding.itemInputSuggestion.visibility = if (hasFocus) View.VISIBLE else View.GONE
                showElevation(hasFocus)
            }
            binding.emptyShoppingList.visibility = if (hasFocus) {
                View.GONE
            } else {
                if (shoppingListViewModel.shoppingListItems.value?.isEmpty() != false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Suggestions appear on the first non-empty text, and filterData runs on every change,
     * including back to empty text.
     */
    override fun onInputTextChanged(text: String) {
        _binding?.let { binding ->
            if (binding.itemInputSuggestion.visibility != View.VISIBLE && text.isNotEmpty()) {
                binding.itemInputSuggestion.visible()
            }
            binding.itemInputSuggestion.filterData(text)
        }
    }

    /**
     * The item is created on the IO dispatcher; on CoachBinderException the coroutine logs and
     * returns early, leaving the input and suggestions untouched. After success on the main thread
     * the name is stored as a submitted item, the suggestion data is reloaded, the input is reset
     * and the suggestion view hidden. lifecycleScope cancels the work when the fragment is
     * destroyed.
     */
    override fun onManuallyInputSubmitted(itemName: String) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    withContext(Dispatchers.IO) {
                        shoppingItemCache.createNewItem(
                            ShoppingListItemDao(itemName),
                            ShoppingListAnalyticsUtil.PageType.MANUAL_ENTRY.pageType,
                            null,
                            null
                        )
                    }
                } catch (e: CoachBinderException) {
                    Log.e(TAG, "failed to add new item", e)
                    return@launch
                }
                _binding?.itemInputSuggestion?.visibility = View.VISIBLE
                settingsPersister.addSubmittedShoppingListItem(itemName)
                _binding?.itemInputSuggestion?.setData()
                _binding?.itemSearch?.resetInputView()
                _binding?.itemInputSuggestion?.gone()
            }
        } catch (e: CoachBinderException) {
            Log.e(TAG, "failed to add new item", e)
        }
    }

    /**
     * Returns false for every menu item.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_manage -> {
                // The overview screen starts only when the activity is ready for invocation.
                if (isReadyForInvocation(activity)) {
                    ShoppingListOverviewActivity_.intent(activity).start()
                }
            }
            R.id.item_share -> {
                shareIntentController.share(shoppingListCblFetcher.currentShoppingListId, "called_from_shopping_list")
            }
            R.id.item_clear -> {
               // With an empty cache a snackbar is shown instead of the confirmation dialog.
               if (shoppingItemCache.isItemCacheEmpty()) {
                   kSnackBarManager.showInfoErrorSnackbar(R.string.no_items_to_clear_from_list, 2500)
               } else {
                   showClearDialog()
               }
            }
        }
        return false
    }

    /**
     * The view model's callbacks are removed before the base class pauses.
     */
    override fun onPause() {
        shoppingListViewModel.removeCallbacks()
        super.onPause()
    }

    /**
     * The toolbar title is set here from the current list so it is correct before the first
     * LiveData emission arrives.
     */
    override fun onResume() {
        super.onResume()
        initShoppingListViewModel()
        shoppingListCblFetcher.currentShoppingList?.let { shoppingList ->
            shoppingListName = shoppingList.title ?: ""
            toolbarHandler.modifyToolbar(this)
        }
    }

    /**
     * Without the camera permission it is requested and the launcher callback opens the scanner
     * once granted; with no context nothing happens.
     */
    override fun onScanItemClicked() {
        context?.let { context ->
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            } else {
                showShoppingItemScannerFragmentOnTop()
            }
        }
    }

    /**
     * A picked suggestion takes the same path as typed text, including storage and input reset.
     */
    override fun onSuggestedItemClicked(itemName: String) {
        onManuallyInputSubmitted(itemName)
    }

    /**
     * Runs before onResume, so the adapter exists by the time initShoppingListViewModel's observer
     * calls refreshItems.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            initShoppingListAdapter(it)
            setupInputView()
            setupInputSuggestionView()
            _binding?.rvShoppingItems?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Forwards only the scroll deltas; -1 is passed for both remaining arguments.
                    loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(dx, dy, -1, -1)
                }
            })
        }
    }

    /**
     * Index 0 is the overflow popup, which uses this fragment as its menu click listener; any
     * other index is the sort icon.
     */
    override fun rightIconsAddedCallback(index: Int) {
        if (index == 0) {
            customRightIconPopupView?.apply {
                setIconOnly(true)
                setRightIconImageColor(context.getColor(R.color.kis_secondary_dark_grey))
                setRightIconImage(R.string.ic_app_pen)
                setupPopup(R.menu.shopping_list_action_overflow, this@ShoppingListFragment)
            }
        } else {
            // The local flag is synced from the view model whenever the icons are re-added. The
            // icon graphic follows that flag.
            sortingActivated = shoppingListViewModel.sortingActivated.value ?: false
            customRightIconView?.apply {
                setIconOnly(true)
                setRightIconImageColor(context.getColor(R.color.kis_secondary_dark_grey))
                setRightIconGraphic(if (sortingActivated) R.drawable.ic_sorted_state else R.drawable.ic_unsorted_state, R.color.kis_secondary_dark_grey)
            }
        }
    }

    /**
     * No custom back icon resource is supplied.
     */
    override val backButton: Int?
        get() = null

    /**
     * Navigating back finishes the hosting activity rather than popping this fragment.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            activity?.finish()
        }

    override fun getFragment(): ShoppingListFragment {
        return this
    }

    override fun getFragmentTag(): String {
        return this.javaClass.simpleName
    }

    /**
     * Matches the two cases handled in getCustomRightIconView, rightIconsAddedCallback and
     * getRightIconViewOnClickListener: index 0 and every other index.
     */
    override fun getRightIconCount(): Int {
        return 2
    }

    /**
     * Index 0 does nothing here because the popup view handles its own menu. Otherwise the flag
     * flips, e.g. false to true, is written to the view model, switches the icon to the sorted
     * graphic and the list is rebuilt in the new order.
     */
    override fun getRightIconViewOnClickListener(index: Int): View.OnClickListener {
        return View.OnClickListener {
            if (index == 0) {} else {
                sortingActivated = !sortingActivated
                shoppingListViewModel.sortingActivated.value = sortingActivated
                customRightIconView?.let {
                    if (sortingActivated) it.setRightIconGraphic((R.drawable.ic_sorted_state), R.color.kis_secondary_dark_grey) else it.setRightIconGraphic((R.drawable.ic_unsorted_state), R.color.kis_secondary_dark_grey)
                }
                shoppingListViewModel.prepareShoppingList()
            }
        }
    }

    override fun getToolbarText(): String {
        return shoppingListName
    }

    /**
     * Creates each view on first request and returns the same instance afterwards; every index
     * other than 0 gets the sort icon view.
     */
    override fun getCustomRightIconView(index: Int): View? {
        return if (index == 0) {
            customRightIconPopupView ?: RightIconPopupMenu_.build(context).also {
                customRightIconPopupView = it
            }
        } else {
            customRightIconView ?: RightIconView_.build(context).also {
                customRightIconView = it
            }
        }
    }

    override val isAnimated: Boolean
        get() = false

    /**
     * Looks up an offer first and falls back to a CBL product; null when neither has the klNr.
     */
    private fun getProductByKlNr(context: Context, klNr: String): Product? {
        return Offer.getByKlnr(context, klNr)
            ?: CblProduct.getByKlnr(context, klNr)
    }

    override fun getToolbarTextColor(): Int = R.color.kis_secondary_dark_grey

    /**
     * Delegates to the KlFragment default, naming that interface explicitly as the super target.
     */
    override fun loadData() {
        super<KlFragment>.loadData()
    }

    private fun setupInputSuggestionView() {
        _binding?.itemInputSuggestion?.setListener(this)
    }

    private fun setupInputView() {
        _binding?.itemSearch?.setShoppingListInputListener(this)
    }

    /**
     * Only unfocuses the input; the suggestion view's visibility is handled by the focus callback.
     */
    override fun onSuggestionCancelled() {
        _binding?.itemSearch?.unfocusInputView()
    }

    /**
     * Keeps the bottom bar hidden, as BNoBottomBar declares.
     */
    override fun showBottomBar(): Boolean {
        return false
    }

    /**
     * Posting defers showing the scanner until the current callback, such as the permission
     * result, has returned.
     */
    private fun showShoppingItemScannerFragmentOnTop() {
        handler?.post {
            viewManager.showOnTop(ShoppingItemScannerFragment_.builder().build())
        }
    }

    /**
     * CLEAR_LIST_REQUEST_KEY is shared by dialog creation, listener registration and the matching
     * branch in processFragmentResult, so all three must stay equal.
     */
    companion object {
        private val TAG = ShoppingListFragment::class.java.simpleName
        private const val CLEAR_LIST_REQUEST_KEY = "CLEAR_LIST"
    }
}
