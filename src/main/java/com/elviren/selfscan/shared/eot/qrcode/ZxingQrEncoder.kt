package com.elviren.selfscan.shared.eot.qrcode

import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder

class ZxingQrEncoder: QrEncoder {
    override fun encode(qrData: String): ByteMatrix? {
        // Level H is the highest QR error correction, so the code still scans when part of it is
        // covered.
        val errorCorrectionLevel = ErrorCorrectionLevel.H
        val hints = mapOf(
            EncodeHintType.MARGIN to 16,
            EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel
        )

        // Data too large for any QR version at level H makes the encoder throw, so null is returned.
        return try {
            Encoder.encode(
                qrData,
                errorCorrectionLevel,
                hints
            ).matrix
        } catch (e: WriterException) {
            null
        }
    }
}
