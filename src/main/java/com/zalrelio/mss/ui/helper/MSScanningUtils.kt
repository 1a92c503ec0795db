/*
 * Computes pixel rectangles and offsets for the scanning windows and recognises end-of-trip QR
 * codes by their prefix. The functions read the screen size from Resources.getSystem(), so the
 * results are in pixels of the whole display, not of any view.
 */
package com.zalrelio.mss.ui.helper

import android.content.res.Resources
import android.graphics.Rect

class MSScanningUtils {
    companion object {
        private const val EOT_QR_CODE_PREFIX = "227"

        fun getEoTInfoTextTopPosition(sideMargin: Float, topMargin: Float): Int {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // This adds screen centre and half the window side (width minus both margins). On
            // 1080x1920 with sideMargin 90, it gives 960 + 450 = 1410.
            val topHorizontalLinePosition = screenHeight / 2 + (screenWidth - sideMargin * 2) / 2
            return (topHorizontalLinePosition + topMargin).toInt()
        }

        fun getScanningArea(sideMargin: Int, scanWindowAspectRatio: Float): Rect {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val width = screenWidth - sideMargin * 2
            // For example, on 1080x1920 with sideMargin 60 and aspect 0.5, width is 960, height
            // 480 and top 720, which gives Rect(60, 720, 1020, 1200).
            val height = (width * scanWindowAspectRatio).toInt()
            val topMargin = (screenHeight - height) / 2
            return Rect(
                sideMargin,
                topMargin,
                width + sideMargin,
                height + topMargin
            )
        }
        fun getSplitScreenScanningArea(cameraViewHeight: Int, sideMargin: Int, topMarginExtra: Int): Rect {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val width = screenWidth-sideMargin*2
            val height = (width * .33f).toInt()
            // Height is fixed at 33% of the width. For example, with cameraViewHeight 900, width
            // 960 and extra 0, height is 316 and top is 292 - (300 - 316) / 2 = 300, which is one
            // third of the view height.
            val topMargin = (cameraViewHeight - height)/2 + topMarginExtra - (cameraViewHeight/3 - height)/2
            return Rect(sideMargin, topMargin, sideMargin + width, topMargin + height)
        }

        fun isEndOfTripQRCode(code: String): Boolean {
            // The match is an exact, case-sensitive prefix test, so an empty or shorter code gives
            // false.
            return code.startsWith(EOT_QR_CODE_PREFIX)
        }
    }
}
