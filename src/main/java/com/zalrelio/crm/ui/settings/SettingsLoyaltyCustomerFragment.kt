/*
 * Shows the customer's loyalty cards in a pager with a dot indicator, plus a merge-card info
 * banner that the user can close. Each resume asks the view model to fetch the customer. Once the
 * view exists, two coroutines collect the view model's flows: the loading flow drives the loading
 * animation, and the customer flow either shows a generic error snackbar or rebuilds the pager. A
 * page-change callback tracks the selected page in an instance-state field, so a rebuilt pager and
 * indicator open on the same card. Closing the banner is persisted, so later visits keep it
 * hidden.
 */
package com.zalrelio.crm.ui.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.SettingsLoyaltyFragmentBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.commonview.notification.InfoViewCallback
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.pagerindicator.PagerIndicator
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isReadyForInvocation
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.InstanceState

/**
 * Settings screen for managing the customer's loyalty cards.
 */
@EFragment
@TrackState(featureType = "Profile",
    pageName = "manage loyalty cards",
    pageType = "User Loyalty Card")
class SettingsLoyaltyCustomerFragment : Fragment(), KlFragment,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon, InfoViewCallback,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {

    /**
     * Written by the page-change callback and restored after recreation, then used as the start
     * page for both the pager and its indicator.
     */
    @JvmField
    @InstanceState
    protected final var pageIndex: Int = 0

    /**
     * Passed to the pager's bind call along with the page index.
     */
    @JvmField
    @FragmentArg
    protected final var isXtraEnabled: Boolean = false

    @Bean
    protected lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    @Bean
    protected lateinit var snackbarManager: KSnackbarManager

    /**
     * Registered in generateView and unregistered in onPause, so page changes are recorded only
     * while the pager is bound on a resumed screen.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageIndex = position
        }
    }

    private val viewModel: LoyaltySettingsViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so calls
     * made without a view do nothing.
     */
    private var binding: SettingsLoyaltyFragmentBinding? = null

    override fun getFragmentTag(): String = SettingsLoyaltyCustomerFragment::class.java.name

    override fun getFragment(): Fragment = this

    override val backButton: Int  get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() =
        ToolbarModification.TNavigationIcon.NavigationIconClickListener { activity?.onBackPressed() }

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override val toolbarText: String get() = resources.getString(R.string.card_management)

    /**
     * Runs once views are injected and only decides whether the info banner is shown.
     */
    @AfterViews
    fun init () {
        setupInfoView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsLoyaltyFragmentBinding.inflate(layoutInflater, null, false)

        return binding?.root
    }

    /**
     * The pager is bound before the indicator is built, so the indicator reads the pager that is
     * already set to pageIndex.
     */
    internal fun generateView() {
        binding?.cardViewpager?.bind(pageIndex, isXtraEnabled)
        binding?.cardViewpager?.getViewPager()?.registerOnPageChangeCallback(callback)
        setViewPagerIndicator()
    }

    private fun registerVM() {
        // Collection runs only while the view lifecycle is at least STARTED and restarts on the
        // next start, so no UI is touched while the screen is stopped.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingFlow.collect {
                    if (it) {
                        loadingAnimation.show()
                    } else {
                        loadingAnimation.dismiss()
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loyaltyCustomerFlow.collect {
                    // A null customer is the error case; any non-null value rebuilds the pager and
                    // re-registers the page callback.
                    if (it == null) {
                        snackbarManager.showGenericErrorSnackbar()
                    } else {
                        generateView()
                    }
                }
            }
        }
    }

    private fun setViewPagerIndicator() {
        // Each guard returns silently, so no indicator is built without a context, binding or
        // inner ViewPager2.
        val context = this.context ?: return
        val binding = binding ?: return
        val viewPager = binding.cardViewpager.getViewPager() ?: return
        // The indicator is built only when isReadyForInvocation accepts both the activity and this
        // fragment.
        if (isReadyForInvocation(activity, this)) {
            PagerIndicator.Builder(viewPager, binding.parentView, 0)
                .setGravity(Gravity.BOTTOM)
                .setSelectedColor(context.getColor(R.color.kis_secondary_dark_grey))
                .setStrokeColor(context.getColor(android.R.color.transparent))
                .setSpaceGapColor(context.getColor(R.color.kis_medium_grey))
                .setStrokeWidth(0)
                .setOuterRadius(10)
                .setStartIndex(pageIndex)
                .setInnerSize(10)
                .build()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the cards whenever the user returns to this screen.
        viewModel.fetchCustomer()
    }

    override fun onPause() {
        super.onPause()
        // The callback is registered again only when the next non-null customer triggers
        // generateView.
        binding?.cardViewpager?.getViewPager()?.unregisterOnPageChangeCallback(callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flows are collected from here because viewLifecycleOwner can only be used once the
        // view exists.
        registerVM()
    }

    override fun onCloseAction() {
        // Persists the flag that setupInfoView reads, which hides the banner on later visits.
        settingsPersister.setMergeCardInfoClosed(true)
    }

    private fun setupInfoView() {
        val isMergeCardInfoClosed = settingsPersister.isMergeCardInfoClosed()
        // Comparing with true means both false and null show the banner; only a stored true hides
        // it.
        if (isMergeCardInfoClosed != true) {
            binding?.infoView?.bind(getString(R.string.merge_card_info_text), "", true, this)
            binding?.infoView?.visibility = View.VISIBLE
        } else {
            binding?.infoView?.visibility = View.GONE
        }
    }
}
