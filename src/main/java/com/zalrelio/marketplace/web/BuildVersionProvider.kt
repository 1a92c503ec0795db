package com.zalrelio.marketplace.web

import android.os.Build

/**
 * The device's Android release and model, as the user agent names them.
 */
class BuildVersionProvider {
    fun release(): String = Build.VERSION.RELEASE.orEmpty()

    fun model(): String = Build.MODEL.orEmpty()
}
