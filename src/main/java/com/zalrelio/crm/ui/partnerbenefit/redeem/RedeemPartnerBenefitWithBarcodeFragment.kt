/*
 * Shows a partner coupon as a CODE_128 barcode, with the code as text and two hint texts below it.
 * onCreateView inflates the binding and sets up the toolbar. The @AfterViews method logs a page
 * visit. onResume raises the screen brightness and calls bind(), which draws the barcode into the
 * binding. onPause restores the brightness. The binding lives from onCreateView to onDestroyView,
 * and bind() does nothing outside that window.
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
import com.zalrelio.crm.databinding.FragmentRedeemPartnerBenefitWithBarcodeBinding
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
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
open class RedeemPartnerBenefitWithBarcodeFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TCustomToolbar {

    @FragmentArg
    protected lateinit var partnerCoupon: PartnerCoupon

    @FragmentArg("position")
    protected var position: Int = 0

    @Bean
    protected lateinit var brightnessManager: BrightnessManager

    @Bean
    protected lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    /**
     * Resolved lazily, on first use in bind(), when resources are available.
     * getDimensionPixelOffset truncates to whole pixels, while the height below uses
     * getDimensionPixelSize, which rounds.
     */
    private val barcodeWidth by lazy { resources.getDimensionPixelOffset(R.dimen.partner_benefit_barcode_width) }

    private val barcodeHeight by lazy { resources.getDimensionPixelSize(R.dimen.partner_benefit_barcode_height) }

    /**
     * Holds the views only between onCreateView and onDestroyView. bind() reaches them through a
     * safe call.
     */
    private var binding: FragmentRedeemPartnerBenefitWithBarcodeBinding? = null

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String = TAG

    /**
     * A new toolbar is built on each read and hidden at once. The visible toolbar is the one
     * inside the layout, set up in onCreateView.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).apply { gone() }
    }

    override fun isAnimated(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRedeemPartnerBenefitWithBarcodeBinding.inflate(inflater)
        this.binding = binding

        binding.apply {
            // The layout may have no toolbar, so the call is skipped when it is null. A null
            // partner name gives an empty title, and back goes through viewManager.
            toolbar?.initToolbar(partnerCoupon.partnerName.orEmpty(), onBackClick = {
                viewManager.back()
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs once the view exists, so each new view of this fragment logs another CODE page visit.
     */
    @AfterViews
    fun track() {
        partnerBenefitsAnalyticsHelper.trackPageVisit(
            partnerCoupon,
            position,
            PartnerBenefitsAnalyticsHelper.PageType.CODE
        )
    }

    override fun onPause() {
        // Undoes setMaximalBrightness from onResume. It is skipped when the fragment is detached
        // from its activity.
        activity?.let { brightnessManager.restore(it) }
        super.onPause()
    }

    override fun onResume() {
        activity?.let { brightnessManager.setMaximalBrightness(it) }
        // The barcode is regenerated on every resume, not only when the view is first created.
        bind()
        super.onResume()
    }

    open fun bind() {
        binding?.apply {
            imageBarcode.apply {
                // The bitmap is generated at exactly the size the view is forced to below, so it
                // is drawn without scaling.
                setImageBitmap(
                    barcodeBitmapGenerator.generateWithTransparentBackground(
                        data = partnerCoupon.couponCode,
                        format = BarcodeFormat.CODE_128,
                        width = barcodeWidth,
                        height = barcodeHeight,
                        isRgbaFormatSupported = false
                    )
                )
                // Resizes the image view to the barcode's dimensions and reassigns the params so
                // the new size takes effect.
                val layoutParams = layoutParams
                layoutParams.width = barcodeWidth
                layoutParams.height = barcodeHeight
                this.layoutParams = layoutParams

                requestLayout()
            }

            hintView.apply {
                tvHintTitle.text = partnerCoupon.hintTitle
                tvHintDescription.text = partnerCoupon.hintDescription
            }

            barcodeId.text = partnerCoupon.couponCode
        }
    }

    companion object {
        /**
         * The fully qualified class name, returned as the fragment tag.
         */
        private val TAG = RedeemPartnerBenefitWithBarcodeFragment::class.java.name
    }
}
