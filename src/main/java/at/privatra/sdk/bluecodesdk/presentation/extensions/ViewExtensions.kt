/*
 * View helpers that read the height after layout, fade views in or hide them, and set background
 * tints. height fires once, while observeHeight fires on every layout pass.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

private fun notifyHeight(function: (Int) -> Unit, view: View) {
    function.invoke(view.getHeight())
}

fun <T : View> T.height(function: (Int) -> Unit) {
    // A height of 0 is treated as not laid out yet, so the callback waits for the next global
    // layout.
    if (this.getHeight() == 0) {
        val vto = this.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val vto = this@height.getViewTreeObserver()
                // Removing itself first makes this a one-shot listener.
                vto.removeOnGlobalLayoutListener(this)
                function.invoke(this@height.getHeight())
            }
        })
    } else function.invoke(this.getHeight())
}

internal fun View.hide() {
    alpha = 0f
    visibility = View.GONE
}

fun <T : View> T.observeHeight(function: (Int) -> Unit) {
    val vto = this.getViewTreeObserver()
    // The listener stays registered, so function runs after every layout pass of the tree.
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            notifyHeight(function, this@observeHeight)
        }
    })
}

internal fun View.setBackgroundTintRes(@ColorRes colorResId: Int) {
    ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, colorResId))
}

internal fun View.setBackgroundTint(@ColorInt color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

internal fun View.show(duration: Long = 250L) {
    alpha = 0f
    visibility = View.VISIBLE
    // The fade always starts after a fixed 250 ms delay, whatever the duration. setListener(null)
    // clears any listener left from an earlier animation.
    animate()
        .setStartDelay(250L)
        .alpha(1f)
        .setDuration(duration)
        .setListener(null)
}

internal fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
