/*
 * Builds a Compose QR code: the data is encoded into a module matrix and painted square by square
 * on a canvas. QrCodeView styles a white card around the canvas and the extra content, using
 * padding, shadow and background taken from the content's frame style, and then places the card in
 * the matching frame. QrCodeInnerContent stacks the canvas above that content, and the previews
 * show each frame style.
 */
package com.elviren.selfscan.shared.eot.qrcode

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Private, so only the previews in this file read it.
 */
private const val QR_CODE_SAMPLE_DATA = "KQR00003:QRCodeCRMNumber;BasketID"

@VisibleForTesting
@Composable
fun QrCodeCanvas(
    data: String,
    modifier: Modifier = Modifier,
    colors: QrCodeColors = QrCodeColors.default(),
    encoder: QrEncoder = ZxingQrEncoder()
) {
    // The matrix is rebuilt only when data or encoder changes, so recomposition does not
    // re-encode.
    val qrMatrix = remember(data, encoder) { encoder.encode(data) }

    Canvas(modifier = modifier.background(colors.background)) {
        // With no matrix, only the background fill is drawn.
        if (qrMatrix == null) return@Canvas
        // Each set module of the matrix is drawn as a square cell scaled to the canvas width.
        val cellSize = size.width / qrMatrix.width
        for (x in 0 until qrMatrix.width) {
            for (y in 0 until qrMatrix.height) {
                // Only modules whose value converts to 1 are painted; the rest show the background
                // colour.
                if (qrMatrix.get(x, y).toInt() == 1) {
                    drawRect(
                        color = colors.foreground,
                        topLeft = Offset(x * cellSize, y * cellSize),
                        size = Size(cellSize, cellSize)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun QrCodeCanvasPreview() {
    QrCodeCanvas(
        data = QR_CODE_SAMPLE_DATA,
        modifier = Modifier.size(200.dp),
    )
}

@Composable
private fun QrCodeInnerContent(
    data: String,
    encoder: QrEncoder,
    canvasPadding: PaddingValues,
    additionalContentPadding: PaddingValues,
    content: AdditionalQrContent,
    modifier: Modifier = Modifier,
    canvasSize: Dp = 150.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before size, so the drawing area stays exactly canvasSize and the padding
        // adds around it.
        QrCodeCanvas(
            data = data,
            modifier = Modifier
                .padding(canvasPadding)
                .size(canvasSize),
            colors = QrCodeColors.default(),
            encoder = encoder
        )

        Column(
            modifier = Modifier.padding(additionalContentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Matching the canvas width keeps the extra content as wide as the code above it.
            content.Content(modifier = Modifier.width(canvasSize))
        }
    }
}

@Composable
fun QrCodeView(
    data: String,
    additionalQrContent: AdditionalQrContent,
    modifier: Modifier = Modifier,
    canvasSize: Dp = 150.dp,
    encoder: QrEncoder = ZxingQrEncoder()
) {
    val frameStyle = additionalQrContent.frameStyle

    // Applied first, this padding sits outside the shadow and white fill. With useInnerPadding it
    // leaves a 16dp gap around the card.
    val internalPaddingModifier =
        Modifier.then(if (frameStyle.useInnerPadding) Modifier.padding(16.dp) else Modifier)

    val shadowModifier = Modifier.then(
        if (frameStyle.addShadow) {
            // The shadow uses the same 8dp rounded shape as the card, so its outline follows the
            // card's corners.
            Modifier.shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp)
            )
        } else {
            Modifier
        }
    )

    // Order matters: padding, then shadow, then white background, so the white fill covers only
    // the area inside the padding.
    val backgroundModifier = internalPaddingModifier
        .then(shadowModifier)
        .background(Color.White)

    // Shared by both framed branches. There the frame box takes the caller's modifier and the card
    // keeps only its own styling modifiers.
    val qrCodeContent: @Composable () -> Unit = {
        QrCodeInnerContent(
            data = data,
            encoder = encoder,
            canvasPadding = frameStyle.qrCodeCanvasPadding,
            additionalContentPadding = frameStyle.additionalContentPadding,
            content = additionalQrContent,
            modifier = backgroundModifier,
            canvasSize = canvasSize
        )
    }


    // The frame is chosen by the style's type. Each branch passes the same padding values from
    // frameStyle.
    when (frameStyle) {
        is QrFrameStyle.RedCorners -> {
            RedCornersBox(modifier = modifier) {
                qrCodeContent()
            }
        }

        is QrFrameStyle.Animated -> {
            AnimatedFrameBox(modifier = modifier) {
                qrCodeContent()
            }
        }

        is QrFrameStyle.None -> {
            // With no frame, the caller's modifier is chained ahead of the card styling on the
            // single Column.
            QrCodeInnerContent(
                data = data,
                encoder = encoder,
                canvasPadding = frameStyle.qrCodeCanvasPadding,
                additionalContentPadding = frameStyle.additionalContentPadding,
                content = additionalQrContent,
                modifier = modifier.then(backgroundModifier),
                canvasSize = canvasSize
            )
        }
    }
}

/**
 * Uses the content's own default frame style, since none is passed.
 */
@Preview(showBackground = true)
@Composable
private fun QrCodeViewWithCustomerIdAndNamePreview() {
    QrCodeView(
        data = QR_CODE_SAMPLE_DATA,
        additionalQrContent = AdditionalQrContent.CustomerIdAndName(
            customerId = "6004983257922234",
            name = "Erika Mustermann"
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun QrCodeViewWithCustomerIdAnimatedFramePreview() {
    // A larger canvas than the 150dp default shows the animated frame at size.
    QrCodeView(
        data = QR_CODE_SAMPLE_DATA,
        additionalQrContent = AdditionalQrContent.CustomerId(
            customerId = "6004983257922234",
            frameStyle = QrFrameStyle.Animated
        ),
        canvasSize = 250.dp
    )
}

@Preview(showBackground = true)
@Composable
private fun QrCodeViewWithCustomerIdNoFramePreview() {
    // A frameless card, which shows how the caller's modifier joins the background chain directly.
    QrCodeView(
        data = QR_CODE_SAMPLE_DATA,
        additionalQrContent = AdditionalQrContent.CustomerId(
            customerId = "6004983257922234",
            frameStyle = QrFrameStyle.None
        ),
        canvasSize = 300.dp
    )
}

@Preview(showBackground = true)
@Composable
private fun QrCodeViewWithCustomerIdRedCornersPreview() {
    // Red-corner frame at 300dp. Its padding and shadow come from that style's flags.
    QrCodeView(
        data = QR_CODE_SAMPLE_DATA,
        additionalQrContent = AdditionalQrContent.CustomerId(
            customerId = "6004983257922234",
            frameStyle = QrFrameStyle.RedCorners
        ),
        canvasSize = 300.dp
    )
}
