/*
 * View helpers for hiding, fading in, tinting and reading height. observeHeight reports the height
 * on every global layout. height reports it at once if it is nonzero, otherwise it waits for a
 * single layout pass and then detaches. show fades from transparent to opaque after a fixed 250 ms
 * delay.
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
    function(view.height)
}

fun View.hide() {
    // Alpha is reset so that a later show starts its fade from transparent.
    alpha = 0f
    visibility = View.GONE
}

fun <T : View> T.observeHeight(function: (Int) -> Unit) {
    // The listener stays registered, so the function gets the height after every layout pass.
    viewTreeObserver.addOnGlobalLayoutListener { notifyHeight(function, this) }
}

inline fun <T : View> T.height(crossinline function: (Int) -> Unit) {
    if (height == 0) { // Height is zero, the layout is not complete
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(height)
            }
        })
    } else {
        function(height)
    }
}

fun View.setBackgroundTint(@ColorInt color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

fun View.setBackgroundTintRes(@ColorRes colorResId: Int) {
    ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, colorResId))
}

fun View.show(duration: Long = 250) {
    val startDelay: Long = 250

    alpha = 0f
    visibility = View.VISIBLE

    animate().apply {
        this.startDelay = startDelay
        alpha(1f)
        setDuration(duration)
        // Clears any listener left on the view's animator from earlier animations.
        setListener(null)
    }
}

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
