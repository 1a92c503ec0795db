/*
 * Shows a loyalty QR code above a customer info box. bind builds a QR bitmap with a transparent
 * background from qrValue, sized from dimension resources. It then fixes the image view to that
 * same size and passes the card number, name, points and checkout flag to customerInfoBox.
 */
package com.zalrelio.uicore.commonview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.QrCardViewBinding
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class QRCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Bean
    protected lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    /**
     * Lazy, so the layout is inflated and attached to this view on first access, which bind
     * triggers.
     */
    protected val binding: QrCardViewBinding by lazy {
        QrCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Read once from resources and shared by the bitmap generator and the image view's layout
     * params.
     */
    private val barcodeWidth: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.loyalty_barcode_width)
    }
    private val barcodeHeight: Int by lazy {
        resources.getDimensionPixelOffset(
            R.dimen.loyalty_barcode_height
        )
    }

    fun bind(
        qrValue: String,
        cardNumber: String?,
        fullName: String,
        points: Int,
        isMSSCheckout: Boolean = false
    ) {
        val barcodeView = binding.imageBarcode
        barcodeView.setImageBitmap(
            barcodeBitmapGenerator.generateWithTransparentBackground(
                qrValue,
                BarcodeFormat.QR_CODE, barcodeWidth, barcodeHeight, true
            )
        )
        // The params object is assigned back to the view so the new width and height take effect.
        barcodeView.layoutParams.apply {
            height = barcodeHeight
            width = barcodeWidth
            barcodeView.layoutParams = this
        }
        barcodeView.requestLayout()

        binding.customerInfoBox.bind(cardNumber, fullName, points, isMSSCheckout)
    }
}
