/*
 * Shows a seller information page. The title and a raw HTML string arrive as navigation arguments.
 * The title is bound into the layout, the HTML is rendered in a WebView, and the toolbar's
 * navigation icon pops this screen off the back stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSellerInfoDetailBinding

class MarketplaceSellerInfoDetailFragment : Fragment() {

    /**
     * Read lazily from the fragment's arguments Bundle on first access, which first happens in
     * onCreateView.
     */
    private val params: MarketplaceSellerInfoDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to
        // container itself.
        val binding = FragmentMarketplaceSellerInfoDetailBinding.inflate(
            inflater,
            container,
            false
        )

        binding.title = params.title
        // With no base URL given, relative links and resource paths inside the HTML have no server
        // to resolve against.
        binding.webview.loadDataWithBaseURL(
            null,
            params.html,
            "text/html",
            "utf-8",
            null
        )
        binding.topAppBar.setNavigationOnClickListener {
            // Popping, rather than navigating to a fixed destination, returns to whichever screen
            // opened this one.
            findNavController().popBackStack()
        }
        return binding.root
    }
}
