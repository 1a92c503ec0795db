/*
 * Shows a full-screen dialog that loads a terms page into a WebView and asks the user to accept or
 * decline it. Which page loads depends on the target argument, resolved against the cached loyalty
 * configuration once the view exists. Two more fragment arguments toggle the close button and the
 * bottom sheet. The choice reaches the caller only through a listener registered with
 * setDialogClickListener.
 */
package com.zalrelio.crm.ui.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.OptinDialogBinding
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.CountryUtil
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class OptInDialog : DialogFragment() {

    private var binding: OptinDialogBinding? = null

    /**
     * Only coupons, wof_game, marketplace and daily_surprises yield a terms URL; any other value,
     * including the empty default, makes termsUrl null.
     */
    @JvmField
    @FragmentArg("opt_in_target")
    protected final var target: String = ""
    @JvmField
    @FragmentArg
    protected final var hasCloseButton: Boolean = false
    @JvmField
    @FragmentArg
    protected final var hasBottomSheet: Boolean = true

    private var dialogListener: DialogClickListener? = null

    /**
     * Recomputed on every read. Returns null when no loyalty config is cached or the entry for the
     * target is missing. For example, target marketplace with marketplaceCouponTCs null gives null
     * and does not fall through to another branch.
     */
    private val termsUrl: String?
        get() = StoreDataCacheProxy.loyalty?.let { loyaltyConfigWrapper ->
            if ("coupons" == target && loyaltyConfigWrapper.profilingLoyalty != null) {
                loyaltyConfigWrapper.profilingLoyalty?.url
            } else if ("wof_game" == target && loyaltyConfigWrapper.microgameTCs != null) {
                // For wof_game, reading the URL also replaces the bottom sheet text, so this
                // getter has to be read after binding is set, as onViewCreated does.
                loyaltyConfigWrapper.microgameTCs?.url.also {
                    (binding?.bottomSheetView?.couponsBottomSheetText as TextView).text =
                        getString(R.string.wof_dialog_text)
                }
            } else if ("marketplace" == target && loyaltyConfigWrapper.marketplaceCouponTCs != null) {
                loyaltyConfigWrapper.marketplaceCouponTCs?.url
            } else if ("daily_surprises" == target && loyaltyConfigWrapper.dailySurprisesTCs != null) {
                loyaltyConfigWrapper.dailySurprisesTCs?.url
            } else null
        }

    interface DialogClickListener {
        fun onClick(confirmed: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.WhiteStatusBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the binding is kept for onViewCreated and for the termsUrl
        // getter.
        binding = OptinDialogBinding.inflate(inflater, null, false)

        // Stretches the dialog window over the whole screen on a white background instead of the
        // default dialog size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog?.setCanceledOnTouchOutside(true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.couponOptinWebview?.let {
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            it.settings.setJavaScriptEnabled(true)
            it.webViewClient = object : WebViewClient() {}
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true

            // The terms page is requested only when a home store country resolves to a non-blank
            // value; otherwise the WebView stays empty.
            if (StringUtils.isNotBlank(CountryUtil.getHomeStoreCountry(StoreDataCacheProxy.homeStoreId))) {
                it.loadUrlWithVisitorId(termsUrl)
            }
        }

        if (hasCloseButton) {
            binding?.btnClose?.visible()
            binding?.btnClose?.setOnClickListener { dialog?.dismiss() }
        } else binding?.btnClose?.gone()

        // Without a bottom sheet the WebView takes the full height, and the confirm and decline
        // buttons are hidden along with the sheet.
        if (!hasBottomSheet) {
            binding?.couponOptinWebview?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding?.bottomSheetView?.root?.gone()
            binding?.shadow?.gone()
            binding?.title?.gone()
        }

        // Confirming only notifies the listener and leaves the dialog open, while declining
        // dismisses first and then reports false.
        binding?.bottomSheetView?.couponOptinConfirmBtn?.setOnClickListener {
            dialogListener?.onClick(true)
        }

        binding?.bottomSheetView?.couponOptinDeclineBtn?.setOnClickListener {
            dialog?.dismiss()
            dialogListener?.onClick(false)
        }
    }

    /**
     * Replaces any earlier listener; passing null means button taps are no longer reported.
     */
    fun setDialogClickListener(alarmDialogListener: DialogClickListener?) {
        dialogListener = alarmDialogListener
    }
}
