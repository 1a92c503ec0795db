/*
 * Shows a coupon as a white card, picking the layout from a benefit type string. getCouponConfig
 * maps that string to a display config. Text and link coupons go through CouponCodeDisplay, which
 * shows the code on one line next to an icon button that fires the caller's copy or link callback.
 * Barcode and QR coupons go through CouponImageDisplay, which draws a generated bitmap and the
 * code inside a dashed frame made by the dashedBorder modifier.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.zxing.BarcodeFormat
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.R

/**
 * Lays out the code and its icon in one centered row; the caller decides what the icon click does.
 */
@Composable
private fun CouponCodeDisplay(originalCode: String, config: CouponDisplayConfig, onIconClick: () -> Unit = {}) {
    Row(
        modifier = Modifier.padding(vertical = CouponDisplayDefaults.verticalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets the text take only the width it needs but shrink when
        // space runs out, so a long code is cut to one ellipsized line while the icon button keeps
        // its room.
        Text(
            originalCode,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .testTag("${config.testTagPrefix}_text")
                .weight(1f, fill = false)
                .padding(start = CouponDisplayDefaults.horizontalPadding, end = CouponDisplayDefaults.endPadding),
            maxLines = 1,
            style = createTextStyle(config.textSize)
        )
        // onIconClick is whichever callback XtraRedeemCouponView passes for the config:
        // onCopyClick for text, onLinkClick for links.
        IconButton(
            onClick = onIconClick,
            modifier = Modifier
                .testTag("${config.testTagPrefix}_icon")
                .align(Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = config.icon),
                contentDescription = "",
                tint = colorResource(id = R.color.kis_secondary_dark_grey),
                modifier = Modifier.size(CouponDisplayDefaults.iconSize)
            )
        }
    }
}

/**
 * Generates the coupon image from couponCode and shows it above the code text, or shows nothing
 * inside the card when no bitmap comes back.
 */
@Composable
private fun CouponImageDisplay(couponCode: String?, config: CouponDisplayConfig.ImageConfig) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // remember without keys keeps one generator for as long as this composable stays in the
    // composition, so it is not rebuilt on every recomposition.
    val barcodeGenerator = remember { BarcodeGenerator(context) }

    // The bitmap is rebuilt when couponCode or the image format and size change, not when density
    // changes. A null or blank code yields null, so nothing is generated.
    val bitmap = remember(couponCode, config.barcodeFormat, config.width, config.height, config.isSquare) {
        if (!couponCode.isNullOrBlank()) {
            // Dp sizes become whole pixels here, truncated by toInt; for the barcode config (260
            // by 90 dp) at density 2.0 this asks for 520 by 180 px.
            val widthPx = with(density) { config.width.toPx().toInt() }
            val heightPx = with(density) { config.height.toPx().toInt() }
            barcodeGenerator.generateWithTransparentBackground(
                couponCode,
                config.barcodeFormat,
                widthPx,
                heightPx,
                config.isSquare
            )
        } else null
    }

    when {
        // There is no other branch, so a null bitmap (from a null or blank code or a null result
        // from the generator) leaves the card empty.
        bitmap != null -> {
            Column(
                modifier = Modifier
                    .dashedBorder(
                        colorResource(id = R.color.kis_secondary_dark_grey),
                        shape = RoundedCornerShape(0.dp)
                    )
                    .padding(CouponDisplayDefaults.imagePadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .testTag("${config.testTagPrefix}_image")
                        .width(config.width)
                        .height(config.height)
                )
                // couponCode is only non-blank here because bitmap is non-null, but the compiler
                // cannot see that across remember, so the elvis just satisfies the nullable type.
                Text(
                    couponCode ?: "",
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .testTag("${config.testTagPrefix}_text")
                        .widthIn(max = CouponDisplayDefaults.maxWidth)
                        .padding(top = CouponDisplayDefaults.topPadding),
                    maxLines = 1,
                    style = createImageTextStyle(config.textSize)
                )
            }
        }
    }
}

/**
 * Preview of a text coupon with the default text config.
 */
@Preview(showBackground = true)
@Composable
fun XtraCouponCodeDisplayPreview() {
    CouponCodeDisplay(originalCode = "LSIQIfoA", config = CouponDisplayConfig.TextConfig())
}

/**
 * Preview of a link coupon; it uses CouponCodeDisplay, so it looks like the text layout with the
 * link config's icon and size.
 */
@Preview(showBackground = true)
@Composable
fun XtraCouponLinkDisplayPreview() {
    CouponCodeDisplay(originalCode = "https://www.coupon.example", config = CouponDisplayConfig.LinkConfig())
}

