/*
 * Shows a partner coupon whose benefit is a web link. Both the card text and the button record a
 * link click and then open the full link with an ACTION_VIEW intent. The link is shown shortened,
 * along with the coupon's hint texts, under a toolbar titled with the partner name. The page visit
 * is tracked once the views are set up. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.zalrelio.crm.ui.partnerbenefit.redeem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon
import com.zalrelio.crm.databinding.FragmentRedeemPartnerLinkBinding
import com.zalrelio.ui.toolbar.compose.initToolbar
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

@EFragment
class RedeemPartnerBenefitWithLinkFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar {

    /**
     * Set at the end of onCreateView and cleared in onDestroyView, so the fragment keeps no views
     * after they are destroyed.
     */
    private var binding: FragmentRedeemPartnerLinkBinding? = null

    /**
     * If the argument is missing this stays null: the link text becomes empty, the toolbar title
     * becomes empty, and redirectToWeb does nothing.
     */
    @JvmField
    @FragmentArg("partnerCoupon")
    protected final var partnerCoupon: PartnerCoupon? = null

    /**
     * Passed unchanged to both analytics calls.
     */
    @JvmField
    @FragmentArg("position")
    protected final var position: Int = 0

    @Bean
    protected lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = TAG

    override fun isAnimated(): Boolean = false

    /**
     * Builds a new hidden toolbar on every access, because the layout carries its own toolbar,
     * which onCreateView sets up.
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
        val viewBinding = FragmentRedeemPartnerLinkBinding.inflate(inflater)

        // Shorten the link to the part before its first single slash
        val partnerLink = partnerCoupon?.partnerLink ?: ""
        // Matches a slash with no slash directly before or after it. It skips the double slash of
        // a scheme and finds the first path separator. For "a//b/c" the split gives "a//b" and the
        // text shows "a//b...". A link with no single slash, such as "a//b", is shown unchanged.
        val pattern = Regex("(?<!/)/(?!/)")
        val groups = pattern.split(partnerLink, 2)
        val partnerLinkShort = if (pattern.containsMatchIn(partnerLink) &&
            groups.isNotEmpty()
        ) "${groups[0]}..." else partnerLink

        viewBinding.benefitCode.text = partnerLinkShort
        // Both click targets run the same two steps: the click is tracked first, then the browser
        // is opened.
        viewBinding.cardTypeText.setOnClickListener {
            trackGoToWebsite()
            redirectToWeb()
        }

        viewBinding.goToWebsiteButton.setOnClickListener {
            trackGoToWebsite()
            redirectToWeb()
        }

        with(viewBinding.hintView) {
            tvHintTitle.text = partnerCoupon?.hintTitle
            tvHintDescription.text = partnerCoupon?.hintDescription
            buttonSpace.visible()
        }

        // Stored only after every view is configured.
        binding = viewBinding

        // Uses the partner name as the title, or an empty title if there is none. Back clicks are
        // forwarded to the activity.
        binding?.toolbar?.let { toolbar ->
            toolbar.initToolbar(
                partnerCoupon?.partnerName ?: "",
                onBackClick = {
                    activity?.onBackPressed()
                }
            )
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Opens the full, unshortened link. Exceptions from parsing or from startActivity are caught
     * and logged, for example when no app handles the intent.
     */
    private fun redirectToWeb() {
        try {
            partnerCoupon?.partnerLink?.let { address ->
                val url = Uri.parse(address)
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "can't open partner link", ex)
        }
    }

    /**
     * Invoked by AndroidAnnotations once the views are ready, so one page visit of type CODE is
     * recorded per view creation.
     */
    @AfterViews
    fun track() {
        partnerBenefitsAnalyticsHelper.trackPageVisit(
            partnerCoupon,
            position,
            PartnerBenefitsAnalyticsHelper.PageType.CODE
        )
    }

    private fun trackGoToWebsite() {
        partnerBenefitsAnalyticsHelper.trackPartnerLinkClick(
            partnerCoupon,
            position
        )
    }

    companion object {
        private val TAG = RedeemPartnerBenefitWithLinkFragment::class.java.simpleName
    }
}
