/*
 * Shows the tutorial screen as a fragment with a static inflated layout. The toolbar shows a title
 * and a back arrow, and the screen has no bottom bar or loyalty card button. The toolbar and
 * navigation interfaces read their settings from the overridden properties, while onCreateView
 * only inflates the binding.
 */
package com.zalrelio.mpay.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayTutorialBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class MPayTutorialFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TText, ToolbarModification.TNavigationIcon, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Bean
    protected lateinit var viewManager: ViewManager

    override val backButton: Int get() {
        return R.drawable.ic_arrow_back_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener get() {
        // A new listener is built on each read. It calls the activity's back handling and does
        // nothing once the fragment is detached.
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener { activity?.onBackPressed() }
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun loadData() {

    }

    override fun getFragmentTag(): String {
        return MPayTutorialFragment::class.java.simpleName
    }

    override fun getFragment(): MPayTutorialFragment {
        return this
    }

    override fun showBottomBar(): Boolean {
        return super<BNoBottomBar>.showBottomBar()
    }

    override val toolbarText: String get() {
        // getString needs an attached fragment and throws otherwise.
        return getString(R.string.kaufand_pay_tutorial)
    }

    override val toolbarTextColor: Int get() {
        return R.color.kis_secondary_dark_grey
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentMpayTutorialBinding.inflate(inflater, container, false)

        return binding.root
    }
}
