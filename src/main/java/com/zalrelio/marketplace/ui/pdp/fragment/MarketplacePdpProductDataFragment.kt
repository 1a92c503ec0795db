/*
 * Shows a product's data entries as a scrolling list. The fragment reads a PdpProductData array
 * from its arguments and submits it as a list to a PdpProductDataListAdapter's differ. Tapping the
 * toolbar's navigation icon pops the back stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpProductDataBinding
import com.zalrelio.marketplace.model.PdpProductData
import com.zalrelio.marketplace.ui.pdp.adapter.PdpProductDataListAdapter
import com.zalrelio.ui.util.viewBinding

internal class MarketplacePdpProductDataFragment : Fragment(R.layout.fragment_marketplace_pdp_product_data) {

    private val binding by viewBinding(FragmentMarketplacePdpProductDataBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller must put a PdpProductData array under "productData". If that argument is
        // absent, the null is cast to a non-null type and throws here.
        val productData = arguments?.getSerializable("productData") as Array<PdpProductData>

        binding.topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
        binding.recyclerView.apply {
            // The list is submitted inside apply, before the adapter is assigned to the
            // RecyclerView.
            adapter = PdpProductDataListAdapter().apply {
                differ.submitList(productData.toList())
            }
        }
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
