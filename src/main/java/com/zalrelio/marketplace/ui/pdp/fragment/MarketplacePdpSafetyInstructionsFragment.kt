/*
 * Builds a safety-instructions screen by inflating views by hand instead of using a list adapter.
 * onViewCreated wires the toolbar's back action, reads a ProductData array from the arguments and
 * drops sections with no values. For each remaining section it appends one title view and then one
 * text view per value to a single container. Values with a non-blank link become hyperlinks that
 * navigate to the product data sheet destination, carrying that link.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpSecurityInstructionBinding
import com.zalrelio.marketplace.databinding.ViewHolderPdpSecurityInstructionTitleBinding
import com.zalrelio.marketplace.databinding.ViewHolderPdpSecurityInstructionValueBinding
import com.zalrelio.marketplace.network.dto.ProductData
import com.zalrelio.marketplace.util.makeHyperLink
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding

class MarketplacePdpSafetyInstructionsFragment : Fragment(R.layout.fragment_marketplace_pdp_security_instruction) {

    private val binding by viewBinding(FragmentMarketplacePdpSecurityInstructionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationListener()

        // The array must be supplied under "safetyInstructions"; a missing argument makes this
        // cast throw. Filtering before iteration means a section with zero values adds no title
        // either.
        val safetyInstructionData = arguments?.getSerializable("safetyInstructions") as Array<ProductData>
        safetyInstructionData
            .toList()
            .filter { it.values.isNotEmpty() }
            .forEach { section ->
                addSection(section)
            }
    }

    /**
     * Inflating with attachToRoot true appends each view to the container at once. Calls therefore
     * produce title, values, next title and so on, in input order.
     */
    private fun addSection(sections: ProductData) {
        val title = ViewHolderPdpSecurityInstructionTitleBinding
            .inflate(
                layoutInflater,
                binding.pdpSecurityInstructionContainer,
                true
            )

        title.fragmentPdpSecTitle.setText(sections.title)

        sections.values.forEach { value ->
            val valueBinding = ViewHolderPdpSecurityInstructionValueBinding
                .inflate(
                    layoutInflater,
                    binding.pdpSecurityInstructionContainer,
                    true
                )

            valueBinding.fragmentPdpSecText.setText(value.text)

            // Null, empty and whitespace-only links all fail this check. A link of " " leaves the
            // text plain with no click listener.
            if (value.link.isNullOrBlank().not()) {
                valueBinding.fragmentPdpSecText.makeHyperLink(value.link)

                valueBinding.fragmentPdpSecText
                    .setOnClickListener {
                        // The link is captured per value, so each text view opens its own URL.
                        findNavController().safeNavigate(
                            MarketplacePdpSafetyInstructionsFragmentDirections
                                .actionPdpFragmentToProductDataSheetFragment(value.link),
                            this
                        )
                    }
            }
        }
    }

    private fun setNavigationListener() {
        // Back navigation pops this fragment off the back stack.
        binding.pdpSecurityInstructionToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
