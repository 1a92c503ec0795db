/*
 * Shows a dialog that renders the `qrValue` fragment argument as a QR code image, with a close
 * button that dismisses it. The view binding is created in `onCreateView`, filled in
 * `onViewCreated` and released in `onDestroyView`, so it exists only while the view does. Width
 * and height come from the same dimension resource, so the code is drawn square. Touching outside
 * the dialog also cancels it.
 */
package com.zalrelio.mss.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.databinding.MssCheckoutPrivaTraRescanDialogBinding
import com.zalrelio.uicore.R
import com.zalrelio.uicore.dialog.KLDialog
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class MSSCheckoutPrivaTraRescanDialog : KLDialog() {
    /**
     * Read from the fragment arguments. It may be null and is passed to the generator unchanged.
     */
    @FragmentArg
    @JvmField
    protected final var qrValue: String? = null

    @Bean
    protected lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    /**
     * Non-null only between `onCreateView` and `onDestroyView`. Clearing it lets the view be
     * released while the fragment instance survives.
     */
    protected var viewBinding: MssCheckoutPrivaTraRescanDialogBinding? = null

    /**
     * Lazy because `resources` needs the fragment attached. Reading it during construction would
     * throw.
     */
    private val barcodeWidth by lazy {
        resources.getDimensionPixelOffset(R.dimen.mss_rescan_dialog_qr_size)
    }

    private val barcodeHeight by lazy {
        resources.getDimensionPixelOffset(R.dimen.mss_rescan_dialog_qr_size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = MssCheckoutPrivaTraRescanDialogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole block is skipped if the binding is null.
        viewBinding?.apply {
            imageBarcode.setImageBitmap(
                barcodeBitmapGenerator.generateWithTransparentBackground(
                    qrValue,
                    BarcodeFormat.QR_CODE,
                    barcodeWidth,
                    barcodeHeight,
                    true
                )
            )
            buttonClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }
}
