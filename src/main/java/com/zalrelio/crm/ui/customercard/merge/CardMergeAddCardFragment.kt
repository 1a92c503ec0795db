/*
 * Lets the user type or scan a loyalty card number and submit it to be added. A typed number (via
 * the button) or a decoded QR code (via onDecoded) both go to onAddCardClicked, which checks the
 * length and calls LoyaltyCardViewModel.addCard. The observer set up in init then sends the Result
 * to handleSuccess or to handleError and showCardErrors. A ViewSwitcher swaps between the form and
 * the scanner preview. isScannerActive reads which one is showing, so the lifecycle callbacks, the
 * close icon and back() can stop the scanner and switch back. One shared analyticsAction is
 * changed in place before each tracked event.
 */
package com.zalrelio.crm.ui.customercard.merge

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.zxing.BarcodeFormat
import com.zalrelio.andscanner.decode.OnDecodedCallback
import com.zalrelio.andscanner.view.ScannerWithPreviewView
import com.zalrelio.crm.R
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyCardViewModel
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.FragmentCardMergeAddCardBinding
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser
import com.zalrelio.crm.infrastructure.ui.LoadingObserver
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.uicore.toolbar.RightIconView_
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.ImageLoader
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.SystemService

@EFragment
open class CardMergeAddCardFragment : Fragment(
    R.layout.fragment_card_merge_add_card
), KlFragment, ToolbarModification.TText, ToolbarModification.TRightIcons, OnDecodedCallback {
    @SystemService
    protected lateinit var inputMethodManager: InputMethodManager

    @FragmentArg
    protected var isXtraEnabled: Boolean = false

    @Bean
    protected lateinit var kSnackbarManager: KSnackbarManager

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var loadingObserver: LoadingObserver

    @Bean
    protected lateinit var imageLoader: ImageLoader

    /**
     * Created lazily in getCustomRightIconView and then reused, so rightIconsAddedCallback styles
     * the same instance that the toolbar shows.
     */
    private var rightIconView: RightIconView? = null
    private val binding by viewBinding(FragmentCardMergeAddCardBinding::bind)
    private val loyaltyCardViewModel: LoyaltyCardViewModel by viewModels()

    private var cardNumber: String? = null

    /**
     * A single instance shared by the scan, save and close handlers. Each handler overwrites
     * conversionDetail, actionName and additionalEvent before tracking, so the fields always hold
     * the values of the latest event.
     */
    private val analyticsAction = AnalyticsAction(
        "Profile",
        "User Add Loyalty Card",
        "",
        "",
        "Add Loyalty Card",
        "",
        "",
        null,
        ""
    )

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, which registerForActivityResult requires. If permission is denied, nothing else
     * happens and the form stays visible.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startScanner()
            }
        }

    @AfterViews
    fun init() {
        // Observers are attached last, after the scanner is configured, so any result delivered to
        // them finds the views ready.
        initImageLoader()
        initClickListeners()
        initScanner()
        initObservers()
    }

    private fun initClickListeners() {
        initTfCardNumberClickListener()
        initBAddCardClickListener()
    }

    private fun initImageLoader() {
        imageLoader.loadBackgroundImageUrlIntoView(
            loyaltyInformationManager.getLoyaltyMergeAddCardImage(isXtraEnabled),
            binding.mergeCardView,
            R.drawable.k_card_merge_add_card
        )
    }

    private fun initObservers() {
        initLoadingObserver()
        initAddLoyaltyCardObserver()
    }

    private fun initLoadingObserver() {
        loyaltyCardViewModel.loading.observe(viewLifecycleOwner, loadingObserver)
    }

    private fun initAddLoyaltyCardObserver() {
        // The String carried by a successful Result is not read. Only success or failure decides
        // the branch taken.
        loyaltyCardViewModel.addCard.observe(viewLifecycleOwner) { addCardResponse: Result<String> ->
            if (addCardResponse.isFailure) {
                handleError(addCardResponse.exceptionOrNull())
            }
            if (addCardResponse.isSuccess) {
                handleSuccess()
            }
        }
    }

    private fun handleError(error: Throwable?) {
        // Failures that are not HttpUnhandledException show the generic error message.
        if (error is HttpUnhandledException) {
            showCardErrors(error)
        } else {
            kSnackbarManager.showGenericErrorSnackbar()
        }
    }

    private fun handleSuccess() {
        kSnackbarManager.showInfoSnackbar(R.string.card_has_been_added)
        // Finishing the host activity closes the screen once the card is added, while the info
        // snackbar is still shown.
        activity?.finish()
    }

    private fun initScanner() {
        binding.scannerWithPreview.apply {
            // Only QR codes are decoded. Other barcode formats never reach onDecoded.
            setBarcodeFormatsToDecode(ArrayList(listOf(BarcodeFormat.QR_CODE)))
            // Hides the scanner view's own control panel. Closing the scanner is handled by the
            // toolbar close icon and by back().
            findViewById<View>(R.id.control_panel).visibility = View.GONE
            setResultHandler(this@CardMergeAddCardFragment)
        }
    }

    private fun initTfCardNumberClickListener() {
        binding.tfCardNumber.setEndIconOnClickListener {
            analyticsAction.conversionDetail = "Scan"
            analyticsAction.actionName = "Scan Loyalty Card"
            analyticsAction.additionalEvent = "event19"
            analyticsEventController.trackNonLoggedAction(analyticsAction, null)

            // The permission check needs a context. If the fragment is detached, the click is
            // still tracked but the scanner does not open.
            context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    startScanner()
                }
            }
        }
    }

    private fun startScanner() {
        // Focus is cleared and the keyboard hidden before the switch, so the keyboard does not
        // cover the camera preview.
        binding.tfCardNumber.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(binding.tfCardNumber.windowToken, 0)
        // showNext assumes the form is the switcher's current child and the scanner is the next
        // one. onResume then starts the preview.
        binding.viewSwitcher.showNext()
        binding.scannerWithPreview.onResume()
    }

    private fun initBAddCardClickListener() {
        binding.bAddCard.setOnClickListener {
            analyticsAction.conversionDetail = "Save"
            analyticsAction.actionName = "Add Loyalty Card - Save"
            analyticsAction.additionalEvent = "event21"
            analyticsEventController.trackNonLoggedAction(analyticsAction, null)
            onAddCardClicked()
        }
    }

    override fun onDecoded(cardNumber: String?) {
        // A null decode result is ignored and the scanner keeps running. A non-null one stops the
        // camera, returns to the form, fills the field and submits at once, so scanned numbers
        // pass the same length check as typed ones.
        cardNumber?.let {
            binding.scannerWithPreview.onStop()
            binding.viewSwitcher.showPrevious()
            binding.tfCardNumber.editText?.setText(it)
            onAddCardClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // The scanner only gets lifecycle calls while it is the visible child, so the camera stays
        // off whenever the form is shown.
        if (isScannerActive()) {
            binding.scannerWithPreview.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isScannerActive()) {
            binding.scannerWithPreview.onStop()
        }
    }

    private fun isScannerActive(): Boolean {
        return binding.viewSwitcher.currentView is ScannerWithPreviewView
    }

    private fun onAddCardClicked() {
        binding.tfCardNumber.apply {
            // Clears any inline error left by an earlier failure before each new attempt.
            error = null
            isErrorEnabled = false
        }
        // If editText is null, calling toString on the null text gives "null". That is four
        // characters, so the length check rejects it.
        val currentCardNumber = binding.tfCardNumber.editText?.text.toString()
        cardNumber = currentCardNumber

        // Only a minimum length is enforced. For example, 15 characters show the error snackbar
        // for 2500 ms and send no request, while 16 or more characters are sent unchanged.
        if (currentCardNumber.length < REQUIRED_CARD_NUM_LENGTH) {
            kSnackbarManager.showInfoErrorSnackbar(
                R.string.creditcard_number_legth_error,
                2500
            )
            return
        }
        if (context != null) {
            loyaltyCardViewModel.addCard(currentCardNumber)
        }
    }

    /**
     * Read from resources on every access, so the title follows the current configuration.
     */
    override val toolbarText: String get() {
        return getText(R.string.add_card).toString()
    }

    @get:ColorRes
    override val toolbarTextColor: Int get() {
        return R.color.kis_secondary_dark_grey
    }

    override fun loadData() {}

    override val rightIconCount: Int get() {
        return 1
    }

    /**
     * The index is ignored because rightIconCount is 1, so a single view is returned every time.
     */
    override fun getCustomRightIconView(index: Int): View {
        if (rightIconView == null) {
            rightIconView = RightIconView_.build(context)
        }
        return rightIconView!!
    }

    override fun rightIconsAddedCallback(index: Int) {
        rightIconView?.apply {
            setRightIconImage(R.string.ic_app_close)
            disableIconText()
            setIconTextVisibility(View.GONE)
        }
    }

    override fun getRightIconViewOnClickListener(index: Int): View.OnClickListener {
        // The same icon acts as "close screen" on the form but only as "leave scanner" while the
        // scanner is showing.
        return View.OnClickListener {
            analyticsAction.conversionDetail = "Close"
            analyticsAction.actionName = "Add Loyalty Card - Close"
            analyticsAction.additionalEvent = "event20"
            analyticsEventController.trackNonLoggedAction(analyticsAction, null)
            if (!isScannerActive()) {
                activity?.finish()
            } else {
                binding.scannerWithPreview.onStop()
                binding.viewSwitcher.showPrevious()
            }
        }
    }

    /**
     * Returns true only when it closed the scanner. A false result leaves the back press for the
     * caller to handle.
     */
    fun back(): Boolean {
        if (isScannerActive()) {
            binding.scannerWithPreview.onStop()
            binding.viewSwitcher.showPrevious()
            return true
        }
        return false
    }

    private fun showCardErrors(e: HttpUnhandledException) {
        val errorBody = e.errorBody
        // The error code comes from the HTTP error body through ErrorBodyParser. Any code not
        // listed below falls through to the generic snackbar.
        val errorCode = ErrorBodyParser(errorBody).getErrorCode()

        // Error codes returned by the backend for the add card request
        when (errorCode) {
            // This is the only code shown as an inline error on the card field instead of a
            // snackbar. onAddCardClicked clears it on the next attempt.
            15 -> {
                binding.tfCardNumber.apply {
                    isErrorEnabled = true
                    error = resources.getString(R.string.merge_card_error_text)
                }
            }
            // Besides the snackbar, this code also empties the card field.
            16 -> {
                kSnackbarManager.showInfoErrorSnackbar(
                    R.string.merge_card_error_no_phone,
                    2500
                )
                binding.tfCardNumber.editText?.text?.clear()
            }
            19 -> {
                kSnackbarManager.showInfoErrorSnackbar(
                    R.string.merge_card_error_not_activated_phys_card,
                    2500
                )
            }
            25 -> {
                kSnackbarManager.showInfoErrorSnackbar(
                    R.string.merge_card_error_already_used,
                    2500
                )
            }
            37 -> {
                kSnackbarManager.showInfoErrorSnackbar(
                    R.string.merge_card_error_mismatch_tenant,
                    2500
                )
            }
            18 -> {
                kSnackbarManager.showInfoErrorSnackbar(
                    R.string.merge_card_error_already_used_card,
                    2500
                )
            }
            else -> {
                kSnackbarManager.showGenericErrorSnackbar()
            }
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        private const val REQUEST_PERMISSIONS_CODE_CAMERA = 100
        /**
         * The minimum number of characters onAddCardClicked accepts before sending a request.
         */
        private const val REQUIRED_CARD_NUM_LENGTH = 16
        /**
         * The fully qualified class name, returned by getFragmentTag.
         */
        private val TAG = CardMergeAddCardFragment::class.java.name
    }
}
