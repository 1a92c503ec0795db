package com.zalrelio.mss.ui.checkout.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssLoyaltyCardViewBinding
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Layout container hosting generated [Bitmap].
 */
@EViewGroup
open class MSSLoyaltyCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * View binding for this [FrameLayout] subclass.
     */
    protected var viewBinding: MssLoyaltyCardViewBinding? = null

    /**
     * Bean responsible for generating [Bitmap] object with QR Code.
     */
    @Bean
    protected lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    /**
     * Bitmap object to be updated with new QR Code.
     */
    private var bitmap: Bitmap? = null

    /**
     * Sets text for the label and image for the QR Code.
     *
     * @param qrCodeText text used to generate QR Code
     * @param loyaltyCardNumber text to be displayed under the QR Code
     */
    open fun bind(qrCodeText: String, loyaltyCardNumber: String) {
        // The previous bitmap is replaced without being recycled; only the latest one is recycled
        // when a child view is removed.
        bitmap = generateQrCode(qrCodeText)

        viewBinding?.imageQrCode?.setImageBitmap(bitmap)
        viewBinding?.textLoyaltyCardNumber?.text = loyaltyCardNumber

    }

    /**
     * Generates a QR Code [Bitmap] for the text parameter.
     *
     * @param text text used to generate QR Code
     */
    open fun generateQrCode(text: String): Bitmap? {
        // Dimensions are truncated to whole pixels, e.g. 180.7px becomes 180.
        val width = resources.getDimension(R.dimen.mss_qr_code_width).toInt()
        val height = resources.getDimension(R.dimen.mss_qr_code_height).toInt()
        return barcodeBitmapGenerator.generateWithTransparentBackground(
                text, BarcodeFormat.QR_CODE, width, height, true
        )
    }

    /**
     * The binding stays null until this runs, so bind before init generates a QR code but sets no
     * image or text.
     */
    @AfterViews
    open fun init() {
        viewBinding = MssLoyaltyCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This fires when any child is removed, and recycles the bitmap still shown by the image view.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // The check avoids recycling the same bitmap twice when several children are removed.
        if (bitmap?.isRecycled == false) {
            bitmap?.recycle()
        }
    }
}
