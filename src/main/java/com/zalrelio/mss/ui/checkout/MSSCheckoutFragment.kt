/*
 * Shows the checkout screen: a Compose toolbar, two child fragments and a card holding a QR code
 * with the customer's loyalty data. The QR code starts as the view model's checkout value. When
 * mobile payment is enabled for the store and the country, the code is rebuilt each time the
 * payment flow emits while the screen is resumed. While resumed, screen brightness is raised after
 * a short delay and a toast appears on clipboard changes; pausing undoes both and may deactivate
 * payment. The keep-screen-on flag lasts from onCreate to onDestroy, and exiting finishes the
 * whole activity.
 */
package com.zalrelio.mss.ui.checkout

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.facade.mpay.MPayTimerFinishCallback
import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssCheckoutLayoutBinding
import com.zalrelio.mss.ui.helper.MSSCheckoutQRHelper
import com.zalrelio.mss.ui.helper.MSSCustomerInfoProvider
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.scanning.views.MSSToolbarView
import com.zalrelio.mss.ui.scanning.views.MSSToolbarViewData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BrightnessManager
import com.zalrelio.uicore.util.visible
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MSSCheckoutFragment : Hilt_MSSCheckoutFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling,
    MPayTimerFinishCallback {

    /**
     * Nulled in onDestroyView, so later calls through it, such as a late updateQrCode, do nothing.
     */
    private var viewBinding: MssCheckoutLayoutBinding? = null

    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view and is shared
     * with other fragments in the activity that ask for the same type.
     */
    private val mssCheckoutViewModel: MSSCheckoutViewModel by activityViewModels()

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var brightnessManager: BrightnessManager

    @Inject
    lateinit var mssDialogHelper: MSSDialogHelper

    @Inject
    lateinit var mPayStatusProvider: MPayStatusProvider

    @Inject
    lateinit var mPayWarningDialogFacade: MPayWarningDialogFacade

    @Inject
    lateinit var mPayPaymentController: MPayPaymentController

    @Inject
    lateinit var mssCustomerInfoProvider: MSSCustomerInfoProvider

    @Inject
    lateinit var mssCheckoutQRHelper: MSSCheckoutQRHelper

    @Inject
    lateinit var featuresManager: FeaturesManager

    /**
     * Latest payment code from the payment flow; while null or empty, the QR shows only the
     * checkout value.
     */
    private var paymentQRCode: String? = null

    /**
     * Main-looper handler for the delayed brightness change, so onPause can cancel a change that
     * is still pending.
     */
    private val brightnessHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned in init(), which runs from onCreateView; onResume and onPause depend on it being
     * set first.
     */
    protected lateinit var clipboardManager: ClipboardManager

    /**
     * Lazy, so the inflater and context are read on first use in onResume. One toast is built and
     * reused, and each clipboard change shows it near the top of the screen.
     */
    private val onPrimaryClipChangedListener by lazy {
        val layout: View = layoutInflater.inflate(R.layout.copy_toast_layout, null)
        val toast = Toast(context).apply {
            view = layout
            setGravity(Gravity.TOP, 0, 100)
        }
        ClipboardManager.OnPrimaryClipChangedListener {
            toast.show()
        }
    }

    override fun getFragmentTag(): String = MSSCheckoutFragment::class.simpleName.toString()
    override fun getFragment(): Fragment = this
    override fun isAnimated(): Boolean = false
    /**
     * Builds a new, hidden toolbar on each read, because the screen draws its own Compose toolbar
     * from the layout.
     */
    override val customToolbar: com.zalrelio.uicore.toolbar.Toolbar
        get() = Toolbar_.build(requireContext()).apply { gone() }

    /**
     * Returning true consumes back, so leaving always finishes the activity instead of popping
     * this fragment.
     */
    override fun onBack(): Boolean {
        closeCheckout()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //To avoid turning the phone screen off
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = MssCheckoutLayoutBinding.inflate(inflater, container, false).apply {
            toolbar.visible()
            // Disposes the composition when the view lifecycle is destroyed, so a recreated view
            // composes afresh.
            toolbar.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            toolbar.setContent {
                MSSToolbarView(
                    MSSToolbarViewData(
                        toolbarText = getString(R.string.mss_checkout),
                        onBackClick = { closeCheckout() },
                        backIconId = R.drawable.ic_mss_exit_button,
                        shouldShowLoyaltyPoints = true,
                        loyaltyPointsValue = mssCustomerInfoProvider.loyaltyPoints
                    )
                )
            }
        }

        // Adds the child fragments and sets clipboardManager, which onResume needs next.
        init()

        // Rescan uses a plain background color instead of the default background
        if (mssCheckoutViewModel.isRescan()) {
            viewBinding?.run {
                checkoutScreenCl.background = null
                checkoutScreenCl.setBackgroundColor(ContextCompat.getColor(checkoutScreenCl.context, R.color.mss_checkout_background_color))
            }
        }

        // On first creation paymentQRCode is null, so the card shows the checkout value until the
        // payment flow emits.
        updateQrCode()
        setupPayment()

        return viewBinding?.root
    }

    private fun closeCheckout() = requireActivity().finish()

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        //To avoid turning the phone screen off
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        // Payment stays active across a pause only while paymentAction is non-null.
        if (mssCheckoutViewModel.paymentAction == null) {
            mssCheckoutViewModel.deactivatePayment()
        }
        clipboardManager.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
        // Cancels a brightness change still pending from onResume before restoring brightness, so
        // a quick resume and pause cannot leave the screen bright.
        brightnessHandler.removeCallbacksAndMessages(null)
        activity?.let { brightnessManager.restore(it) }
        super.onPause()
    }

    override fun onResume() {
        clipboardManager.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
        // Delay in milliseconds before brightness is raised after each resume.
        val delay: Long = 200
        brightnessHandler.postDelayed(
            {
                activity?.let {
                    brightnessManager.setRequiredScreenBrightness(it, SEVENTY_PERCENTS_BRIGHTNESS)
                }
            },
            delay
        )
        super.onResume()
    }

    /**
     * Deactivates payment before showing the timeout dialog, so the expired code is no longer
     * active.
     */
    override fun onTimerFinished() {
        mssCheckoutViewModel.deactivatePayment()
        mPayWarningDialogFacade.showQRTimedOutDialog(this)
    }

    protected fun init() {
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val checkoutTopFragment = MSSCheckoutTopFragment()
        childFragmentManager.apply {
            // The new instance is added only when no child has its tag; after recreation the
            // restored child is kept and the new instance is discarded.
            if (findFragmentByTag(checkoutTopFragment.getFragmentTag()) == null) {
                beginTransaction()
                    .add(R.id.top_fragment_container, checkoutTopFragment, checkoutTopFragment.getFragmentTag())
                    .commit()
            }
        }

        val checkoutBottomFragment = MSSCheckoutBottomFragment()
        childFragmentManager.apply {
            if (findFragmentByTag(checkoutBottomFragment.getFragmentTag()) == null) {
                beginTransaction()
                    .add(R.id.bottom_fragment_container, checkoutBottomFragment, checkoutBottomFragment.getFragmentTag())
                    .commit()
            }
        }
    }

    private fun setupPayment() {
        // Compared with true because the cached flag is nullable, so null counts as disabled.
        if (StoreDataCacheProxy.isMobilePaymentEnabled == true && mPayStatusProvider.isMPayCountry()) {
            lifecycleScope.launch {
                // Collection runs only while resumed. It is cancelled on pause and starts again on
                // each resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    mssCheckoutViewModel.getPaymentFlow()
                        .collectLatest { model ->
                            paymentQRCode = model?.qrCode
                            updateQrCode()
                        }
                }
            }
        }
    }

    private fun updateQrCode() {
        // With paymentQRCode null or "", the checkout value is used alone. Otherwise both values
        // are combined, and the checkout value is the fallback if the helper returns null.
        val qrCode = if (paymentQRCode.isNullOrEmpty()) {
            mssCheckoutViewModel.getQrCodeValue()
        } else {
            mssCheckoutQRHelper.buildMSSPlusMPayQR(mssCheckoutViewModel.getQrCodeValue(), paymentQRCode)
                ?: mssCheckoutViewModel.getQrCodeValue()
        }
        // The safe calls skip binding when the view is gone.
        viewBinding?.cardView?.bind(
            qrCode,
            mssCustomerInfoProvider.loyaltyCardNumber,
            mssCustomerInfoProvider.loyaltyCustomerFullName,
            mssCustomerInfoProvider.loyaltyPoints,
            true
        )
    }

    companion object {
        /**
         * Passed to setRequiredScreenBrightness 200 ms after each resume.
         */
        const val SEVENTY_PERCENTS_BRIGHTNESS = 0.7f
    }
}
