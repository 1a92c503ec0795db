/*
 * Sealed set of fixed presets for a QR frame, each pairing a shadow flag and an inner-padding flag
 * with padding for the QR canvas and for the additional content.
 */
package com.elviren.selfscan.shared.eot.qrcode

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * addShadow and useInnerPadding default to true, so only Animated turns both off; the two paddings
 * have no default, so each preset must supply them.
 */
sealed class QrFrameStyle(
    val addShadow: Boolean = true,
    val useInnerPadding: Boolean = true,
    val qrCodeCanvasPadding: PaddingValues,
    val additionalContentPadding: PaddingValues
) {

    /**
     * Keeps a 24dp edge on three sides but a 0dp canvas bottom, with 12dp above the additional
     * content.
     */
    object None : QrFrameStyle(
        addShadow = true,
        qrCodeCanvasPadding = PaddingValues(
            start = 24.dp,
            top = 24.dp,
            end = 24.dp,
            bottom = 0.dp
        ),
        additionalContentPadding = PaddingValues(
            start = 24.dp,
            top = 12.dp,
            end = 24.dp,
            bottom = 24.dp
        )
    )

    object Animated: QrFrameStyle(
        addShadow = false,
        useInnerPadding = false,
        qrCodeCanvasPadding = PaddingValues(10.dp),
        additionalContentPadding = PaddingValues(10.dp)
    )

    object RedCorners : QrFrameStyle(
        addShadow = true,
        qrCodeCanvasPadding = PaddingValues(
            start = 10.dp, top = 10.dp, end = 10.dp, bottom = 12.dp
        ),
        additionalContentPadding = PaddingValues(
            start = 10.dp, top = 0.dp, end = 10.dp, bottom = 12.dp
        )
    )
}
