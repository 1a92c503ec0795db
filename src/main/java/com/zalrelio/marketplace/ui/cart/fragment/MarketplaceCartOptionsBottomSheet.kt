/*
 * Shows a bottom sheet of cart options and reports the chosen one to a single registered listener.
 * The host has to call setOnOptionClickListener before the user taps, or the choice is dropped and
 * the tap only closes the sheet. The binding is assigned in onCreateView, so the getter is only
 * usable from onViewCreated onward.
 */
package com.zalrelio.marketplace.ui.cart.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrelio.marketplace.databinding.FragmentMarketplaceCartOptionsBottomSheetBinding
import com.zalrelio.util.viewLifecycle

class MarketplaceCartOptionsBottomSheet : BottomSheetDialogFragment() {

    private var listener: OnOptionClickListener? = null
    private var _binding: FragmentMarketplaceCartOptionsBottomSheetBinding? by viewLifecycle()
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMarketplaceCartOptionsBottomSheetBinding.inflate(
        layoutInflater,
        container,
        false
    ).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            remove.setOnClickListener {
                listener?.onOptionClick(CartOption.DELETE)
                // The listener runs first, then the sheet closes, so the callback still sees the
                // sheet in its shown state.
                dismiss()
            }
        }
    }

    /**
     * A later call replaces the earlier listener; only one is kept.
     */
    fun setOnOptionClickListener(listener: OnOptionClickListener) {
        this.listener = listener
    }
}
