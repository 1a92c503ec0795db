package com.zalrelio.common.facade.crm.shoppinghistory

import android.view.View
import androidx.annotation.StringRes

/**
 * Shows and hides the digital-receipt message in the given view.
 */
interface DigitalReceiptMessageManager {
    fun showDigitalReceiptMessage(messageView: View, @StringRes title: Int, @StringRes message: Int)

    fun hideDigitalReceiptMessage(messageView: View)
}
