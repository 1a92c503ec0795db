/*
 * Runs a barcode scanning screen that adds scanned products to the shopping list. The scanner view
 * reports decoded codes to onDecoded, which starts a network fetch with this fragment as listener;
 * onStartFetch shows a loading animation and onResult or onError dismisses it. onResult saves the
 * product through ShoppingItemCache on a background coroutine and records its EAN in mScannedEans.
 * In batch mode, the database observer onQueryResultChanged filters list items by those EANs into
 * the adapter. In single-scan mode, a success dialog appears and the screen navigates back. The
 * callbacks are wired in onViewCreated, so the binding from onCreateView must exist first.
 */
package com.zalrelio.zalrelio.shoppinglist.scan.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zalrelio.andscanner.decode.OnDecodedCallback
import com.zalrelio.andscanner.view.ScannerWithPreviewView
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ScannerWithPreviewFragmentBinding
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ShoppingListScanAdapter
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.dialog.InfoDialog
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.StringUtils
import java.util.Collections
import zalrelio.com.business.ScanResultCallbacks
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import zalrelio.com.business.fetcher.ScanResultFetcher
import zalrelio.com.business.model.gson.barcode.ScanResult
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
@AnalyticsPage(pageName = "", featureType = "Shopping List", pageType = "Shopping List Self Scanning")
open class ShoppingItemScannerFragment : Fragment(), KlFragment, OnDecodedCallback, ToolbarModification.TText,
    ToolbarModification.TNavigationIcon, BNoBottomBar, CblBaseFetcher.QueryDataChangeCallback,
    ScanResultCallbacks.ScanResultListener<ScanResult>, ScannerWithPreviewView.DoneClickedCallback,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Holds the EANs scanned in this session; onQueryResultChanged shows only list items whose
     * KlNr is in this set. Entries are kept for the whole session,
     * and the synchronized wrapper guards adds from the result callback against reads from the
     * database observer.
     */
    private val mScannedEans = Collections.synchronizedSet<String>(HashSet<String>())

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through safe calls, so
     * callbacks that arrive without a view skip their view work.
     */
    private var _binding: ScannerWithPreviewFragmentBinding? = null
    @Bean
    protected lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var scanResultFetcher: ScanResultFetcher

    @Bean
    protected lateinit var scannerAdapter: ShoppingListScanAdapter

    @Bean
    protected lateinit var shoppingItemCache: ShoppingItemCache

    @Bean
    protected lateinit var snackbarManager: KSnackbarManager

    @Bean
    protected lateinit var viewManager: ViewManager

    override fun getFragmentTag(): String {
        return ShoppingItemScannerFragment::class.java.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = ScannerWithPreviewFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Exits early when the hosting activity is not ready for invocation. Without a network
     * connection the code is not fetched, and an info snackbar is shown for 2500 ms instead.
     */
    override fun onDecoded(decodedData: String) {
        val context = activity
        if (!context.isReadyForInvocation) return
        if (context != null && context.isNetworkConnected) {
            scanResultFetcher.fetch(decodedData, this, context)
        } else {
            snackbarManager.showInfoErrorSnackbar(R.string.scan_without_network_connectivity, 2500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fetch failure path: the loading animation started in onStartFetch is closed, and the error
     * dialog is shown only if ViewManager supplies a fragment manager.
     */
    override fun onError(e: Exception) {
        loadingAnimation.dismiss()
        val errorDialog = InfoDialog.createErrorDialog(getString(R.string.scan_failure_message),
            null, getString(R.string.ok))
        viewManager.getContextDependentFragmentManager()?.let {
            errorDialog.show(it, errorDialog.tag)
        }
        Log.e(TAG, "updating shopping items failed ", e)
    }

    /**
     * Observer method for the ShoppingList database. The intent behind this is to show the user the current state of a shopping item,
     * the relation between shopping item and product item is made via two lists of EANS:
     * The scanned and the current shopping list item eans.
     * @param docIds All items in a know shopping list from the CBL
     */
    override fun onQueryResultChanged(docIds: Collection<*>?) {
        // Single-scan mode leaves the adapter untouched; only batch mode lists the matched items.
        if (_binding?.scannerWithPreview?.isBatchMode() == false) {
            return
        }
        val shoppingListItems = mutableListOf<ShoppingListItemEntity>()
        if (docIds == null) return
        // Unchecked cast: each element is treated as a ShoppingListItemEntity. Example: scanned
        // {A, B}, items X(A), Y(C), Z(B), W(A) give [X, Z].
        val shoppingItemIds = docIds as Collection<ShoppingListItemEntity>
        for (item in shoppingItemIds) {
            if (!mScannedEans.contains(item.getKlNr())) {
                continue
            }
            shoppingListItems.add(item)
            // A second match ends the loop, so at most two matching items reach resetList.
            if (shoppingListItems.size >= 2) {
                break
            }
        }
        // Replaces the adapter contents, with an empty list when no item matches a scanned EAN.
        scannerAdapter.resetList(shoppingListItems)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle so the scanner's camera preview resumes with the fragment.
        _binding?.scannerWithPreview?.onResume()
    }

    override fun onStop() {
        // The scanner view is stopped before the fragment's own onStop runs.
        _binding?.scannerWithPreview?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the adapter, this fragment as decode handler (onDecoded) and done callback
        // (onFinishClicked), and the database observer; all are skipped if no binding exists.
        _binding?.scannerWithPreview?.apply {
            setAdapter(scannerAdapter)
            setResultHandler(this@ShoppingItemScannerFragment)
            setDoneClickedCallback(this@ShoppingItemScannerFragment)
            shoppingItemCache.addCblCallback(this@ShoppingItemScannerFragment)
        }
    }

    override fun onResult(data: ScanResult?) {
        // Results arriving after the fragment left RESUMED are dropped once the loading
        // animation has been dismissed.
        loadingAnimation.dismiss()
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
            return
        }
        if (!isReadyForInvocation) return
        // Title and subtitle are trimmed before validation and before they become the item's name
        // and subtitle.
        val name = StringUtils.trim(data?.title)
        val subtitle = StringUtils.trim(data?.subtitle)
        try {
            // The item is persisted only when StringUtils.validateForNull accepts both trimmed
            // values; otherwise the EAN is still recorded below.
            if (StringUtils.validateForNull(name, subtitle)) {
                // Runs on the IO dispatcher and within the view lifecycle scope's cancellation, so
                // persisting is not done on the main thread; a CoachBinderException thrown in here
                // is caught and logged inside the coroutine.
                lifecycleScope.launch(Dispatchers.IO){
                    try {
                        // A missing EAN is stored as an empty string in the saved item.
                        val scannedItem = ShoppingListItemDao(
                            name!!,
                            data?.ean ?: "",
                            subtitle!!
                        )
                        shoppingItemCache.addItemPostScan(
                            scannedItem,
                            ShoppingListAnalyticsUtil.PageType.SELF_SCANNING.pageType
                        )
                    } catch (e: CoachBinderException) {
                        Log.e(TAG, "shopping item could not be persisted", e)
                    }
                }
            }
            // Recorded whether or not the item was persisted, so batch mode can match it against
            // list items in onQueryResultChanged.
            mScannedEans.add(
                data?.ean
            )
        } catch (e: CoachBinderException) {
            Log.e(TAG, "shopping item could not be persisted", e)
            return
        }

        // Single-scan mode with at least one scan: a success dialog is shown, and after
        // SUCCESS_DIALOG_DURATION it is dismissed and the screen goes back.
        if (_binding?.scannerWithPreview?.isBatchMode() == false
            && _binding?.scannerWithPreview?.getScanCount()!! > 0
        ) {
            if (this@ShoppingItemScannerFragment.context != null) {
                val successDialog: InfoDialog =
                    InfoDialog.createSuccessDialog(getString(R.string.scan_success_message), null, null)
                
                viewManager.getContextDependentFragmentManager()?.let {
                    successDialog.safeShow(it, successDialog.tag)
                }
                // Posted on the view's handler, so the dismissal and navigation run on the main
                // thread 1000 ms later.
                view?.handler?.postDelayed({
                    successDialog.safeDismiss()
                    viewManager.back()
                }, SUCCESS_DIALOG_DURATION)
            }
        }
    }

    override fun getBackButton(): Int? {
        return R.drawable.ic_arrow_back_black_24dp
    }

    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener? {
        // No custom click listener, so the toolbar's default back handling applies.
        return null
    }

    override fun getFragment(): ShoppingItemScannerFragment {
        return this
    }

    override fun getToolbarText(): String {
        return resources.getString(R.string.scan)
    }

    override fun getToolbarTextColor(): Int {
        return R.color.kis_secondary_dark_grey
    }

    override fun isAnimated(): Boolean {
        return false
    }

    /**
     * Intentionally empty; data comes from scans and the database observer instead.
     */
    override fun loadData() {}

    override fun onFinishClicked() {
        // The scanner view's done button leaves the screen.
        viewManager.back()
    }

    override fun onStartFetch() {
        // Called when a fetch starts; onResult and onError dismiss this animation.
        loadingAnimation.show()
    }
    companion object {
        private val TAG = ShoppingItemScannerFragment::class.java.name

        /**
         * Time in milliseconds that the success dialog stays up before navigating back.
         */
        private const val SUCCESS_DIALOG_DURATION = 1000L
    }
}
