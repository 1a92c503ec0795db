/*
 * Pairs a clicked view with its listener, which may be null.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View

data class ClickedServiceItem(
    val onClickListener: View.OnClickListener?,
    val view: View
)
