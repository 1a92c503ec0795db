/*
 * One sub-menu row. Its generated subclass calls init after views, which inflates the row layout
 * once into this view. After that, bind sets the label from a string resource and puts the click
 * listener and the kis_more_menu_grey background on the root layout.
 */
package com.zalrelio.more.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.zalrelio.more.R
import com.zalrelio.more.databinding.MoreSubItemViewBinding
import com.zalrelio.ui.util.initBackgroundColor
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class SubMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: MoreSubItemViewBinding? = null

    /**
     * Does nothing while the binding is null, that is before init.
     */
    fun bind(@StringRes textId: Int, clickListener: OnClickListener?) {
        binding?.text?.text = resources.getString(textId)
        binding?.rootLayout?.let {
            it.setOnClickListener(clickListener)
            // The background is reapplied on every bind, so a recycled row always ends up with the
            // same grey.
            it.initBackgroundColor(R.color.kis_more_menu_grey)
        }
    }

    @AfterViews
    protected fun init() {
        // The null check keeps a second init call from adding another copy of the row layout.
        if (binding == null) {
            binding = MoreSubItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }
}
