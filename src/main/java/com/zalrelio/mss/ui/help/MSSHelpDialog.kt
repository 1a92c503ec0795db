/*
 * Shows the help pages in a ViewPager2 and reports each selected page to the analytics controller.
 * setHelpPager installs an adapter that builds one page fragment per entry of helpData. The
 * page-change callback is registered only between onResume and onPause, so no events are sent
 * while the dialog is paused. newInstance sets dialogTitle and helpData on the new instance before
 * it is returned.
 */
package com.zalrelio.mss.ui.help

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.zalrelio.ui.help.HelpDataList
import com.zalrelio.ui.help.HelpDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import zalrelio.com.analytics.analytics.AnalyticsEventController

@AndroidEntryPoint
open class MSSHelpDialog : Hilt_MSSHelpDialog() {

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Unregistering here pairs with the registration in onResume, so the same callback is not
     * added twice across resume cycles, which would send each event twice.
     */
    override fun onPause() {
        viewBinding.helpViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.helpViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun setHelpPager() {
        super.setHelpPager()
        viewBinding.helpViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Each page gets the HelpData at its position. When helpData is null, getItemCount
                // returns 0, so this is never called.
                return MSSHelpPageFragment_.builder().pageData(
                    helpData?.list?.elementAt(position)
                ).build()
            }

            override fun getItemCount(): Int {
                return helpData?.list?.size ?: 0
            }

        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // If no fragment is attached yet under that position's tag, the lookup returns null and no
        // analytics event is sent.
        override fun onPageSelected(position: Int) {
            // FragmentStateAdapter tags its fragments with "f" + position
            childFragmentManager.findFragmentByTag("f$position")?.let { fragment ->
                analyticsEventController.dispatchReflectionEvent(fragment)
            }
        }

    }


    companion object {
        fun newInstance(title: String, aHelpData: HelpDataList?) = MSSHelpDialog().apply {
            this.dialogTitle = title
            this.helpData = aHelpData
        }
    }
}
