/*
 * Displays a scan success dialog whose title, product name and price travel in the fragment
 * arguments, so they survive recreation by the system. The companion factory writes these strings,
 * and the view reads them and binds them into a data-binding layout.
 */
package com.zalrelio.mss.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zalrelio.mss.databinding.ScanSuccessDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MSSScanSuccessDialog : Hilt_MSSScanSuccessDialog() {

    /**
     * Read on each access. The value is null when the arguments or the key are absent.
     */
    private val dialogTitle: String?
        get() = arguments?.getString(DIALOG_TITLE)

    private val productName: String?
        get() = arguments?.getString(PRODUCT_NAME)

    private val price: String?
        get() = arguments?.getString(PRICE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = ScanSuccessDialogBinding.inflate(inflater, container, false)
        binding.title = dialogTitle
        binding.productTitle = productName
        binding.productPrice = price
        // Applies the bindings now, so the text is set before the view is returned rather than on
        // the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        private const val DIALOG_TITLE = "dialog title"
        private const val PRODUCT_NAME = "product name"
        private const val PRICE = "price"

        /**
         * Each value defaults to an empty string, so an omitted field binds as empty text rather
         * than null.
         */
        fun createDialog(
            title: String = "",
            productName: String = "",
            productPrice: String = ""
        ): MSSScanSuccessDialog =
            MSSScanSuccessDialog().apply {
                arguments = bundleOf(
                    DIALOG_TITLE to title,
                    PRODUCT_NAME to productName,
                    PRICE to productPrice,
                )
            }
    }
}
