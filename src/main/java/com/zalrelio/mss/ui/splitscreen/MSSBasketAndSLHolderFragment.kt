/*
 * Shows the basket and, when the shared shopping list is non-empty, a shopping list in a two-page
 * ViewPager2 linked to a TabLayout. onCreate starts the activity-scoped view model. onCreateView
 * then inflates the binding and calls init, which waits for the first shopping list value before
 * it builds the adapter and the tab titles. Each basket emission reselects the first tab. Back
 * navigation clears the view stack and goes home instead of popping this screen.
 */
package com.zalrelio.mss.ui.splitscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssBasketAndSlFragmentBinding
import com.zalrelio.mss.ui.basket.MSSBasketFragment
import com.zalrelio.mss.ui.shoppinglist.MSSShoppingListFragment
import com.zalrelio.mss.ui.shoppinglist.MSSShoppingListViewModel
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MSSBasketAndSLHolderFragment : Hilt_MSSBasketAndSLHolderFragment(), KlFragment, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so
     * updates arriving without a view are dropped.
     */
    protected var viewBinding: MssBasketAndSlFragmentBinding? = null

    @Inject
    lateinit var basketProvider: BasketProvider

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Activity-scoped, so this fragment and any other fragment of the same activity share one list
     * state.
     */
    private val viewModel: MSSShoppingListViewModel by activityViewModels()

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return MSSBasketAndSLHolderFragment::class.java.simpleName
    }

    fun init() {
        // Every basket update switches back to the basket tab
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lives in the view lifecycle scope, so it stops when the view is destroyed
            // and restarts with the next onCreateView.
            basketProvider.basket.collect{
                viewBinding?.mssSpitScreenTabLayout?.selectTab(viewBinding?.mssSpitScreenTabLayout?.getTabAt(0), true)
            }
        }

        // Only the first value is used, so the page count and the title count stay fixed for this
        // view. For example, 3 items give two tabs with 3 in the second title, while an empty list
        // gives one page and a hidden tab row.
        viewModel.shoppingListLiveData.observeOnce(viewLifecycleOwner) {
            setUpViewPager(it.size)
            if (it.isEmpty()) {
                viewBinding?.mssSpitScreenTabLayout?.visibility = View.GONE
            }
            viewBinding?.mssSpitScreenTabLayout?.let { tabLayout ->
                viewBinding?.mssSplitScreenViewPager?.let { vp ->
                    TabLayoutMediator(
                        tabLayout,
                        vp
                    ) { tab, pos ->
                        when (pos) {
                            0 -> tab.text = resources.getString(R.string.mss_basket)
                            1 -> tab.text = resources.getString(R.string.mss_shopping_list_title, it.size)
                        }
                    }.attach()
                }
            }
        }
    }

    private fun setUpViewPager(shoppingListSize: Int) {
        // With at most two pages, a limit of 2 keeps both pages created while switching tabs.
        viewBinding?.mssSplitScreenViewPager?.offscreenPageLimit = 2
        // Swiping is off, so pages change only through the tab row or the basket reselection.
        viewBinding?.mssSplitScreenViewPager?.isUserInputEnabled = false
        viewBinding?.mssSplitScreenViewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return if (shoppingListSize > 0) {
                    2
                } else {
                    1
                }
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        MSSBasketFragment()
                    }

                    1 -> {
                        MSSShoppingListFragment()
                    }

                    else -> {
                        Fragment()
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the view model's init has been called before init()
        // observes its list.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.viewBinding = MssBasketAndSlFragmentBinding.inflate(inflater, container, false)
        // init reads viewBinding, so it must run after the inflate above.
        init()
        return viewBinding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is no longer referenced.
        viewBinding = null
        super.onDestroyView()
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
        // Returning true marks the back event as consumed after navigating home.
        return true
    }
}