/***
 * XtraRedeemCouponView - Composable für die Darstellung von Gutscheincodes
 *
 * Beispiele für verschiedene Benefit-Typen:
 *
 * Text Gutschein:
 * ```
 * XtraRedeemCouponView(
 *     benefitType = "TEXT",
 *     couponCode = "SAVE10",
 *     onCopyClick = { /* Text kopieren */ }
 * )
 * ```
 *
 * Link Gutschein:
 * ```
 * XtraRedeemCouponView(
 *     benefitType = "LINK",
 *     couponCode = "https://coupon.example/abc123",
 *     onLinkClick = { /* Link öffnen */ }
 * )
 * ```
 *
 * Barcode Gutschein:
 * ```
 * XtraRedeemCouponView(
 *     benefitType = "BARCODE",
 *     couponCode = "1234567890123"
 * )
 * ```
 *
 * QR-Code Gutschein:
 * ```
 * XtraRedeemCouponView(
 *     benefitType = "QRCODE",
 *     couponCode = "https://example.com/qr-target"
 * )
 * ```
 */
@Composable
fun XtraRedeemCouponView(
                  benefitType: String?,
                  couponCode: String?,
                  onCopyClick: () -> Unit = {},
                  onLinkClick: () -> Unit = {},
                  modifier: Modifier = Modifier) {
    // Rebuilt on each recomposition; getCouponConfig is a plain when, so this costs little.
    val config = getCouponConfig(benefitType)

    Card(
        shape = CouponDisplayDefaults.cardShape,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.kis_white)),
        elevation = CardDefaults.cardElevation(defaultElevation = CouponDisplayDefaults.cardElevation),
        modifier = modifier
    ) {
        // Text and link share the same layout and differ only in config and callback; the image
        // layout takes neither callback, so barcode and QR cards are not clickable.
        when (config) {
            is CouponDisplayConfig.TextConfig -> CouponCodeDisplay(couponCode ?: "", config, onCopyClick)
            is CouponDisplayConfig.LinkConfig -> CouponCodeDisplay(couponCode ?: "", config, onLinkClick)
            is CouponDisplayConfig.ImageConfig -> CouponImageDisplay(couponCode, config)
        }
    }
}

/**
 * Matching is exact and case-sensitive: "barcode", null or any unknown string falls back to the
 * text config. Barcode uses CODE_128 at 260 by 90 dp with 14 sp text; QR uses QR_CODE at 150 by
 * 150 dp with isSquare set and 12 sp text.
 */
private fun getCouponConfig(benefitType: String?): CouponDisplayConfig {
    return when (benefitType) {
        "TEXT" -> CouponDisplayConfig.TextConfig()
        "LINK" -> CouponDisplayConfig.LinkConfig()
        "BARCODE" -> CouponDisplayConfig.ImageConfig(
            barcodeFormat = BarcodeFormat.CODE_128,
            width = 260.dp,
            height = 90.dp,
            textSize = 14,
            testTagPrefix = "xtra_coupon_barcode"
        )
        "QRCODE" -> CouponDisplayConfig.ImageConfig(
            barcodeFormat = BarcodeFormat.QR_CODE,
            width = 150.dp,
            height = 150.dp,
            isSquare = true,
            textSize = 12,
            testTagPrefix = "xtra_coupon_qr"
        )
        else -> CouponDisplayConfig.TextConfig()
    }
}

/**
 * Style for the code under a barcode or QR image: black, bold, Roboto, centered, at the config's
 * size in sp.
 */
@Composable
private fun createImageTextStyle(textSize: Int): TextStyle {
    return TextStyle(
        color = colorResource(id = R.color.black),
        fontSize = textSize.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = robotoFontFamily,
        textAlign = TextAlign.Center
    )
}

/**
 * Style for text and link codes: dark grey, semibold, the zalrelio font, centered, with a fixed 20
 * sp line height no matter the font size.
 */
@Composable
private fun createTextStyle(textSize: Int): TextStyle {
    return TextStyle(
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        fontSize = textSize.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = zalrelioFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

/**
 * The padding comes before drawWithContent, so the drawing area is the padded box and the dashed
 * outline sits inset from the outer bounds, with half of the stroke width falling into that
 * padding.
 */
fun Modifier.dashedBorder(color: Color, shape: Shape, strokeWidth: Dp = CouponDisplayDefaults.strokeWidth, dashWidth: Dp = CouponDisplayDefaults.dashWidth, gapWidth: Dp = CouponDisplayDefaults.gapWidth, cap: StrokeCap = StrokeCap.Butt) = padding(CouponDisplayDefaults.borderPadding).drawWithContent {
    val path = Path()
    // The outline is built from the current drawing size on each draw, so the border follows
    // resizes; a RoundedCornerShape(0.dp) gives a plain rectangle.
    path.addOutline(shape.createOutline(size = size, layoutDirection = layoutDirection, density = this))
    // The dash pattern repeats one dash of dashWidth and one gap of gapWidth, starting at phase 0
    // from the outline's start point.
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
            0f
        )
    )

    // The content is drawn first and the path after it, so the dashes appear on top of the content
    // wherever the two overlap.
    this.drawContent()
    drawPath(path, color, style = stroke)
}
