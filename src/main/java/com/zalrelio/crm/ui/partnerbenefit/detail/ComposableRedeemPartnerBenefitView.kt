/*
 * Renders the redeem area of a partner coupon inside an elevated card, picking one of two layouts
 * from the coupon's benefit type string. TEXT benefits show the code on one line next to an icon
 * button whose click is handed back to the caller. QRCODE and BARCODE benefits show a bitmap
 * passed in by the caller, framed by the dashedBorder modifier defined at the end, with the code
 * printed underneath. The preview functions render the private layouts with sample values.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.partnerbenefit.detail

import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The card is always drawn. Only the branch that matches the benefit type reads its bitmap, so
 * passing a barcode for a QR coupon shows nothing.
 */
@Composable
fun RedeemPartnerBenefitView(
    partnerCoupon: PartnerCoupon?,
    modifier: Modifier = Modifier,
    couponBarcode: Bitmap? = null,
    couponQRCode: Bitmap? = null,
    onIconButtonClickListener: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = R.color.kis_white),
        elevation = 4.dp
    ) {
        // A null coupon makes this expression null, and matching is exact and case-sensitive. Any
        // unmatched value leaves the card empty. Within each branch partnerCoupon is known to be
        // non-null, which is why couponCode is read without a safe call.
        when (partnerCoupon?.benefitType) {
            "QRCODE" -> {
                // The same dimension is used for width and height, so the QR image is square.
                RedeemPartnerBenefitWithQRCodeOrBarcode(
                    bitmap = couponQRCode,
                    code = partnerCoupon.couponCode,
                    width = dimensionResource(id = R.dimen.partner_benefit_qr_width),
                    height = dimensionResource(id = R.dimen.partner_benefit_qr_width)
                )
            }

            "TEXT" -> {
                // A null couponCode becomes an empty string. The copy icon only forwards the
                // click; this view copies nothing itself.
                RedeemPartnerBenefitWithCode(
                    code = partnerCoupon.couponCode ?: "",
                    iconRes = R.drawable.ic_copy_card_id,
                    onIconButtonClickListener = onIconButtonClickListener
                )
            }

            "BARCODE" -> {
                // Barcodes get separate width and height dimensions and 14sp text instead of the
                // default 12sp.
                RedeemPartnerBenefitWithQRCodeOrBarcode(
                    bitmap = couponBarcode,
                    code = partnerCoupon.couponCode,
                    width = dimensionResource(id = R.dimen.partner_benefit_barcode_width),
                    height = dimensionResource(id = R.dimen.partner_benefit_barcode_height),
                    textSize = 14
                )
            }
        }
    }

}

@Composable
private fun RedeemPartnerBenefitWithCode(
    code: String,
    @DrawableRes iconRes: Int,
    fontSize: Int = 32,
    onIconButtonClickListener: () -> Unit = {}
) {
    // testTagsAsResourceId exposes the testTag values inside this row as resource ids to
    // view-based UI test tools.
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, false) lets a long code shrink and ellipsize so the icon stays visible,
        // without stretching short codes. For example, "LSIQIfoA" at 32sp keeps its natural width.
        Text(
            modifier = Modifier
                .testTag("partner_benefit_detail_redeem_code")
                .weight(1f, false)
                .padding(start = 16.dp, end = 12.dp),
            text = code,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = fontSize.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        IconButton(
            modifier = Modifier
                .testTag("partner_benefit_detail_redeem_copy_icon")
                .align(Alignment.CenterVertically),
            onClick = onIconButtonClickListener
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = iconRes),
                contentDescription = "",
                tint = colorResource(id = R.color.kis_secondary_dark_grey),
            )
        }
    }
}

/**
 * Stacks an image of fixed size above a single line of code text, inside a dashed frame.
 */
@Composable
private fun RedeemPartnerBenefitWithQRCodeOrBarcode(
    bitmap: Bitmap?,
    code: String?,
    width: Dp,
    height: Dp,
    textSize: Int = 12
) {
    // With no bitmap, nothing is emitted at all, so the frame and the code text disappear too.
    bitmap ?: return

    // dashedBorder first insets by 10dp and draws its line there, then the padding(8.dp) places
    // the image 8dp inside that line.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .dashedBorder(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                shape = RoundedCornerShape(0.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier
                .testTag("partner_benefit_detail_redeem_code")
                .width(width)
                .height(height),
            bitmap = bitmap.asImageBitmap(),
            contentDescription = ""
        )
        // Text width is capped at 150dp, so longer codes are cut with an ellipsis. A null code
        // renders as empty text.
        Text(
            modifier = Modifier
                .testTag("partner_benefit_detail_redeem_code_text")
                .widthIn(max = 150.dp)
                .padding(top = 8.dp),
            text = code ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(id = R.color.black),
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Center
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RedeemPartnerBenefitWithCodeViewPreview() {
    RedeemPartnerBenefitWithCode(
        code = "LSIQIfoA",
        iconRes = R.drawable.ic_copy_card_id,
        fontSize = 32
    )
}

@Preview(showBackground = true)
@Composable
fun RedeemPartnerBenefitWithLinkViewPreview() {
    // Shows the row with a link as the code, a different icon and a smaller font, which the public
    // view never requests.
    RedeemPartnerBenefitWithCode(
        code = "https://www.shop.example",
        iconRes = R.drawable.open_url_icon,
        fontSize = 20
    )
}

@Preview(showBackground = true)
@Composable
fun RedeemPartnerBenefitWithQRCodeViewPreview() {
    // A blank 150x150 ARGB_8888 bitmap is transparent, so this preview shows only the frame, an
    // empty box and the text.
    RedeemPartnerBenefitWithQRCodeOrBarcode(
        bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888),
        code = "Test 1234",
        width = dimensionResource(id = R.dimen.partner_benefit_qr_width),
        height = dimensionResource(id = R.dimen.partner_benefit_qr_width)
    )
}

// Draws a dashed outline of the given shape over the padded content.
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashWidth: Dp = 11.dp,
    gapWidth: Dp = 9.dp,
    cap: StrokeCap = StrokeCap.Butt
) = this
    .padding(10.dp)
    .drawWithContent {
        // size here is the area left after the 10dp padding, so the outline sits inset from the
        // modifier's outer bounds.
        val outline = shape.createOutline(size, layoutDirection, this)
        val path = Path()
        path.addOutline(outline)
        val sw = strokeWidth.toPx()
        // The intervals alternate on and off, giving an 11dp dash then a 9dp gap, a 20dp period.
        // Phase 0 starts the path with a dash.
        val pe = PathEffect.dashPathEffect(
            floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
            0f
        )
        // The stroke is centred on the path, so at the default 2dp about 1dp falls outside the
        // outline. Butt caps keep each dash at its exact length.
        val stroke = Stroke(
            width = sw,
            cap = cap,
            pathEffect = pe
        )
        // The content is drawn first, so the dashed line is painted on top of anything that
        // reaches the edge.
        drawContent()
        drawPath(path, color, style = stroke)
    }
