/*
 * Drives a self-scanning shopping screen. Camera decodes, or test codes typed into input fields,
 * are sent to the view model to be added to a basket, and each response leads to a packaging,
 * quantity, crate or success dialog. Dialog outcomes return through processFragmentResult under
 * string request keys, which call back into addToBasket, onPackagingSelected or the quantity
 * update. Before scanning starts, setUpForScanning either reloads a saved basket or runs a
 * location check; behind a feature flag, that check asks for fine-location permission and collects
 * location states from the view model before a basket is started. currentBarcode and
 * locationSettingsOpened are the state these paths share.
 */
package com.zalrelio.mss.ui.scanning

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.quasavex.CDResult
import com.quasavex.CDSymbology
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.MSSGPSFeatureFlagHelper
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.mss.R
import com.zalrelio.mss.data.ERROR_CODE_NO_INTERNET
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSS_ERROR_UNPROCESSABLE_ENTITY
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.databinding.MssScanningFragmentBinding
import com.zalrelio.mss.networking.model.gson.Packaging
import com.zalrelio.mss.networking.model.gson.SelfScanningItem
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import com.zalrelio.mss.ui.checkout.MSSCheckoutFragment
import com.zalrelio.mss.ui.helper.MSSDisplayErrorDialogHelper
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import com.zalrelio.mss.ui.helper.MSScanningUtils
import com.zalrelio.mss.ui.helper.toPriceFormattedString
import com.zalrelio.mss.ui.helper.analytics.SplitScreenStatus
import com.zalrelio.mss.ui.scanning.crates.MSSCrateManager
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSAvailablePackagingManager
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectPackagingDialog
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.navigation.NavigationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.androidannotations.api.KotlinOpen

