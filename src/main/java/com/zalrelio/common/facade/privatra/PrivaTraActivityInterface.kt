package com.zalrelio.common.facade.privatra

import android.content.Context

/**
 * Opens and closes the mobile-payment screen.
 */
interface PrivaTraActivityInterface {
    fun openPrivaTraActivity(context: Context, openedFrom: PrivaTraActivityOpenedFromEnum)

    fun closePrivaTraActivity(context: Context)
}
