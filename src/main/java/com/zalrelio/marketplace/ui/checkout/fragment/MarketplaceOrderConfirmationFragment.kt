/*
 * Shows the order confirmation screen with bank transfer details and two ways out. The view model
 * is built from the navigation args and the application, and its state is pushed into the data
 * binding while the view lives. Each copy button puts the text of its matching field on the
 * clipboard. Both exit buttons pop back to the marketplace home destination, and the account
 * button also switches the bottom navigation to the more tab.
 */
package com.zalrelio.marketplace.ui.checkout.fragment

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceOrderConfirmationBinding
import com.zalrelio.marketplace.ui.MarketplaceMainActivity
import com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewModel

class MarketplaceOrderConfirmationFragment : Fragment() {

    private lateinit var binding: FragmentMarketplaceOrderConfirmationBinding
    private val args: MarketplaceOrderConfirmationFragmentArgs by navArgs()
    /**
     * The factory runs only when the view model is first accessed, so the args and the context are
     * read once the fragment is attached.
     */
    private val viewModel: OrderConfirmationViewModel by viewModels {
        OrderConfirmationViewModel.Factory(args, requireContext().applicationContext as Application)
    }
    private val clipboard by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Each copy replaces the whole primary clip. The label names the field and the source's text at
     * click time is the copied text.
     */
    private fun onClickAndCopyListener(view: View, label: String, source: TextView) {
        view.setOnClickListener {
            val clip = ClipData.newPlainText(label, source.text)
            clipboard.setPrimaryClip(clip)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketplaceOrderConfirmationBinding.inflate(layoutInflater, container, false)

        // Pairs each copy icon with the text view it copies from, so the clipboard receives
        // whatever that field shows at click time.
        with(binding.transferInfoContainer) {
            onClickAndCopyListener(recipientCopy, "recipient", recipient)
            onClickAndCopyListener(ibanCopy, "iban", iban)
            onClickAndCopyListener(bicCopy, "bic", bic)
            onClickAndCopyListener(codeCopy, "code", code)
        }

        binding.buttonContinueShopping.setOnClickListener {
            onContinueShoppingClick()
        }

        binding.buttonGoToAccount.setOnClickListener {
            onGoToAccountClick()
        }

        return binding.root
    }

    private fun onContinueShoppingClick() {
        // Pops every destination above home but keeps home itself, because inclusive is false, and
        // saves no state for the popped entries.
        findNavController().popBackStack(R.id.marketplaceHomeFragment, false, false)
    }

    private fun onGoToAccountClick() {
        // Pops first and then selects the tab. The cast uses as?, so under any other activity only
        // the pop takes place.
        findNavController().popBackStack(R.id.marketplaceHomeFragment, false, false)
        (requireActivity() as? MarketplaceMainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.marketplaceMoreFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume for a new view.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.state = it
        }
    }
}
