/*
 * Shows a product data sheet as an image and lets the toolbar's navigation button return to the
 * previous screen. onViewCreated wires the toolbar listener and then starts the image load, once
 * the view and its binding exist. The image URL comes from the navigation arguments.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpProductDataSheetBinding
import com.zalrelio.ui.util.viewBinding

class MarketplaceProductDataSheetFragment :
  Fragment(R.layout.fragment_marketplace_pdp_product_data_sheet) {

  private val binding by viewBinding(FragmentMarketplacePdpProductDataSheetBinding::bind)

  /**
   * navArgs resolves lazily on first access, building the args from the fragment's arguments
   * Bundle. If the URL key is absent or null, that access throws IllegalArgumentException.
   */
  private val params: MarketplaceProductDataSheetFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setNavigationListener()
    loadProductDataSheetImage()
  }

  private fun setNavigationListener() {
    // popBackStack removes this destination and returns to whatever screen opened it.
    binding.pdpProductDataToolbar.setNavigationOnClickListener {
      findNavController().popBackStack()
    }
  }

  private fun loadProductDataSheetImage() {
    // Glide.with(this) ties the request to this fragment's lifecycle. The same fallback drawable
    // shows while loading and stays if the load fails, for example on a bad URL.
    Glide.with(this)
      .load(params.productDataSheetUrl)
      .apply(RequestOptions().placeholder(R.drawable.fallback).error(R.drawable.fallback))
      .into(binding.ivZoomableProductDataSheet)
  }
}
