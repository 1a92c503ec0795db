/*
 * Shows the partner coupon list from PartnerBenefitsViewModel and sets the toolbar title, colour
 * and back arrow. Once the views exist, init wires the RecyclerView and then observes the view
 * model's coupons. Each non-null list goes first to the adapter and then to page-visit analytics.
 * Scroll deltas go to the loyalty button renderer so it can shrink or extend its button.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.R
import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsViewModel
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon
import com.zalrelio.crm.databinding.PartnerBenefitsListFragmentBinding
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.toolbar.ToolbarModification
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class PartnerBenefitsListFragment : Fragment(R.layout.partner_benefits_list_fragment), KlFragment,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon {

    /**
     * Bound to the fragment's view, so it is only usable while that view exists, such as from
     * init.
     */
    private val binding by viewBinding(PartnerBenefitsListFragmentBinding::bind)

    @FragmentArg
    protected var triggerFetch = false

    @Bean
    protected lateinit var adapter: PartnerBenefitsListAdapter

    @Bean
    protected lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Bean
    protected lateinit var partnerBenefitsAnalyticsHelper: PartnerBenefitsAnalyticsHelper

    /**
     * The view model is scoped to this fragment, so it lasts across configuration changes but not
     * past the fragment.
     */
    private val partnerBenefitsViewModel by viewModels<PartnerBenefitsViewModel>()

    private fun setupRecyclerView() {
        binding.partnerCouponsList.adapter = adapter
        // Declares that adapter changes never resize the RecyclerView itself.
        binding.partnerCouponsList.setHasFixedSize(true)
        binding.partnerCouponsList.addItemDecoration(
            PartnerRecyclerViewItemDecorator(
                adapter,
                context
            )
        )
        binding.partnerCouponsList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener may be null, and then the scroll is ignored; the two -1 values fill
                // the remaining parameters.
                loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(
                    dx,
                    dy,
                    -1,
                    -1
                )
            }
        })
    }

    override fun getFragmentTag(): String {
        return PartnerBenefitsListFragment::class.java.name
    }

    @AfterViews
    fun init() {
        setupRecyclerView()
        val liveData = partnerBenefitsViewModel.partnerCoupons
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // null emission updates neither the adapter nor analytics. A recreated view gets the
        // latest value again, so trackPageVisit can run again for the same list.
        liveData.observe(viewLifecycleOwner) { partnerCoupons: List<PartnerCoupon>? ->
            partnerCoupons?.let { coupons ->
                adapter.setData(coupons)
                partnerBenefitsAnalyticsHelper.trackPageVisit(coupons)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        partnerBenefitsViewModel.partnerCoupons
    }

    override val backButton: Int get() {
        return R.drawable.ic_arrow_back_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() {
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            // When the fragment is detached, activity is null and the click does nothing.
            activity?.onBackPressed()
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override val toolbarText: String get() {
        return getString(R.string.partner_benefits_list_title)
    }

    override val toolbarTextColor: Int get() {
        // Returns a colour resource ID, not a resolved colour value.
        return R.color.kis_secondary_dark_grey
    }
}
