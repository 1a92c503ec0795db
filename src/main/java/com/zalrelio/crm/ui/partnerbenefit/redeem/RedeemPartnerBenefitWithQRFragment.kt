/*
 * Shows a partner coupon code as a QR image with the code as text and the coupon's hint texts.
 * While the fragment is resumed, screen brightness is raised to maximum, and it is restored on
 * pause. Each onResume calls bind(), which regenerates the QR bitmap into the current binding. The
 * binding lives from onCreateView to onDestroyView. The coupon argument is required: reading
 * partnerCoupon before it is injected throws.
 */
package com.zalrelio.crm.ui.partnerbenefit.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.zalrelio.crm.R
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon
import com.zalrelio.crm.databinding.FragmentRedeemPartnerBenefitWithQrBinding
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import com.zalrelio.uicore.util.BrightnessManager
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class RedeemPartnerBenefitWithQRFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar {

    private var binding: FragmentRedeemPartnerBenefitWithQrBinding? = null

    @Bean
    protected lateinit var brightnessManager: BrightnessManager

    @Bean
    protected lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    @Bean
    protected lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    /**
     * Non-null lateinit, so every use assumes the argument was supplied.
     */
    @FragmentArg
    protected lateinit var partnerCoupon: PartnerCoupon

    @JvmField
    @FragmentArg("position")
    protected final var position: Int = 0

    /**
     * Lazy, so resources are first read during bind(), when the fragment is attached.
     * getDimensionPixelOffset truncates while getDimensionPixelSize rounds: 120.6px gives a width
     * of 120 and a height of 121.
     */
    private val barcodeWidth: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.partner_benefit_qr_width)
    }

    private val barcodeHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.partner_benefit_qr_height)
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * A new hidden toolbar is returned on each access, since the layout's own toolbar is used
     * instead.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext())
            .apply {
                visibility = View.GONE
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRedeemPartnerBenefitWithQrBinding.inflate(inflater)

        binding?.toolbar?.let { toolbar ->
            toolbar.initToolbar(
                partnerCoupon.partnerName ?: "",
                onBackClick = {
                    activity?.onBackPressed()
                }
            )
        }

        // binding was assigned just above, so this returns the inflated root.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        // Restores the brightness before the fragment leaves the resumed state, pairing with the
        // raise in onResume.
        activity?.let { brightnessManager.restore(it) }
        super.onPause()
    }

    override fun onResume() {
        // Brightness is raised and the QR regenerated on every resume, so returning to the screen
        // shows it bright and redrawn.
        activity?.let { brightnessManager.setMaximalBrightness(it) }

        bind()

        super.onResume()
    }

    @AfterViews
    fun track() {
        partnerBenefitsAnalyticsHelper.trackPageVisit(
            partnerCoupon,
            position,
            PartnerBenefitsAnalyticsHelper.PageType.CODE)
    }

    /**
     * Does nothing when the binding is null, such as after onDestroyView.
     */
    fun bind() {
        binding?.let { fragmentBinding ->
            with(fragmentBinding.imageBarcode) {
                setImageBitmap(
                    barcodeBitmapGenerator.generateWithTransparentBackground(
                        partnerCoupon.couponCode,
                        BarcodeFormat.QR_CODE,
                        barcodeWidth,
                        barcodeHeight,
                        true
                    )
                )

                // Forces the image view to the same pixel size the bitmap was generated with.
                with(layoutParams) {
                    width = barcodeWidth
                    height = barcodeHeight
                }

                // Reassigning the mutated params goes through the view's setter, which applies
                // them. requestLayout then triggers a new layout pass.
                layoutParams = layoutParams
                requestLayout()
            }

            with(fragmentBinding.hintView) {
                tvHintTitle.text = partnerCoupon.hintTitle
                tvHintDescription.text = partnerCoupon.hintDescription
            }

            with(fragmentBinding) {
                // The raw code is shown as text as well, for manual entry.
                qrCodeId.text = partnerCoupon.couponCode
            }
        }
    }

    companion object {
        /**
         * Uses the fully qualified class name, unlike the simple name in the link fragment.
         */
        private val TAG = RedeemPartnerBenefitWithQRFragment::class.java.name
    }
}
