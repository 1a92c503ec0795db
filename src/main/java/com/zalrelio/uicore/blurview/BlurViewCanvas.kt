/*
 * A Canvas subtype that draws into the bitmap passed to its constructor.
 */
package com.zalrelio.uicore.blurview

import android.graphics.Bitmap
import android.graphics.Canvas

class BlurViewCanvas(bitmap: Bitmap) : Canvas(bitmap)
