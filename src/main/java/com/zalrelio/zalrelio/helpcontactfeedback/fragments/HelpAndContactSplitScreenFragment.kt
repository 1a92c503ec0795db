/*
 * Shows a screen with two help cards, marketplace and stationary, and sends the user on to the
 * matching help content. The marketplace card opens MoreWebViewActivity with the FAQ URL held in
 * the view model's state. The stationary card opens HelpAndContactFragment in one of two ways,
 * chosen by the profile V2 flag: through the navigation graph or through ViewManager. That same
 * flag also sets the toolbar's top padding. Card clicks and the page visit are reported to the
 * analytics helper.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentHelpAndContactSplitScreenBinding
import com.zalrelio.zalrelio.helpcontactfeedback.analytics.ContactFaqAnalyticsHelper
import com.zalrelio.zalrelio.helpcontactfeedback.viewmodel.HelpAndContactSplitScreenViewModel
import com.zalrelio.zalrelio.view.root.usecase.ProfileV2FeatureManager
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpAndContactSplitScreenFragment : Hilt_HelpAndContactSplitScreenFragment(), KlFragment, LoyaltyButtonRenderer.NoLoyaltyCardButton, ToolbarModification.TCustomToolbar,
    BNoBottomBar {

    /**
     * Non-null only between onCreateView and onDestroyView; it is read with safe calls, so nothing
     * happens if the view is gone.
     */
    private var binding: FragmentHelpAndContactSplitScreenBinding? = null

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var profileV2FeatureManager: ProfileV2FeatureManager

    @Inject
    lateinit var contactFaqAnalyticsHelper: ContactFaqAnalyticsHelper

    private val viewModel: HelpAndContactSplitScreenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHelpAndContactSplitScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here frees the view hierarchy while the fragment instance itself
        // may still live on a back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cardMarketplace?.setOnClickListener {
            contactFaqAnalyticsHelper.trackFaqSplitAction("Marketplace")
            openMarketplace()
        }

        binding?.cardStationary?.setOnClickListener {
            contactFaqAnalyticsHelper.trackFaqSplitAction("Stationary")
            openStationary()
        }

        // With V2 on, the padding is 0.dp; with V2 off, it is 48.dp. openStationary reads the same
        // flag, so both choices change together.
        val toolbarHeight = (if (profileV2FeatureManager.isV2Enabled()) 0 else 48).dp
        binding?.apply {
            toolbar.initToolbar(
                title = getString(R.string.faq_splitscreen_page_title),
                topPadding = toolbarHeight,
                onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
            )
        }
        contactFaqAnalyticsHelper.trackPageVisit("Service Desk Splitscreen")
    }

    private fun openMarketplace() {
        activity?.let {
            val intent = Intent(it, MoreWebViewActivity::class.java).apply {
                // The URL is read once from the state value at click time, so it is whatever the
                // state holds at that moment.
                putExtra("webViewUrl", viewModel.state.value.mpFaqUrl)
                putExtra("webViewTitle","")
            }
            startActivity(intent)
        }
    }

    private fun openStationary() {
        // The nav action is used only when V2 is enabled; otherwise a fresh HelpAndContactFragment
        // is pushed on top through ViewManager.
        if (profileV2FeatureManager.isV2Enabled()) {
            findNavController().navigate(R.id.action_helpAndContactSplitScreenFragment_to_helpAndContactFragment)
        } else {
            viewManager.showOnTop(HelpAndContactFragment())
        }
    }

    /**
     * Each access builds a new toolbar with visibility GONE, so no shell toolbar shows and the
     * toolbar in this layout is the only one visible.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).apply { visibility = View.GONE }
    }

    override fun isAnimated() = false

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        /**
         * getFragmentTag returns the class's simple name.
         */
        private val TAG: String = HelpAndContactSplitScreenFragment::class.java.simpleName
    }
}
