/*
 * Shows short messages to the user as Toasts, either as plain text or as a custom banner pinned to
 * the top of the screen. showSuccessNotification resolves a string resource and hands it to
 * showTopNotification with a fixed success colour and check icon. showTopNotification inflates
 * notification_layout, fills in its background colour, message and icon, and puts that view inside
 * a Toast. showToast and toast both end in a plain Toast.makeText with LENGTH_SHORT.
 */
@file:JvmName("NotificationUtils")

package com.zalrelio.uicore.util

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.zalrelio.uicore.R

fun Context.showSuccessNotification(@StringRes notificationMessageRes: Int) {
    // getText keeps any styling in the string resource, so the message TextView can render it.
    val notificationMessageText = resources.getText(notificationMessageRes)

    showTopNotification(
        notificationMessage = notificationMessageText,
        notificationColor = R.color.success_light,
        notificationIcon = R.drawable.ic_green_check_circle
    )
}

fun Context.showToast(message: CharSequence) {
    toast(message)
}

fun Context.showTopNotification(
    notificationMessage: CharSequence,
    @ColorRes notificationColor: Int,
    @DrawableRes notificationIcon: Int,
    duration: Int = Toast.LENGTH_SHORT

) {
    // The view is inflated detached, because the Toast rather than a parent view hosts it.
    val view = inflate(R.layout.notification_layout)

    view.run {

        findViewById<LinearLayout>(R.id.notification_container).setBackgroundColor(
            ContextCompat.getColor(
                context,
                notificationColor
            )
        )
        findViewById<TextView>(R.id.notification_message).text = notificationMessage

        findViewById<ImageView>(R.id.notification_icon).setImageDrawable(
            ContextCompat.getDrawable(context, notificationIcon)
        )
    }

    // The empty text is never shown, because the custom view replaces the Toast's default view
    // before show is called.
    Toast.makeText(this, "", duration).apply {
        this.view = view
        // FILL_HORIZONTAL combined with TOP stretches the banner across the screen width at the
        // top edge, with zero x and y offsets.
        setGravity(
            Gravity.FILL_HORIZONTAL or Gravity.TOP,
            0, 0
        )

        show()
    }
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
