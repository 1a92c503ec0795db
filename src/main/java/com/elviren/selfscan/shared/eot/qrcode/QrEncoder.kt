package com.elviren.selfscan.shared.eot.qrcode

import com.google.zxing.qrcode.encoder.ByteMatrix

//region QrEncoder
interface QrEncoder {
  /**
   * Turns qrData into a ZXing QR module grid; the nullable result lets an implementation return no
   * matrix.
   */
  fun encode(qrData: String): ByteMatrix?
}
//endregion
