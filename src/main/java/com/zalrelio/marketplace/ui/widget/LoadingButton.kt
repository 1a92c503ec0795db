/*
 * Stacks a MaterialButton and a dot loading indicator in a FrameLayout and switches between them
 * when isLoading changes. The inner button gets the same XML attributes as the container.
 * readAttributes then sets the dot color from textColor and the starting loading state. Clicks on
 * the button are forwarded to the container's performClick. While loading, touches are intercepted
 * so the button cannot be pressed.
 */
package com.zalrelio.marketplace.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.button.MaterialButton
import com.zalrelio.marketplace.R
import com.zalrelio.ui.loading.DotLoadingView_

/**
 * Customized {@link MaterialButton} with {@link DotLoadingView}
 */
@StabilityInferred(parameters = 0)
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val button: MaterialButton
    private val progress: DotLoadingView_

    var isLoading: Boolean = false
        set(value) {
            field = value
            // This runs on every assignment, including the one in readAttributes during init, so
            // button and progress must already be assigned by then.
            onLoadingChanged(value)
        }

    var btnText: String = ""
        set(buttonText) {
            field = buttonText
            button.text = buttonText
        }

    init {
        //init elements
        button = MaterialButton(context, attrs)
        button.id = View.generateViewId()
        progress = DotLoadingView_(context).apply {
            background = null
            visibility = View.GONE
        }

        addView(button, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(progress, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        setPadding(0, 0, 0, 0)
        attrs?.run {
            readAttributes(this)
        }

        // Listeners set on LoadingButton itself fire through this forwarding.
        button.setOnClickListener {
            performClick()
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Scaling the text to zero width hides the label but keeps the button's size and
        // background.
        button.textScaleX = if (isLoading) 0F else 1F
    }

    // read custom attribute from xml
    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.LoadingButton).apply {
            progress.dotsColor = this.getColor(R.styleable.LoadingButton_android_textColor, Color.BLACK)
            isLoading = this.getBoolean(R.styleable.LoadingButton_isLoading, false)
        }.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returns true only while loading, which keeps touches from reaching the inner button.
        return isLoading
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
