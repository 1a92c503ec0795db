/*
 * Shows the HTTP log screen as a fragment whose views come from FragmentLogBinding. onCreateView
 * inflates the binding, init then builds the tab row and hides the preference button, and
 * onDestroyView drops the binding. Each tab keeps its content view in its tag. Selecting a tab
 * shows that view and refreshes it if it implements LogUI, and unselecting hides it.
 */
package com.zalrelio.zalrelio.log

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalrelio.zalrelio.databinding.FragmentLogBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@SuppressLint("Registered")
@EFragment
open class LogFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar {

    /**
     * Injected by AndroidAnnotations. The preference button uses it to open the feature flag
     * screen on top.
     */
    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Set only between onCreateView and onDestroyView, which is why every access uses a safe call.
     */
    protected var viewBinding: FragmentLogBinding? = null

    private fun setUpTabLayout() {
        viewBinding?.tabLayout?.removeAllTabs()
        // The listener is registered before any tab is added, so the first selection already shows
        // and refreshes the log view.
        viewBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? View)?.visible()
                (tab.tag as? LogUI)?.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.tag as? View)?.gone()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        viewBinding?.tabLayout?.newTab()?.apply {
            // The tag carries the content view, which is what the listener casts to View and
            // LogUI.
            tag = viewBinding?.logView
            text = "HTTP-Log"
            viewBinding?.tabLayout?.addTab(this)
        }
        viewBinding?.tabLayout?.getTabAt(0)?.select()
    }

    override fun isAnimated(): Boolean = false

    /**
     * The fragment tag is the class's simple name.
     */
    override fun getFragmentTag(): String = LogFragment::class.java.simpleName

    /**
     * A new toolbar is built on each read and is always hidden.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            visibility = View.GONE
        }

    override fun getFragment(): LogFragment = this

    override fun loadData() {
        // no implementation needed
    }

    /**
     * AndroidAnnotations runs this once the view exists, so viewBinding is set by then.
     */
    @AfterViews
    fun init() {
        setUpTabLayout()

        viewBinding?.preferenceButton?.let {
            it.gone()
            it.setOnClickListener {
                viewManager.showOnTop(FeatureFlagPreferenceFragment())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super result is ignored, and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = FragmentLogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment keeps no view references once its view is gone.
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * A tab's content view implements this to be refreshed each time its tab is selected.
     */
    interface LogUI {
        fun refresh()
    }
}
