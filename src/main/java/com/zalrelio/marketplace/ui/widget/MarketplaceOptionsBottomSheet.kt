/*
 * Shows a bottom sheet of item actions: remove reports Option.DELETE and add-to-wishlist reports
 * Option.MOVE_TO_WISHLIST to the listener from setOnOptionClickListener, and each tap dismisses
 * the sheet. The wishlist flag is written into the arguments at construction and read back in
 * onViewCreated to hide the wishlist row. The listener is not kept in the arguments, so a
 * recreated sheet has none until it is set again, and taps then only dismiss.
 */
package com.zalrelio.marketplace.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrelio.marketplace.databinding.FragmentMarketplaceCartOptionsBottomSheetBinding

/**
 * When fromWishlist is true, only the remove option is shown. It is kept in the arguments, so a
 * sheet the system recreates shows the same options.
 */
class MarketplaceOptionsBottomSheet(fromWishlist: Boolean = false) : BottomSheetDialogFragment() {

    init {
        arguments = bundleOf(FROM_WISHLIST to fromWishlist)
    }

    private var listener: OnOptionClickListener? = null

    private val binding: FragmentMarketplaceCartOptionsBottomSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMarketplaceCartOptionsBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * True hides both the add-to-wishlist row and its divider, and false shows them.
     */
    private fun setViewVisibility(fromWishlist: Boolean) {
        binding.addToWishlist.visibility = if (fromWishlist) View.GONE else View.VISIBLE
        binding.divider.visibility = if (fromWishlist) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments has a bundle here, since init sets one on every instance.
        setViewVisibility(requireArguments().getBoolean(FROM_WISHLIST))

        binding.remove.setOnClickListener {
            listener?.onOptionClick(Option.DELETE)
            dismiss()
        }
        binding.addToWishlist.setOnClickListener {
            listener?.onOptionClick(Option.MOVE_TO_WISHLIST)
            dismiss()
        }
    }

    fun setOnOptionClickListener(listener: OnOptionClickListener) {
        this.listener = listener
    }

    private companion object {
        const val FROM_WISHLIST = "fromWishlist"
    }
}
