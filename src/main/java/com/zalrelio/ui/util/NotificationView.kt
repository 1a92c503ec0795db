/*
 * Shows styled top-of-screen toast notifications and snackbars as extension functions on Context
 * and View. The resource-id overloads resolve their strings and delegate to the String overload of
 * showTopNotification. That overload inflates notification_layout, fills in the title, message,
 * background and icon, and attaches the result as a custom toast view pinned to the top edge. The
 * success, failure, info and warning helpers only fix a color, an icon and sometimes a duration
 * before delegating. showSnackbar builds a long snackbar with a tinted background and text,
 * optionally adding margins, an anchor and a start-side icon, and the error and success snackbar
 * helpers supply fixed colors and icons.
 */
@file:JvmName("NotificationView")

package com.zalrelio.ui.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import com.google.android.material.snackbar.Snackbar
import com.zalrelio.ui.R

/**
 * Resolves the headline only when a resource id is given, so a null headlineRes reaches the String
 * overload as null and the title is not made visible.
 */
fun Context.showTopNotification(
    @StringRes headlineRes: Int? = null,
    @StringRes messageRes: Int,
    @ColorRes bgColorRes: Int = R.color.success_light,
    @DrawableRes iconDrawableRes: Int = 0,
    duration: Int = Toast.LENGTH_SHORT
) {
    val notificationHeader = headlineRes?.let { this.getString(it) }
    val notificationMessage = this.getString(messageRes)
    this.showTopNotification(
        notificationHeader,
        notificationMessage,
        bgColorRes,
        iconDrawableRes,
        duration
    )
}

/**
 * Passing 0 for iconDrawableRes hides the icon view. A non-null headline makes the title visible;
 * otherwise the title keeps whatever visibility the layout defines.
 */
fun Context.showTopNotification(
    headline: String? = null,
    message: String,
    @ColorRes bgColorRes: Int = R.color.success_light,
    @DrawableRes iconDrawableRes: Int = 0,
    duration: Int = Toast.LENGTH_SHORT
) {
    val inflater = LayoutInflater.from(this)
    // Inflated without a parent because the view is handed to the Toast rather than added to a
    // hierarchy.
    val view = inflater.inflate(R.layout.notification_layout, null, false)

    val container = view.findViewById<ConstraintLayout>(R.id.notification_container)
    container.setBackgroundColor(ContextCompat.getColor(view.context, bgColorRes))

    if (headline != null) {
        view.findViewById<TextView>(R.id.notification_title).apply {
            text = headline
            visible()
        }
    }
    view.findViewById<TextView>(R.id.notification_message).text = message
    view.findViewById<ImageView>(R.id.notification_icon).apply {
        // 0 marks "no icon": the icon view is taken out of layout with GONE instead of being given
        // an empty drawable.
        if (iconDrawableRes == 0) {
            visibility = View.GONE
        } else {
            setImageDrawable(
                ContextCompat.getDrawable(context, iconDrawableRes)
            )
        }
    }

    // The text is empty because the custom view set next supplies all the visible content.
    val toast = Toast.makeText(this, "", duration)
    toast.view = view
    // FILL_HORIZONTAL with TOP stretches the toast across the full width at the top edge, with
    // zero offsets.
    toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
    toast.show()
}

fun Context.showSuccessNotification(
    message: String,
    headline: String? = null,
    duration: Int = Toast.LENGTH_SHORT
) {
    this.showTopNotification(
        headline,
        message,
        R.color.success_light,
        R.drawable.ic_green_check_circle,
        duration
    )
}

fun Context.showSuccessNotification(
    @StringRes messageRes: Int,
    @StringRes headlineRes: Int? = null
) {
    this.showTopNotification(
        headlineRes,
        messageRes,
        R.color.success_light,
        R.drawable.ic_green_check_circle
    )
}

/**
 * Uses the default short duration and no headline.
 */
fun Context.showUnSuccessNotification(
    @StringRes messageRes: Int
) {
    this.showTopNotification(
        messageRes = messageRes,
        iconDrawableRes = R.drawable.ic_red_error_circle,
        bgColorRes = R.color.error_light
    )
}

/**
 * Info notifications use Toast.LENGTH_LONG, while the other helpers use the short default or a
 * caller-given duration.
 */
fun Context.showInfoNotification(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int
) {
    this.showTopNotification(
        titleRes,
        messageRes,
        R.color.blue_notification,
        R.drawable.ic_info,
        Toast.LENGTH_LONG
    )
}

fun Context.showWarningNotification(
    @StringRes messageRes: Int
) {
    this.showTopNotification(
        messageRes = messageRes,
        iconDrawableRes = R.drawable.ic_warning,
        bgColorRes = R.color.kis_highlight,
    )
}

fun View.showSnackbar(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    @ColorRes backgroundColorRes: Int,
    @ColorRes textColorRes: Int,
    @IdRes anchorViewRes: Int = 0,
    shouldHaveMargin: Boolean = false,
) {
    val textColor = ResourcesCompat.getColor(resources, textColorRes, context.theme)
    val backgroundColor =
        ResourcesCompat.getColor(resources, backgroundColorRes, context.theme)
    val text = context.getString(textRes)
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    snackbar.setBackgroundTint(backgroundColor)
    snackbar.setTextColor(textColor)

    // Only the left, top and right margins use notification_snackbar_margin, and bottom is 0. The
    // cast requires the snackbar view's layout params to be MarginLayoutParams.
    if (shouldHaveMargin) {
        val snackbarView = snackbar.view
        val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
        val left = this.resources.getDimensionPixelOffset(R.dimen.notification_snackbar_margin)
        val top = this.resources.getDimensionPixelOffset(R.dimen.notification_snackbar_margin)
        val right = this.resources.getDimensionPixelOffset(R.dimen.notification_snackbar_margin)
        val bottom = 0
        params.setMargins(left, top, right, bottom)
        snackbarView.layoutParams = params
    }
    // 0 means no anchor; otherwise the snackbar is placed above the view with that id.
    if (anchorViewRes != 0) {
        snackbar.setAnchorView(anchorViewRes)
    }
    if (iconRes != 0) {
        val view = snackbar.view
        // The icon goes on the first TextView found in the snackbar's view tree. If there is none,
        // no icon is shown and the gravity and padding are left unchanged.
        val textView = view.allViews.filterIsInstance<TextView>().firstOrNull()
        textView?.let {
            it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // 12 dp, converted to pixels by dpToPx, separates the icon from the text.
            it.compoundDrawablePadding = 12.dpToPx()
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconRes,
                0,
                0,
                0
            )
        }
    }
    snackbar.show()
}

fun View.showErrorSnackbar(
    @StringRes textRes: Int,
    @IdRes anchorViewRes: Int = 0
) {
    // Error snackbars never get margins, since shouldHaveMargin keeps its false default.
    this.showSnackbar(
        textRes,
        R.drawable.ic_red_error_circle,
        R.color.error_light,
        R.color.kis_secondary_dark_grey,
        anchorViewRes
    )
}

fun View.showSuccessSnackbar(
    @StringRes textRes: Int,
    @IdRes anchorViewRes: Int = 0,
    shouldHaveMargin: Boolean = false
) {
    this.showSnackbar(
        textRes,
        R.drawable.ic_green_check_circle,
        R.color.success_light,
        R.color.kis_secondary_dark_grey,
        anchorViewRes,
        shouldHaveMargin
    )
}
