/*
 * Kotlin extensions for views, fragments and Compose modifiers. Keyboard detection compares the
 * root view's height with a view's height on every global layout pass. A difference above 200dp is
 * taken as a visible keyboard, and the callback can then fire repeatedly while that holds.
 * Listeners added through the nullable-listener overload should be removed with
 * removeOnGlobalLayoutListener.
 */
package com.zalrelio.marketplace.util

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.google.android.material.internal.ViewUtils

object ViewExtensions {

    fun Fragment.createGlobalLayoutListener(action: () -> Unit) = ViewTreeObserver.OnGlobalLayoutListener {
        val rootViewHeight = view?.rootView?.height
        val viewHeight = view?.height

        if (rootViewHeight != null && viewHeight != null) {
            // For example, with a root height of 2400px, a view height of 1400px and a density of
            // 2.75, the threshold is 550px and the difference is 1000px, so the action runs.
            val heightDiff = rootViewHeight - viewHeight
            if (heightDiff > ViewUtils.dpToPx(requireContext(), 200)) action.invoke()
        }
    }

    fun View.addOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * This overload builds its listener internally and does not return it, so it cannot be removed
     * later.
     */
    fun View.addOnGlobalLayoutListener(keyboardVisible: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff = rootView.height - height
            if (heightDiff > ViewUtils.dpToPx(context, 200)) keyboardVisible.invoke()
        }
    }

    fun View.removeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
        return if (condition) {
            // The modifier block runs on a fresh Modifier and its result is appended; when
            // condition is false, the chain is returned unchanged.
            then(modifier(Modifier))
        } else {
            this
        }
    }

    fun TextView.setTextOrHide(textRes: Int?) {
        // A null resource id hides the view with GONE, which also frees its layout space.
        if (textRes == null) visibility = View.GONE
        else {
            visibility = View.VISIBLE
            text = resources.getString(textRes)
        }
    }
}
