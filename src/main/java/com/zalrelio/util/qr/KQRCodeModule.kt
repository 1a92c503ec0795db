package com.zalrelio.util.qr

import android.content.Context

class KQRCodeModule {
    /**
     * Returns the AndroidAnnotations bean so its injection runs.
     */
    fun provideKQRCodeParser(context: Context): KQRCodeParser = KQRCodeParser_.getInstance_(context)
}