@AndroidEntryPoint
@KotlinOpen
open class MSScanningFragment : Hilt_MSScanningFragment(), KlFragment, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var coreConfig: CoreConfig

    @Inject
    lateinit var storeDataCacheProxy: StoreDataCacheProxy

    @Inject
    lateinit var mssAvailablePackagingManager: MSSAvailablePackagingManager

    @Inject
    lateinit var mssPersistenceManager: MSSPersistenceManager

    @Inject
    lateinit var mssDisplayErrorDialogHelper: MSSDisplayErrorDialogHelper


    @Inject
    lateinit var userLocationProvider: UserLocationProvider

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var mssLocationHelper: MSSLocationHelper

    @Inject
    lateinit var mssCrateManager: MSSCrateManager

    /**
     * Last product code sent to the basket, set by a camera decode or the test barcode field.
     * onPackagingSelected re-adds this value, so a packaging retry targets the same product. A
     * crate barcode chosen in the crate dialog is added without overwriting it. It is empty until
     * the first scan.
     */
    private var currentBarcode = ""

    /**
     * Set by showStartDialog. It is dismissed by both startBasket callbacks and by the failing
     * location states; the ?. calls turn a dismiss made before any dialog exists into a no-op.
     */
    internal var startDialog: InfoDialog? = null

    /**
     * Set just before the user is sent to the system location settings or to the app settings.
     * onResume reads it once to rerun checkLocationStatus and then clears it, so an ordinary
     * resume does not repeat the check.
     */
    private var locationSettingsOpened = false

    companion object {
        /**
         * Milliseconds the success dialog stays up before it is dismissed and
         * isProductAddingInProgress is cleared.
         */
        private const val SUCCESS_DIALOG_DURATION = 2000L
    }

    override fun getFragmentTag() = MSScanningFragment::class.java.simpleName
    override fun getScanAreaMarginDimenId() = R.dimen.mss_scanning_window_margin

    override fun getScanWindowAspectRatio() = 0.33f

    override fun getFragment(): Fragment = this

    override fun isAnimated(): Boolean = false

    /**
     * Returning false means that in onDecode only QR codes take the end-of-trip branch; every
     * other symbology is handled as a product barcode.
     */
    override fun isEndOfTripScanning(): Boolean = false

    /**
     * Reports the back press as handled after clearing the view stack and switching to home.
     */
    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
        return true
    }

    /**
     * Both parameters are ignored; the checkout screen is always pushed on top.
     */
    override fun onBasketFinished(checkoutQRCode: String, isRescan: Boolean) {
        viewManager.showOnTop(MSSCheckoutFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept in viewBinding for the other methods. A null binding makes this
        // return null.
        viewBinding = MssScanningFragmentBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    /**
     * Only the first result is examined, so the array must hold at least one element. Failed
     * decodes and decodes without data do nothing here.
     */
    override fun onDecode(cdResults: Array<CDResult>) {
        super.onDecode(cdResults)
        lifecycleScope.launch {
            if (cdResults[0].status == CDResult.CDDecodeStatus.success && cdResults[0].barcodeData != null) {
                if (cdResults[0].rawSymbology == CDSymbology.CDSymbologyType.qrCode || isEndOfTripScanning()) {
                    val barcodeData = cdResults[0].barcodeData
                    if (MSScanningUtils.isEndOfTripQRCode(barcodeData)) {
                        // first() takes the current basket value from the flow. An empty basket
                        // (quantity 0) re-enables scanning; a non-empty or null basket leaves
                        // scanning as it is.
                        if (basketProvider.basket.first()?.quantity == 0) {
                            enableScanning()
                        }
                    } else {
                        enableScanning()
                    }
                } else {
                    playScanAudioOrHapticFeedback()
                    // Scanning is disabled before the request so that repeated decodes of the same
                    // code cannot queue duplicate adds while the request is running.
                    disableScanning()
                    currentBarcode = cdResults[0].barcodeData
                    // Posting to the root view's handler runs the add later on the main thread. If
                    // the binding or its handler is null, nothing is posted and nothing is added.
                    viewBinding?.mssScanningRootView?.handler?.post {
                        addToBasket(currentBarcode)
                    }
                }
            }
        }
    }


    /** Adds the barcode to the basket, optionally with the selected packaging **/
    private fun addToBasket(barcode: String, packaging: Packaging? = null) {
        // A null context makes this comparison null rather than false, so the add goes ahead.
        if (context?.isNetworkConnected() == false) {
            mssDialogHelper.showNoInternetDialog(this, resultListener, "Dialog No Internet Cancel")
        } else {
            // Cleared again by processAddToBasketError and by the timer in
            // showProductAddedSuccessDialog.
            msScanningViewModel.isProductAddingInProgress = true
            val loadingDialog = InfoDialog.createLoadingDialog(
                getString(R.string.mss_scan_success_title),
                getString(R.string.mss_scan_success_message)
            )
            // The loading dialog is shown only when a fragment manager is available; both
            // callbacks dismiss it before handling the outcome.
            viewManager.getContextDependentFragmentManager()?.let {
                loadingDialog.safeShow(it, loadingDialog.tag)
            }

            msScanningViewModel.addToBasket(barcode, packaging, { addToBasketResponse ->
                loadingDialog.safeDismiss()
                // packaging != null is passed as isMultipack, so every re-add that carries a
                // packaging is treated as a multipack when the response is handled.
                processAddToBasketResponse(addToBasketResponse, packaging != null)
            },
                { addToBasketError ->
                    loadingDialog.safeDismiss()
                    processAddToBasketError(addToBasketError)
                })
        }
    }

    /** Gets called when quantity is changed on quantity selection dialog in scanning view **/
    private fun onQuantitySelected(itemId: String, newQuantity: Int): Job = lifecycleScope.launch {
        // Reads the item's current quantity from the latest basket value; it is null when the item
        // is not in the basket.
        val basketItem = basketProvider.basket.first()?.itemsInBasket?.firstOrNull { it.id == itemId }

        // Example with the basket holding the item at quantity 2: a result of 3 calls
        // updateQuantity, while 2 skips the request and goes to crate selection or the success
        // dialog. A result of 0, or -1 when the key was missing, also goes to crate or success. If
        // the item is not in the basket, any positive value is sent as an update.
        if (newQuantity > 0 && (basketItem == null || newQuantity != basketItem.quantity)) {
            updateQuantity(itemId, newQuantity)
        } else if (basketItem != null && askForCrateSelection(basketItem).not()) {
            showProductAddedSuccessDialog(basketItem)
        }
    }

    /** Processing error that appears from the Add to basket **/

    private fun processAddToBasketError(error: MSSErrorData) {
        // Only an unprocessable-entity error is checked for the packaging and weigh-article cases;
        // every other error code goes straight to the generic handling below.
        if (error.errorCode == MSS_ERROR_UNPROCESSABLE_ENTITY) {
            val packagingResponse = error.response

            if (packagingResponse?.resultMessage?.contains("PackagingRequired") == true) {
                // Nulls are removed from the offered packagings before the manager filters them
                // down to those available.
                val packagings = mssAvailablePackagingManager.filterAvailablePackagings(packagingResponse?.availablePackagings?.filterNotNull())

                // Without packaging options the generic error handling below is used
                if (!packagings.isNullOrEmpty()) {
                    // If packaging capacity is 1, don't ask the user to select the packaging amount
                    if (packagings.size == 1 && packagings[0].capacity == 1) {
                        // onPackagingSelected sets the type of a capacity-1 packaging to "None" in
                        // every branch, so this adds the product with that packaging directly.
                        onPackagingSelected(packagings[0])
                        return
                    } else {
                        // The choice comes back under "MSS Select Packaging", which
                        // processFragmentResult handles.
                        showSelectPackagingDialog(packagings)
                        return
                    }
                }
            } else if (packagingResponse?.errorMessage == "6") { // Weigh article
                // This branch returns before the generic path. The flag is reset, feedback is
                // played and the add error is tracked exactly once, and no dialog is shown when
                // the context is null.
                msScanningViewModel.isProductAddingInProgress = false
                context?.let {
                    mssDialogHelper.showErrorDialog(
                        fragment = this, title = it.getString(R.string.mss_add_item_failed_title),
                        message = it.getString(com.zalrelio.mss.R.string.mss_error_weigh_article), resultListener = resultListener
                    )
                }
                playVibrationWithSoundOn()
                mssAnalyticsHelper.trackAddToBasketError()
                return
            }
        }


        // Reached for non-unprocessable errors, for any other unprocessable message, and for a
        // packaging-required error that has no usable options.
        playVibrationWithSoundOn()
        val errorCode = error.errorCode
        val errorResponse = error.response
        // The detailed error dialog and the error tracking need both the code and the response;
        // the flag reset and the add-error tracking below run in every case.
        if (errorCode != null && errorResponse != null) {
            mssDisplayErrorDialogHelper.showAddToBasketError(this, errorCode, errorResponse, resultListener, "Dialog No Internet Cancel")
            mssAnalyticsHelper.trackError(errorCode, "MSS Product Scan", "Basket/Add", currentBarcode)
        }
        msScanningViewModel.isProductAddingInProgress = false
        mssAnalyticsHelper.trackAddToBasketError()
    }

    private fun processAddToBasketResponse(addToBasketResponse: SelfScanningResponse?, isMultipack: Boolean) {
        // Once the fragment's state has been saved, the response is dropped and no dialog is
        // shown.
        if (isStateSaved) return

        val addedItem = addToBasketResponse?.addedItemView
        // An item that asks for a quantity gets the multipack quantity dialog ahead of any crate
        // handling; the chosen amount returns under "MSS Change Quantity".
        val isAskQuantity = addToBasketResponse?.addedItemView?.attributes?.askQuantity ?: false
        if (isAskQuantity) {
            if (addedItem != null) {
                mssDialogHelper.showSelectAmountDialog(
                    addedItem, false,
                    fragment = this, requestKey = "MSS Change Quantity", resultListener = resultListener,
                    isSpecialMultiPack = true
                )
            }
        } else if (mssCrateManager.isCrateCountry()) {
            // In crate countries, a single add of an item that needs an amount opens the amount
            // dialog. Multipack adds never open this dialog.
            if (!isMultipack && addedItem != null && addedItem.isAmountRequired()) {
                mssDialogHelper.showSelectAmountDialog(
                    addedItem, false,
                    fragment = this, requestKey = "MSS Change Quantity", resultListener = resultListener,
                )
            } else if (addedItem != null && (mssCrateManager.isCrate(addedItem) || isMultipack && addedItem.isEligibleForCrate())) {
                showProductAddedSuccessDialog(null)
            } else {
                showProductAddedSuccessDialog(addedItem)
            }
        } else {
            showProductAddedSuccessDialog(addedItem)
        }
    }

    /**
     * Returns true only after it has disabled scanning and opened the crate dialog; callers then
     * skip the success dialog. The choice returns under "MSS Select Crate", and a null description
     * is sent as an empty string.
     */
    private fun askForCrateSelection(basketItem: SelfScanningItem): Boolean {
        if (mssCrateManager.isCrateCountry() && basketItem.isCrateRequired() && !isStateSaved) {
            disableScanning()
            mssDialogHelper.showSelectCrateDialog(
                basketItem.shortDescription ?: "", this, "MSS Select Crate", resultListener,
            )
            return true
        }
        return false
    }

    private fun changeHomeStore() {
        // Set home store to the nearest store's id and zip code
        val storeId = msScanningViewModel.nearestStore?.storeId
        val zipcode = msScanningViewModel.nearestStore?.zipcode
        // Nothing is changed unless the nearest store has both an id and a zip code.
        if (storeId != null && zipcode != null) {
            settingsPersister.setHomeStore(storeId, zipcode, false)
        }
    }

    private fun inputManuallyBarcodeAndQRCode() {
        // Test input is offered only when the test-barcode feature is on and the flavour is not
        // "pr". It hides the camera and shows the input fields. The method runs on every resume,
        // and each setOnClickListener call replaces the previous listener.
        if (featuresManager.isMSSTestBarcodesEnabled() && coreConfig.flavour != "pr") {
            viewBinding?.apply {
                cameraViewContainer.gone()
                smallOverlay.gone()
                testBarcodeInputField.visible()
                testBarcodeSendButton.visible()
                testQrInputField.visible()
                testQrSendButton.visible()
                testBarcodeSendButton.setOnClickListener {
                    // A typed code is stored like a scanned one so that a packaging retry works
                    // the same way. Blank input is ignored, and the field is cleared in both
                    // cases.
                    currentBarcode = testBarcodeInputField.text.toString()
                    if (currentBarcode.isNotBlank()) {
                        addToBasket(currentBarcode, null)
                    }
                    testBarcodeInputField.text.clear()
                }
                testQrSendButton.setOnClickListener {
                    // A non-blank code goes through the same end-of-trip handling as a scanned QR
                    // code.
                    eotCode = testQrInputField.text.toString()
                    if (!eotCode.isNullOrBlank()) {
                        handleEoT()
                    }
                    testQrInputField.text.clear()
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, as registerForActivityResult requires. A grant continues with the GPS flow; a
     * denial opens a dialog that leads to the app settings.
     */
    val locationRequestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
           handleGPSFlow()
        } else {
            showLocationPermissionNeededDialog()
        }
    }

    private fun handleLocationPermission() {
        // The request is launched only when the permission is missing. A null context launches
        // nothing.
        if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED } == true) {
            locationRequestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun handleGPSFlow() {
        // The collector is launched before getUserLocation runs; lifecycleScope starts it on the
        // main-immediate dispatcher, so it is already collecting when the states are emitted. It
        // is tied to the view lifecycle and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            msScanningViewModel.locationCheckStateSharedFlow.collect {
                // return@collect skips only this value; the collector stays active for later
                // states.
                if (!isAdded) return@collect
                
                // Don't process location result if activity is finishing
                val activityToCheck = activity
                if (activityToCheck?.isFinishing == true) {
                    return@collect
                }
                
                when (it) {
                    MSSLocationCheckState.GETTING_LOCATION -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            if (isAdded && context != null) {
                                // showStartDialog repeats the attached and finishing checks after
                                // the delay, because the fragment may detach while it waits.
                                delay(100)
                                showStartDialog()
                            }
                        }
                    }
                    MSSLocationCheckState.LOCATION_VALID -> {
                        // Starts the basket with no store id; startBasket's callbacks dismiss the
                        // start dialog.
                        startBasket(null)
                    }
                    MSSLocationCheckState.LOCATION_ANOTHER_STORE -> {
                        // Offers the nearest store instead. Accepting it sets that store as home
                        // and starts a basket there (see showStoreNotMatchLocationDialog).
                        startDialog?.safeDismiss()
                        showStoreNotMatchLocationDialog()
                        mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.STORE_MISMATCH)
                    }
                    MSSLocationCheckState.LOCATION_NOT_VALID -> {
                        startDialog?.safeDismiss()
                        context?.let { ctx ->
                            mssDialogHelper.showInvalidLocationDialog(ctx) {
                                // The dialog's only action finishes the activity. The analytics
                                // event is sent only when a context exists.
                                activity?.finish()
                            }
                            mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.NO_K_SCAN_STORE)
                        }
                    }
                    MSSLocationCheckState.LOCATION_UNABLE_TO_FIND -> {
                        startDialog?.safeDismiss()
                        context?.let { ctx ->
                            mssDialogHelper.showUnableToFindLocationDialog(ctx) {
                                activity?.finish()
                            }
                            mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.LOCATION_UNKNOWN)
                        }
                    }
                }
            }
        }

        // Requests the location whose result states the collector above handles.
        msScanningViewModel.getUserLocation()
    }


    /**
     * Mutates the passed object. In a full-container country, or for a container packaging, only
     * capacity 1 becomes "None" (capacity 6 keeps its type). In every other case the type is
     * always "None".
     */
    fun onPackagingSelected(packaging: Packaging) {
        if (mssAvailablePackagingManager.isFullContainerCountry() || packaging.isContainer()) {
            if (packaging.capacity == 1) {
                packaging.type = "None"
            }
        } else {
            packaging.type = "None"
        }

        // Re-adds currentBarcode, so that field must still hold the product that triggered the
        // packaging request.
        addToBasket(currentBarcode, packaging)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the test inputs stay set up after returning to the screen.
        inputManuallyBarcodeAndQRCode()
        if (locationSettingsOpened) {
            checkLocationStatus()
            locationSettingsOpened = false
        }
    }

    /**
     * Keys not listed here are left to the superclass handling only.
     */
    override fun processFragmentResult(requestKey: String, result: Bundle) {
        super.processFragmentResult(requestKey, result)
        when (requestKey) {
            "MSS Select Packaging" -> {
                val packaging = result.getSerializable("Selected Packaging") as? Packaging
                // A missing or non-Packaging result adds nothing and re-enables scanning.
                if (packaging != null) {
                    onPackagingSelected(packaging)
                } else {
                    enableScanning()
                }
            }

            "MSS Select Crate" -> {
                val barcode = result.getString("MSS Selected Crate Barcode")
                // A chosen crate barcode is added as a separate item with no packaging; without
                // one, the long success message is shown for the item already added.
                if (!barcode.isNullOrEmpty()) {
                    addToBasket(barcode)
                } else {
                    showProductAddedSuccessDialog(null)
                }
            }

            "MSS Change Quantity" -> {
                val itemId = result.getString("Item Id")
                // -1 marks a missing quantity, which onQuantitySelected treats like a non-positive
                // value.
                val newQuantity = result.getInt("New quantity", -1)
                if (itemId != null) {
                    onQuantitySelected(itemId, newQuantity)
                }
            }
        }
    }

    override fun setUpForScanning() {
        viewBinding?.smallOverlay?.visible()

        // With no network, basketInitFailed is set and setup stops. A null context skips this
        // check.
        if (context?.isNetworkConnected() == false) {
            basketInitFailed = true
            mssDialogHelper.showNoInternetDialog(this, resultListener, "Dialog No Internet Cancel")
            return
        }

        // A saved basket id is checked first; getBasket falls back to the location check when that
        // basket is inactive or cannot be loaded.
        if (mssPersistenceManager.savedBasketId == null) {
            checkLocationStatus()
        } else {
            getBasket()
        }
    }

    private fun checkLocationStatus() {
        // With the GPS flag off, no location is checked: the start dialog is shown and a basket is
        // started with no store id. With it on, the order is providers, then permission, then the
        // GPS flow.
        if (MSSGPSFeatureFlagHelper.isMSSGPSFlowEnabled(featuresManager)) {
            
            // Check if any of the location providers are enabled
            if (!userLocationProvider.isAnyOfGPSAndNetworkLocationProviderEnabled()) {
                showLocationServicesDisabledDialog()
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                handleGPSFlow()
            } else {
                handleLocationPermission()
                mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.LOCATION_SHARING)
            }
        } else {
            showStartDialog()
            startBasket(null)
        }
    }


    private fun showProductAddedSuccessDialog(item: SelfScanningItem?) {
        context?.let { ctx ->
            val mssScanSuccessDialog = if (item == null) {
                MSSScanSuccessDialog.createDialog(
                    ctx.getString(R.string.mss_add_item_success_long_title))
            } else {
                MSSScanSuccessDialog.createDialog(
                    ctx.getString(R.string.mss_add_item_success_title),
                    item.shortDescription ?: "",
                    item.singlePrice?.toPriceFormattedString() ?: ""
                )
            }

            viewManager.getContextDependentFragmentManager()?.let {
                mssScanSuccessDialog.safeShow(it, mssScanSuccessDialog.tag)
                // The flag is set only when the dialog is actually shown.
                msScanningViewModel.isProductAddingInProgress = true
            }

            // The dismiss timer uses the camera container's handler. The flag is cleared after
            // SUCCESS_DIALOG_DURATION, so adds stay blocked for 2000 ms.
            viewBinding?.cameraViewContainer?.handler?.postDelayed({
                mssScanSuccessDialog.safeDismiss()
                msScanningViewModel.isProductAddingInProgress = false
            }, SUCCESS_DIALOG_DURATION)
        }
    }


    fun getBasket() {
        val loadingDialog = mssDialogHelper.showGenericLoadingDialog(this)
        msScanningViewModel.getBasket({ getBasketResponse ->
            loadingDialog?.safeDismiss()
            // An inactive basket, or a failed load, goes through the location check so that a new
            // basket is started. An active basket only clears basketInitFailed.
            if (!getBasketResponse.isActive()) {
                checkLocationStatus()
            } else {
                basketInitFailed = false
            }
        }, {
            loadingDialog?.safeDismiss()
            checkLocationStatus()
        })
    }

    /** Gets called when quantity is changed **/
    private fun updateQuantity(itemId: String, quantity: Int) {
        val loadingDialog = mssDialogHelper.showGenericLoadingDialog(this)
        msScanningViewModel.updateItemQuantity(itemId, quantity, { changeQuantityResponse ->
            loadingDialog?.safeDismiss()

            // The updated item is looked up in the returned basket. If it is absent, neither the
            // crate dialog nor the success dialog appears.
            val updatedItem = changeQuantityResponse.basketView?.items?.firstOrNull { it.id == itemId }
            if (updatedItem != null && askForCrateSelection(updatedItem).not()) {
                showProductAddedSuccessDialog(updatedItem)
            }
        }, { error ->
            loadingDialog?.safeDismiss()
            // An error without a code only dismisses the loading dialog and shows nothing.
            error.errorCode?.let {
                mssDisplayErrorDialogHelper.showUpdateQuantityError(this, it)
            }
        })
    }


    internal fun startBasket(storeId: String?) {
        // storeId is null on the valid-location and flag-off paths, and is the nearest store's id
        // when the user accepts the store change.
        msScanningViewModel.startBasket(
            storeId,
            {
                startDialog?.safeDismiss()
                basketInitFailed = false
            },
            { errorData ->
                basketInitFailed = true
                startDialog?.safeDismiss()
                processStartBasketError(errorData)
            })
    }

    private fun processStartBasketError(error: MSSErrorData) {
        context?.let { ctx ->
            when (error.errorCode) {
                // 400 and every unlisted code show the same message; only 500 has its own text and
                // is tracked. Nothing is shown when the context is null.
                ERROR_CODE_NO_INTERNET -> {
                    mssDialogHelper.showNoInternetDialog(this, resultListener, "Dialog No Internet Cancel")
                }
                400 -> {
                    mssDialogHelper.showErrorDialog(this, ctx.getString(R.string.mss_error_start_basket_400), resultListener = resultListener)
                }
                500 -> {
                    mssDialogHelper.showErrorDialog(this, ctx.getString(R.string.mss_error_start_basket_500), resultListener = resultListener)
                    error.errorCode?.let { mssAnalyticsHelper.trackError(it, "MSS Product Scan", "Basket/Start") }

                }
                else -> {
                    mssDialogHelper.showErrorDialog(this, ctx.getString(R.string.mss_error_start_basket_400), resultListener = resultListener)
                }
            }
        }
    }

    private fun showLocationServicesDisabledDialog() {
        context?.let { ctx ->
            mssDialogHelper.showLocationServicesNeededDialog(ctx, {
                // The flag is set before leaving, so onResume reruns the location check on return.
                // The cancel action goes home instead.
                locationSettingsOpened = true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }, {
                viewManager.clearViewStack()
                bottomNavigation.goToHome()
            })
        }
    }

    private fun showLocationPermissionNeededDialog() {
        context?.let { ctx ->
            mssDialogHelper.showLocationPermissionsNeededDialog(ctx, {
                locationSettingsOpened = true
                NavigationUtils.openAppSettings(ctx)
            }, {
                viewManager.clearViewStack()
                bottomNavigation.goToHome()
            })
        }
    }

    internal fun showStartDialog() {
        // Prevents showing dialog when fragment is detached or activity is finishing
        if (!isAdded) return
        if (activity?.isFinishing == true) return
        
        val defaultCountry = storeDataCacheProxy.homeStoreCountryCode
        // The string template turns a null country code into "null", so this comparison is false
        // rather than a failure.
        val isDe = "$defaultCountry" == "DE"

        context?.let {
            // Only when the home store country code is "DE" does the dialog get a cancel label
            // whose action proceeds without location; otherwise the label is null and the action
            // does nothing.
            startDialog = mssDialogHelper.showStartDialog(
                this,
                if (isDe) it.getString(R.string.cancel) else null,
                {
                    if (isDe) {
                        msScanningViewModel.proceedWithoutLocation()
                        startDialog?.safeDismiss()
                    }
                },
                isDe
            )
        }
    }


    private fun showSelectPackagingDialog(packagingOptions: List<Packaging>) {
        val packagingDialog = MSSelectPackagingDialog()
        packagingDialog.setPackagingOptions(packagingOptions)

        val manager = viewManager.getContextDependentFragmentManager()
        // The result listener is registered on the same manager before the dialog is shown, tied
        // to this fragment's lifecycle, so the choice reaches resultListener under "MSS Select
        // Packaging".
        manager?.setFragmentResultListener("MSS Select Packaging", this, resultListener)
        manager?.let {
            packagingDialog.safeShow(it, packagingDialog.tag)
        }
    }

    internal fun showStoreNotMatchLocationDialog() {
        context?.let { ctx ->
            mssDialogHelper.showStoreNotMatchLocationDialog(
                ctx,
                ctx.getString(
                    R.string.mss_gps_store_address,
                    "${msScanningViewModel.nearestStore?.street}\n", "${msScanningViewModel.nearestStore?.zipcode} ${msScanningViewModel.nearestStore?.city}"
                ),
                {
                    // The home store is changed before the basket is started for the nearest store
                    // id; the negative action leaves the screen for home.
                    changeHomeStore()
                    // Show success notification
                    ctx.showSuccessNotification(
                        messageRes = R.string.home_store_set_successfully,
                    )
                    startBasket(msScanningViewModel.nearestStore?.storeId)
                },
                {
                    viewManager.clearViewStack()
                    bottomNavigation.goToHome()
                })
        }
    }
}
