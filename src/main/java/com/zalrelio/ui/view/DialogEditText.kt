/*
 * Styles an edit text for dialogs when built: 16sp black text, padding 24 on sides and bottom and
 * 32 on top, each via dpToPx.
 */
package com.zalrelio.ui.view

import android.content.Context
import com.zalrelio.ui.R
import com.zalrelio.ui.util.dpToPx

class DialogEditText(context: Context) : androidx.appcompat.widget.AppCompatEditText(context) {
    init {
        textSize = 16f
        setTextColor(context.getColor(R.color.black))
        setPadding(
            24.dpToPx(),
            32.dpToPx(),
            24.dpToPx(),
            24.dpToPx()
        )
    }
}
