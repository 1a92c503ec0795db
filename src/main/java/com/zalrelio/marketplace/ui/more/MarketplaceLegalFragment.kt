/*
 * Shows a list of legal-information entries, each of which opens a fixed web page in the in-app
 * web view screen with the entry's title. onViewCreated takes the NavController from the view
 * before calling init, because the click handlers built there read navController when tapped. It
 * also wires the toolbar's back button to pop the back stack and records a screen-view event for
 * this screen.
 */
package com.zalrelio.marketplace.ui.more

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.databinding.FragmentMarketplaceLegalBinding
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.more.sub.SubItem
import com.zalrelio.ui.util.viewBinding

class MarketplaceLegalFragment : Fragment(R.layout.fragment_marketplace_legal) {

    private val binding: FragmentMarketplaceLegalBinding by viewBinding(FragmentMarketplaceLegalBinding::bind)
    /**
     * Must be assigned before any entry is tapped, since every click lambda from createOnlineItem
     * reads it.
     */
    private lateinit var navController: NavController
    /**
     * Lazy, so requireContext runs on first use in onViewCreated, while the fragment is attached.
     */
    private val analytics: Analytics by lazy { Analytics(requireContext()) }

    /**
     * Resolves the title text once, when the entry is built, and passes it with the URL as
     * navigation arguments; if the fragment has no context, the web view screen gets an empty
     * title.
     */
    private fun createOnlineItem(url: String, @StringRes title: Int): SubItem {
        val currentTitle = context?.getString(title) ?: ""
        return SubItem(title, 0) { view ->
            val action = MarketplaceLegalFragmentDirections.actionMarketplaceLegalFragmentToMarketplaceMoreWebViewFragment(currentTitle, url)
            safeNavigate(navController, action, this)
        }
    }

    private fun init() {
        // Entries appear in the order they are added here.
        val items = mutableListOf<SubItem>()

        items.add(createOnlineItem("https://www.shop.example/rechtliches/impressum/?isMobileApp=true", R.string.mp_imprint))
        items.add(createOnlineItem("https://www.shop.example/rechtliches/datenschutz/?isMobileApp=true", R.string.mp_data_protection))
        items.add(createOnlineItem("https://www.shop.example/rechtliches/agb/?isMobileApp=true", R.string.mp_terms_condition))
        items.add(createOnlineItem("https://unternehmen.shop.example/ueber-shop/unsere-werte/compliance.html", R.string.mp_compliance))
        items.add(createOnlineItem("https://www.shop.example/rechtliches/entsorgungs-und-umweltbestimmungen/?isMobileApp=true", R.string.mp_Disposal))

        binding.subModule.init(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before init so the click handlers created there have a controller to navigate with.
        navController = Navigation.findNavController(view)

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        init()

        analytics.trackScreen(Screen.Legal)
    }
}
