/*
 * Shows seller information received as navigation arguments. The title is bound to the layout, the
 * HTML string is rendered in a WebView, and the toolbar's navigation icon pops the back stack to
 * return to the previous screen.
 */
package com.zalrelio.marketplace.seller.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSellerInfoDetailBinding

public class MarketplaceSellerInfoDetailFragment : Fragment() {
  /**
   * The arguments are read lazily, at their first use inside onCreateView. If the fragment has no
   * arguments, navArgs throws at that point.
   */
  private val params: MarketplaceSellerInfoDetailFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    val binding = FragmentMarketplaceSellerInfoDetailBinding.inflate(inflater, container, false)
    binding.title = params.title

    // With a null base URL, relative links and resources in the HTML resolve against about:blank
    // instead of any site.
    binding.webview.loadDataWithBaseURL(null, params.html, "text/html", "utf-8", null)

    binding.topAppBar.setNavigationOnClickListener {
      // Popping returns to whichever screen navigated here, for example the seller detail screen
      // through actionLaunchSellerInfoDetails.
      findNavController().popBackStack()
    }

    return binding.root
  }
}
