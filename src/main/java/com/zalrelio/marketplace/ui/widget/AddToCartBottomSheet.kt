/*
 * Shows a bottom sheet with two buttons, and a tap reports GO_TO_CART or GO_TO_CHECKOUT to the
 * listener from setOnOptionSelectListener, then dismisses the sheet. The listener is held only in
 * a field, so a recreated sheet has none until it is set again, and taps then only dismiss.
 */
package com.zalrelio.marketplace.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrelio.marketplace.databinding.FragmentAddToCartBottomSheetBinding

class AddToCartBottomSheet : BottomSheetDialogFragment() {

    private var listener: OnOptionSelectListener? = null

    /**
     * Inflated once on first use with no parent, so every onCreateView call returns this same
     * root.
     */
    private val binding: FragmentAddToCartBottomSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAddToCartBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toCartButton.setOnClickListener {
            listener?.onOptionSelection(Options.GO_TO_CART)
            dismiss()
        }
        binding.toCheckoutButton.setOnClickListener {
            listener?.onOptionSelection(Options.GO_TO_CHECKOUT)
            dismiss()
        }
    }

    fun setOnOptionSelectListener(listener: OnOptionSelectListener) {
        this.listener = listener
    }
}
