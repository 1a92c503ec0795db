/*
 * Shows short status messages in two ways: as Snackbars attached to a View, or as custom Toasts
 * pinned to the top of the screen and built from a Context. The error, success and warning helpers
 * only pick a fixed icon and colour pair. They then forward to showSnackbar or
 * showTopNotification, which resolve the resources, build the UI and show it at once. A resource
 * id of 0 means "none" for the icon and anchor parameters.
 */
package com.zalrelio.ui.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import com.google.android.material.snackbar.Snackbar
import com.zalrelio.ui.R

fun View.showErrorSnackbar(@StringRes textRes: Int, @IdRes anchorViewId: Int = 0) {
    showSnackbar(
        textRes,
        R.drawable.ic_red_error_circle,
        R.color.error_light,
        R.color.kis_secondary_dark_grey,
        anchorViewId
    )
}

fun View.showSnackbar(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    @androidx.annotation.ColorRes backgroundColorRes: Int,
    @androidx.annotation.ColorRes textColorRes: Int,
    @IdRes anchorViewId: Int = 0
) {
    // Colours are resolved against the view's current theme, so theme-dependent colour resources
    // give the matching value.
    val color = ResourcesCompat.getColor(resources, backgroundColorRes, context.theme)
    val textColor = ResourcesCompat.getColor(resources, textColorRes, context.theme)
    Snackbar.make(this, context.getString(textRes), Snackbar.LENGTH_LONG).apply {
        setBackgroundTint(color)
        setTextColor(textColor)
        // With the default anchor id of 0, the Snackbar keeps its default position.
        if (anchorViewId != 0) {
            setAnchorView(anchorViewId)
        }
        // A non-zero icon is drawn at the start of the message text as a compound drawable. If no
        // TextView is found, no icon is shown and no error is raised.
        if (iconRes != 0) {
            // First TextView inside the snackbar layout holds the message
            val occurrence =
                view.allViews.filterIsInstance<TextView>().firstOrNull()
            occurrence?.apply {
                // Start-aligned, vertically centred text keeps the message level with the icon
                // beside it.
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                compoundDrawablePadding = 12.dpToPx()
                // The relative setter puts the icon on the start side, so it moves to the right in
                // right-to-left layouts.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconRes,
                    0,
                    0,
                    0
                )
            }
        }
        show()
    }
}


fun Context.showTopNotification(
    @StringRes textRes: Int,
    @ColorRes colorRes: Int = R.color.success_light,
    @DrawableRes iconRes: Int = 0,
    duration: Int = Toast.LENGTH_SHORT
) {
    val mInflater = LayoutInflater.from(this)
    // Inflated without a parent because the view is handed to the Toast, not attached to a layout.
    val view = mInflater.inflate(R.layout.notification_layout, null)

    val layout = view.findViewById<LinearLayout>(R.id.notification_container)
    layout.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))

    val text = view.findViewById<TextView>(R.id.notification_message)
    text.text = getString(textRes)

    val imageView = view.findViewById<ImageView>(R.id.notification_icon)
    // GONE removes the icon from layout, so the message takes its space.
    if (iconRes == 0) {
        imageView.visibility = View.GONE
    } else {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconRes))
    }

    // The text passed here is not displayed, because the next line replaces the Toast's view with
    // the inflated layout.
    val toast = Toast.makeText(this, "", duration)
    toast.view = view
    // FILL_HORIZONTAL with TOP stretches the notification across the full width at the top edge,
    // with zero offsets.
    toast.setGravity(
        Gravity.FILL_HORIZONTAL or Gravity.TOP,
        0,
        0
    )

    toast.show()
}


fun Context.showUnSuccessNotification(@StringRes textRes: Int) {
    showTopNotification(textRes, R.color.error_light, R.drawable.ic_red_error_circle)
}

fun Context.showSuccessNotification(@StringRes textRes: Int) {
    showTopNotification(textRes, R.color.success_light, R.drawable.ic_green_check_circle)
}

fun View.showSuccessSnackbar(@StringRes textRes: Int, @IdRes anchorViewId: Int = 0) {
    showSnackbar(
        textRes,
        R.drawable.ic_green_check_circle,
        R.color.success_light,
        R.color.kis_secondary_dark_grey,
        anchorViewId
    )
}

fun Context.showWarningNotification(@StringRes textRes: Int) {
    showTopNotification(textRes, R.color.kis_highlight, R.drawable.ic_warning)
}
