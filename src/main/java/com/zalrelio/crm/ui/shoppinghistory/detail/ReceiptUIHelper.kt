/*
 * Helps render a digital receipt from its text. decodeBase64 yields the printable text, and regex
 * helpers pull a web URL, a fiscal code line or a UID token out of it. View helpers draw a
 * CODE_128 barcode and a QR code into ImageViews through the injected BarcodeBitmapGenerator and
 * fill an InfoView with savings and bonus points. initQRCodeUrl returns the URL in the form that
 * initQRCodeView and initSeparateByQRCodeBase64 take, and getQRCodeStringForSK expects the "UID:
 * ..." text that getQRCodeFullStringForSK finds.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.content.res.Resources
import android.graphics.Typeface
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.google.zxing.BarcodeFormat
import com.zalrelio.crm.R
import com.zalrelio.uicore.commonview.notification.InfoView
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import com.zalrelio.uicore.util.gone
import java.nio.charset.Charset

@StabilityInferred(parameters = 0)
class ReceiptUIHelper(
    private val barcodeBitmapGenerator: BarcodeBitmapGenerator,
) {
    companion object {
        const val URL_PATTERN =
            "\\b((?:https?|http)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])"
        /**
         * DOTALL mode; the match starts at "V0;" and lazily runs up to, but not including, the
         * next newline. Text with no newline after "V0;" therefore gives no match.
         */
        const val FISCAL_QR_CODE_PATTERN = "(?s)V0;.*?(?=\\n)"
        /**
         * Requires "UID: " followed by at least two letter-or-digit groups joined by hyphens, for
         * example "UID: AB-12-CD".
         */
        const val QR_CODE_SK_PATTERN = "UID: ([A-Za-z0-9]+(-[A-Za-z0-9]+)+)"
    }

    /**
     * A malformed input makes Base64.decode throw, and runCatching turns that into a failed Result
     * instead of an exception.
     */
    fun decodeBase64(base64: String): Result<String> = runCatching {
        Base64.decode(
            base64, Base64.DEFAULT,
        )
    }.mapCatching {
        // Every "PrintLogo" text is removed. Any line that has at least one character on each side
        // of "{CODE_C}" is dropped together with the newline before it.
        it.toString(Charset.forName("UTF-8")).replace("PrintLogo", "").replace(
            "\n.+\\{CODE_C\\}.+".toRegex(),
            ""
        )
    }


    fun initBarcode(
        barCode: String?,
        barcodeView: ImageView?,
        barcodeNumView: TextView?,
        resources: Resources
    ) {
        // With no barcode value, both views are hidden and no bitmap is generated.
        if (barCode.isNullOrBlank()) {
            barcodeView?.gone()
            barcodeNumView?.gone()
            return
        }

        val width = resources
            .getDimensionPixelOffset(R.dimen.loyalty_receipt_barcode_width)
        val height = resources
            .getDimensionPixelOffset(R.dimen.loyalty_receipt_barcode_height)
        barcodeView?.setImageBitmap(
            barcodeBitmapGenerator.generateWithTransparentBackground(
                data = barCode.toString(),
                format = BarcodeFormat.CODE_128,
                width = width,
                height = height,
                isRgbaFormatSupported = false,
            )
        )
        // The view is resized to the generated bitmap's dimensions so both match.
        val layoutParams: ViewGroup.LayoutParams? = barcodeView?.layoutParams
        layoutParams?.also {
            it.height = height
            it.width = width
        }
        barcodeView?.layoutParams = layoutParams

        barcodeView?.requestLayout()
        barcodeNumView?.text = barCode
    }

    fun initFiscalQRCode(base64: String): String {
        val fiscalPattern = FISCAL_QR_CODE_PATTERN.toPattern()
        val matches = fiscalPattern.matcher(base64)
        // Only the first match is returned; with no match the result is "".
        return if (matches.find()) {
            return matches.group() ?: ""
        } else {
            ""
        }
    }

    fun initInfoView(
        infoView: InfoView?,
        resources: Resources,
        savingWithCurrency: String?,
        saving: Int?,
        bonusLoyaltyPoints: Int?,
        font: Typeface?
    ) {
        var infoText = ""
        // A null saving counts as zero, so the savings line appears only for a positive value.
        if ((saving ?: 0) > 0) {
            infoText += resources.getString(R.string.digital_receipt_savings, savingWithCurrency)
        }
        if ((bonusLoyaltyPoints ?: 0) > 0) {
            // When a savings line is already present, the bonus-points line is joined to it with
            // "<br>". The !! cannot fail because the check above has ruled out null.
            infoText += "${(if (infoText.isNotEmpty()) "<br>" else "")}${
                resources.getQuantityString(
                    R.plurals.digital_receipt_bonus_loyalty_points,
                    bonusLoyaltyPoints!!, bonusLoyaltyPoints
                )
            }"
        }

        // The view is hidden when neither line applies, but it is still bound with the empty text.
        infoView?.visibility = if (infoText.isEmpty()) View.GONE else View.VISIBLE
        infoView?.bind(infoText, "", messageFont = font)
    }

    fun initQRCodeUrl(base64: String): String {
        val matcher = URL_PATTERN.toPattern().matcher(base64)
        if (matcher.find()) {
            return matcher.group() ?: ""
        }

        return ""
    }

    fun initQRCodeView(
        qrCodeView: ImageView?,
        receiptQRCodeUrl: String,
        resources: Resources
    ) {
        // A blank URL returns early and leaves the view's current image untouched.
        if (receiptQRCodeUrl.isBlank()) return

        val size = resources.getDimensionPixelOffset(com.zalrelio.uicore.R.dimen.loyalty_barcode_width)

        qrCodeView?.setImageBitmap(
            barcodeBitmapGenerator.generateWithTransparentBackground(
                data = receiptQRCodeUrl,
                format = BarcodeFormat.QR_CODE,
                width = size,
                height = size,
                isRgbaFormatSupported = true,
            )
        )
    }

    fun initSeparateByQRCodeBase64(
        base64: String,
        receiptQRCodeUrl: String
    ): List<String> {
        // Splits the receipt text at every occurrence of the URL. For example, "A URL B" gives ["A
        // ", " B"], and a blank URL gives an empty list.
        val items = if (receiptQRCodeUrl.isNotBlank()) {
            base64.split(receiptQRCodeUrl)
        } else listOf()
        base64.replace(receiptQRCodeUrl, "")
        return items
    }

    fun getQRCodeStringForSK(fullStringForSK: String): String {
        // Returns the second space-separated token, so "UID: AB-12" gives "AB-12"; text not
        // starting with "UID: " gives "".
        return if (fullStringForSK.startsWith("UID: ")) {
            fullStringForSK.split(" ")[1]
        } else {
            ""
        }
    }

    fun getQRCodeFullStringForSK(str: String): String {
        val matcher = QR_CODE_SK_PATTERN.toPattern().matcher(str)
        // Returns the first "UID: ..." run found anywhere in the text, or "" if there is none.
        if (matcher.find()) {
            return matcher.group() ?: ""
        }
        return ""
    }
}
