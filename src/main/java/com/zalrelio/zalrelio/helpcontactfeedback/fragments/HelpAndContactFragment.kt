/*
 * Shows a tabbed ViewPager2 of help pages, with tab titles and page-visit analytics chosen from
 * the adapter's view type. onViewCreated binds resources localized to the home-store country into
 * the adapter and sets up the toolbar, then calls init. init widens the pager's drag threshold,
 * installs the adapter, the tab listener and the page callback, and only then attaches the
 * TabLayoutMediator. The nullable binding lives from onCreateView to onDestroyView.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentHelpAndContactBinding
import com.zalrelio.zalrelio.helpcontactfeedback.analytics.ContactFaqAnalyticsHelper
import com.zalrelio.zalrelio.view.root.usecase.ProfileV2FeatureManager
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.CountryUtil
import com.zalrelio.util.LocaleHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpAndContactFragment :
    Hilt_HelpAndContactFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {
    companion object {
        private val TAG: String = HelpAndContactFragment::class.java.simpleName
    }

    @Inject
    internal lateinit var helpAndContactAdapter: HelpAndContactAdapter

    @Inject
    internal lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    internal lateinit var toolbarHandler: ToolbarHandler

    @Inject
    internal lateinit var contactFaqAnalyticsHelper: ContactFaqAnalyticsHelper

    @Inject
    internal lateinit var profileV2FeatureManager: ProfileV2FeatureManager

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a null check, so
     * calls made while no view exists do nothing.
     */
    private var binding: FragmentHelpAndContactBinding? = null

    /**
     * Maps the selected page's view type to an analytics page type: 0 is feedback, 2 is contact
     * info, and any other type is FAQ. This must stay in step with the title mapping in
     * addTabLayoutMediator.
     */
    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (helpAndContactAdapter.getItemViewType(position)) {
                    0 -> contactFaqAnalyticsHelper.trackPageVisit(
                        ContactFaqAnalyticsHelper.PAGE_TYPE_FEEDBACK,
                    )

                    2 -> contactFaqAnalyticsHelper.trackPageVisit(
                        ContactFaqAnalyticsHelper.PAGE_TYPE_INFO,
                    )

                    else -> contactFaqAnalyticsHelper.trackPageVisit(
                        ContactFaqAnalyticsHelper.PAGE_TYPE_FAQ,
                    )
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHelpAndContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        // Detaches the page callback before the base stop. The callback is attached in init, which
        // runs from onViewCreated.
        binding?.viewPager?.unregisterOnPageChangeCallback(callback)
        super.onStop()
    }

    /**
     * The adapter must be set before addTabLayoutMediator runs, because TabLayoutMediator.attach
     * throws when the ViewPager2 has no adapter.
     */
    private fun init() {
        reduceDragSensitivity()
        binding?.let { it.viewPager.adapter = helpAndContactAdapter }
        addOnTabSelectListener()
        binding?.viewPager?.registerOnPageChangeCallback(callback)
        addTabLayoutMediator()
    }

    /**
     * Uses reflection to multiply the inner RecyclerView's touch slop by six, so a swipe must
     * travel further before it pages. For example, a slop of 8 px becomes 48 px. Any failure is
     * caught and ignored, including missing fields or a null binding, and the default slop then
     * stays in place.
     */
    private fun reduceDragSensitivity() {
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView").also { it.isAccessible = true }
            val recyclerView = recyclerViewField.get(binding?.viewPager) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop").also { it.isAccessible = true }
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField[recyclerView] = touchSlop * 6
        } catch (e: Exception) {
            e.toString()
        }
    }

    private fun addTabLayoutMediator() {
        // Without a view, no mediator is attached and the tabs keep no titles.
        val binding = this.binding ?: return
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            when {
                helpAndContactAdapter.getItemViewType(position) == 0 -> tab.text = getString(R.string.feedback)
                helpAndContactAdapter.getItemViewType(position) == 2 -> tab.text = getString(R.string.contact)
                else -> tab.text = getString(R.string.faq)
            }
        }.attach()
    }

    private fun addOnTabSelectListener() {
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Runs on every tab selection. The loyalty call happens only when a listener has
                // been set on the renderer.
                toolbarHandler.reloadToolbar()
                loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(0, 0, -1, -1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Each read builds a new Toolbar that is already hidden. The toolbar the user sees is
     * binding.toolbar, set up in onViewCreated.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            visibility = View.GONE
        }

    override fun getFragment(): Fragment = this

    /**
     * Uses the runtime class name, so the tag is not the TAG constant.
     */
    override fun getFragmentTag(): String = this::class.java.name

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Page text is localized to the home store's country rather than the device locale. The
        // resources are bound before init hands the adapter to the pager.
        val countryCode = CountryUtil.getHomeStoreCountry(StoreDataCacheProxy.homeStoreId)
        val localizedResources =
            LocaleHelper.getLocalizedResources(
                requireContext(),
                countryCode,
            )
        helpAndContactAdapter.bind(localizedResources)

        binding?.toolbar?.let { toolbar ->
            toolbar.initToolbar(
                title = getString(R.string.help_and_contact),
                topPadding = if (profileV2FeatureManager.isV2Enabled()) 0.dp else 48.dp,
                onBackClick = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
            )
        }

        init()
    }
}
