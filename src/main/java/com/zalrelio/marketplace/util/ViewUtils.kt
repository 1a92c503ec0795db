/*
 * Extension helpers for views: one reports an open keyboard from the root view's height gap, and
 * the other shows a string resource or hides a TextView.
 */
package com.zalrelio.marketplace.util

import android.view.View
import android.widget.TextView

object ViewUtils {
    fun View.addOnGlobalLayoutListener(keyboardVisible: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff: Int = rootView.height - height
            // The listener stays registered, so the callback runs again on every layout pass while
            // the gap is above 200 dp converted to pixels.
            if (heightDiff > com.google.android.material.internal.ViewUtils.dpToPx(context, 200)) {
                keyboardVisible.invoke()
            }
        }
    }

    fun TextView.setTextOrHide(textRes: Int?) {
        if (textRes == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = resources.getString(textRes)
        }
    }
}
