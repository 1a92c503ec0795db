/*
 * Hosts the intro tutorial, made of a ViewPager2 of MSSIntroPageFragment pages built from
 * MSSIntroDataProvider, a tab indicator bound to that pager and a skip button. onCreateView
 * inflates the binding. The @AfterViews init then wires up the pager, the indicator and the skip
 * button, and onDestroyView drops the binding again. While the fragment is resumed, a page-change
 * callback reports the selected child page to analytics. Back clears the view stack and returns
 * home, and the toolbar overrides supply a title, a text color, a back icon and zero elevation.
 */
package com.zalrelio.mss.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.mss.R
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.databinding.MssIntroLayoutBinding
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import zalrelio.com.business.analytics.AnalyticsEventController
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
internal open class MSSIntroFragment : Fragment(), KlFragment, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton, ToolbarModification.TText,
        ToolbarModification.TNavigationIcon, ToolbarModification.TCustomElevation, KlCustomBackHandling {

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var mssFacade: MSSFacade

    @Bean
    protected lateinit var mssPersistenceManager: MSSPersistenceManager

    @Bean
    protected lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    /**
     * The binding is non-null only between onCreateView and onDestroyView. Every access uses safe
     * calls, so code that runs outside that window does nothing.
     */
    protected var viewBinding: MssIntroLayoutBinding? = null

    @AfterViews
    fun init() {
        // Keeps up to two pages on each side of the current one alive, so nearby pages are not
        // recreated while swiping.
        viewBinding?.mssIntroViewPager?.offscreenPageLimit = 2

        context?.let { ctx ->
            val introData = MSSIntroDataProvider.getIntroData(ctx)

            // The adapter belongs to this fragment, so the page fragments live in
            // childFragmentManager, which is where the page-change callback looks them up.
            viewBinding?.mssIntroViewPager?.adapter = object : FragmentStateAdapter(this@MSSIntroFragment) {
                override fun createFragment(position: Int): Fragment {
                    // ViewPager2 only asks for positions 0 to introData.size - 1, so the index is
                    // always in range.
                    return MSSIntroPageFragment_.builder().pageData(introData[position]).build()
                }

                override fun getItemCount(): Int {
                    return introData.size
                }
            }
        }

        // The mediator's tab callback is empty, so the tabs get no text or icon and only show the
        // current position.
        viewBinding?.tabIndicatorLayout?.let {
            viewBinding?.mssIntroViewPager?.let { viewPager ->
                TabLayoutMediator(it, viewPager) { _, _ -> }.attach()
            }
        }

        viewBinding?.buttonSkipTutorial?.setOnClickListener {
            // Skipping is remembered only when the checkbox is ticked. Navigation happens either
            // way.
            if (viewBinding?.checkboxIntro?.isChecked == true) {
                mssPersistenceManager.saveSkipIntro()
            }
            mssEntryNavigationHelper.navigateToNext(2)
        }
    }

    override fun getFragmentTag(): String {
        return MSSIntroFragment::class.java.simpleName
    }

    override fun getFragment(): MSSIntroFragment {
        return this
    }

    override fun getToolbarText(): String {
        return getString(R.string.mss_intro_how_to_use)
    }

    override fun getToolbarTextColor(): Int {
        return R.color.kis_secondary_dark_grey
    }

    override fun getBackButton(): Int? {
        return R.drawable.mss_back_button
    }

    override fun getCustomElevation(): Int {
        return 0
    }

    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null

    /**
     * Returns true to consume back. Instead of returning to the previous screen, it clears the
     * whole view stack and goes home. If bottomNavigation is null, only the stack is cleared.
     */
    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        mssFacade.bottomNavigation?.goToHome()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewBinding = MssIntroLayoutBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * With default ids, FragmentStateAdapter uses the position as the item id, so tag "f2" belongs
     * to the third page. A page that has not been created yet gives null and is not tracked.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // FragmentStateAdapter tags its child fragments as "f" + item id
            val currentFragment = childFragmentManager.findFragmentByTag("f$position")
            currentFragment?.let { analyticsEventController.trackPage(it) }
        }
    }


    override fun onResume() {
        super.onResume()
        // The callback is registered in onResume and removed in onPause. Pages selected while the
        // fragment is paused are not tracked, and the callback is never registered twice.
        viewBinding?.mssIntroViewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        viewBinding?.mssIntroViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onPause()
    }

    override fun isAnimated() = false

}
