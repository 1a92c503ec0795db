/*
 * Renders a white, rounded card of fixed width that shows the customer's QR code and, when a first
 * name is known, a customer info box below it. QRCardV2View collects the loyalty customer, the QR
 * bitmap and the talkback message visibility as Compose state, and derives a painter, a label
 * resource and a size flag from them. It passes these to QRCode, which draws the image. Any new
 * value from these flows recomposes the card.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import kotlin.math.abs

/**
 * Card width in dp. The QR image fills this width minus its horizontal padding.
 */
private const val QR_CODE_CONTAINER_SIZE = 180

@Composable
fun QRCardV2View(
    customerCardViewModel: CustomerCardViewModel,
    digitalReceiptMessageTalkBackHelper: DigitalReceiptMessageTalkBackHelper,
    onCopyIdClick: () -> Unit
) {
    val fontScale = abs(LocalDensity.current.fontScale)
    val loyaltyCustomer by customerCardViewModel.loyaltyCustomer.collectAsState()
    val bitmap: Bitmap? by customerCardViewModel.qrCodeBitmap.collectAsState(null)
    // Stays null until the flow emits a bitmap, because collection starts from null.
    val painter: BitmapPainter? = bitmap?.asImageBitmap()?.let(::BitmapPainter)
    // The spoken label is dropped only when the helper reports the message visible and the font
    // scale is exactly 2f. At a scale of 1.5f, for example, the label stays.
    val isMessageVisible = digitalReceiptMessageTalkBackHelper.messageIsVisible.collectAsState(false).value && fontScale == 2f
    val qrCodeResourceId = if (customerCardViewModel.isXtraEnabled) R.string.customer_card_qr_code_xtra else R.string.customer_card_qr_code
    val newQRCodeSizeEnabled = customerCardViewModel.isNewQRCodeSizeEnabled

    Column(
        modifier = Modifier
            .width(QR_CODE_CONTAINER_SIZE.dp)
            .background(Color.White, RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QRCode(
            painter,
            isMessageVisible,
            qrCodeResourceId,
            newQRCodeSizeEnabled
        )

        // The info box appears only when a customer with a non-null first name has been emitted.
        loyaltyCustomer?.firstname?.let { firstname ->
            XtraCustomerInfoBoxView(
                loyaltyCustomer?.extendedCardNumber.toString(),
                firstname,
                newQRCodeSizeEnabled,
                onCopyIdClick
            )
        }
    }
}

@Composable
private fun QRCode(
    painter: BitmapPainter?,
    isMessageVisible: Boolean,
    labelResId: Int,
    newQRCodeSizeEnabled: Boolean
) {
    // With no bitmap yet, nothing is drawn here, so the card holds only the info box, if any.
    painter?.let {
        // With the new-size flag the padding is 18dp on the sides, so the image is 180 − 36 =
        // 144dp wide. Without it the side padding is 8dp, giving 164dp. Crop fills that width.
        Image(
            painter = painter,
            contentDescription = if (isMessageVisible.not()) stringResource(labelResId) else null,
            modifier = Modifier
                .padding(
                    start = if (newQRCodeSizeEnabled) 18.dp else 8.dp,
                    top = if (newQRCodeSizeEnabled) 18.dp else 8.dp,
                    end = if (newQRCodeSizeEnabled) 18.dp else 8.dp,
                    bottom = if (newQRCodeSizeEnabled) 16.dp else 2.dp
                )
                .fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
