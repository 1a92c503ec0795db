package com.elviren.selfscan.shared.eot.qrcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors colors scheme for the QR Code.
 *
 * @property background background Color.
 * @property foreground foreground Color.
 */
data class QrCodeColors(val background: Color, val foreground: Color) {
    companion object {

        /**
         * Creates a default colors scheme.
         * White background and Black foreground Colors.
         */
        @Composable
        fun default(): QrCodeColors = QrCodeColors(Color.White, Color.Black)
    }
}
