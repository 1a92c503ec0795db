package com.zalrelio.crm.ui.shoppinghistory.detail

import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The receipt's QR code URL, as the legally compliant receipt finds it in the till's printed text.
 */
class ReceiptUIHelperTest {

    @Test
    fun `a URL followed by words on its line ends before them`() {
        val text = "SUMME 3,68 EUR\nhttps://receipt.example/r?id=R-1 Hvala na kupnji\nNeckarsulm\n"

        assertEquals("https://receipt.example/r?id=R-1", ReceiptUIHelper(BarcodeBitmapGenerator()).initQRCodeUrl(text))
    }
}
