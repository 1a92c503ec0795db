/*
 * Its Context and AttributeSet constructor lets CoordinatorLayout create it from a layout_behavior
 * attribute.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout "fixed" behavior class to prevent scrolling
 */
internal class FixedAppBarLayoutBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {
    init {
        // Refusing every drag stops touch drags that start on the app bar itself.
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }

}
