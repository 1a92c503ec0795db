/*
 * Wraps the option item layout in a FrameLayout: the layout is inflated into this view at
 * construction, and bind puts the given string into its text view.
 */
package com.zalrelio.mss.ui.scanning.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.mss.databinding.MssOptionItemBinding

class MSSelectOptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewBinding: MssOptionItemBinding? = null

    init {
        viewBinding = MssOptionItemBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Does nothing if the binding is null; init sets it.
     */
    fun bind(text: String) {
        viewBinding?.textOption?.apply {
            setText(text)
        }
    }
}
