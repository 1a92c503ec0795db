/*
 * Shows a partner coupon code as text. Tapping the card copies the code to the clipboard and shows
 * a confirmation snackbar. A website button logs the click and opens the partner link through an
 * ACTION_VIEW intent. All views and listeners are set once in onCreateView, and a page visit is
 * logged after the views exist. The coupon is nullable throughout: with no coupon, the screen
 * shows an empty code, empty title and empty hints, and the button opens nothing.
 */
package com.zalrelio.crm.ui.partnerbenefit.redeem

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.crm.R
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon
import com.zalrelio.crm.databinding.FragmentRedeemPartnerCodeBinding
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.ui.util.showSuccessSnackbar
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.SystemService

@EFragment
open class RedeemPartnerBenefitWithCodeFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TCustomToolbar {

    /**
     * Every read goes through a safe call, unlike the barcode screen, where the coupon is
     * non-null.
     */
    @FragmentArg("partnerCoupon")
    protected var partnerCoupon: PartnerCoupon? = null

    @FragmentArg("position")
    protected var position: Int = 0

    /**
     * Injected clipboard service, used by the copy action on the card.
     */
    @SystemService
    protected lateinit var clipboardManager: ClipboardManager

    @Bean
    protected lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    private var binding: FragmentRedeemPartnerCodeBinding? = null

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String = TAG

    /**
     * A new, hidden toolbar on every read. The layout's own toolbar is the visible one.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).apply {
            visibility = View.GONE
        }
    }

    override fun isAnimated(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRedeemPartnerCodeBinding.inflate(inflater)
        // Read once, so the copy listener keeps copying this value even if partnerCoupon changes
        // later.
        val couponCode = partnerCoupon?.couponCode.orEmpty()
        binding.apply {
            benefitCode.text = couponCode
            cardTypeText.setOnClickListener {
                // The code is used both as the clip's label and as its text.
                val clipData = ClipData.newPlainText(couponCode, couponCode)
                clipboardManager.setPrimaryClip(clipData)
                // Confirms the copy with a snackbar positioned relative to the code_holder view.
                binding.root.showSuccessSnackbar(
                    R.string.partner_benefits_code_copied,
                    R.id.code_holder
                )
            }

            hintView.apply {
                tvHintTitle.text = partnerCoupon?.hintTitle
                tvHintDescription.text = partnerCoupon?.hintDescription
                buttonSpace.visible()
            }

            // The click is tracked before the link is checked, so it is logged even when there is
            // no link or it fails to open.
            goToWebsiteButton.setOnClickListener {
                // Track analytics event when Go to Website button tapped
                partnerBenefitsAnalyticsHelper.trackPartnerLinkClick(partnerCoupon, position)

                //open web page
                partnerCoupon?.partnerLink?.let {
                    // Opening can throw, for example when no app handles the URI. The error is
                    // only logged, and the user sees nothing.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    } catch (e: Exception) {
                        Log.e(TAG, "can't open partner link", e)
                    }
                }
            }

            // Inside apply, this refers to the binding, so the qualified this is needed to store
            // it on the fragment.
            this@RedeemPartnerBenefitWithCodeFragment.binding = this

            // Back goes through the activity's onBackPressed, whereas the barcode screen uses
            // viewManager.
            toolbar?.initToolbar(partnerCoupon?.partnerName.orEmpty(), onBackClick = {
                activity?.onBackPressed()
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. The listeners set above go away with them.
        binding = null
    }

    /**
     * Logs the same CODE page type as the barcode screen, passing the possibly null coupon.
     */
    @AfterViews
    fun track() {
        partnerBenefitsAnalyticsHelper.trackPageVisit(
            partnerCoupon,
            position,
            PartnerBenefitsAnalyticsHelper.PageType.CODE
        )
    }

    companion object {
        /**
         * The fully qualified class name, used both as the fragment tag and as the log tag.
         */
        private val TAG = RedeemPartnerBenefitWithCodeFragment::class.java.name
    }
}
