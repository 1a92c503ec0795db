/*
 * A single menu row that shows a string resource as its text and attaches a click listener to its
 * root layout. The layout is inflated in init() after the views are ready, and bind() fills it in
 * for each item.
 */
package com.zalrelio.profile.sublegacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.StringRes

import com.zalrelio.profile.R
import com.zalrelio.profile.databinding.SubItemViewLegacyBinding
import com.zalrelio.ui.util.initBackgroundColor

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class SubMoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var binding: SubItemViewLegacyBinding? = null
    /**
     * This does nothing until init() has inflated the binding.
     */
    fun bind(@StringRes stringId: Int, onClickListener: View.OnClickListener?) {
        // The text comes from a resource id, so an id that does not exist makes getString throw
        // Resources.NotFoundException.
        binding?.text?.text = resources.getString(stringId)
        binding?.rootLayout?.run {
            setOnClickListener(onClickListener)
            // The grey background is applied again on every bind, not only once when the view is
            // inflated.
            initBackgroundColor(R.color.kis_more_menu_grey)
        }
    }

    @AfterViews
    protected fun init() {
        // The guard stops a second call from inflating the row layout twice.
        if (binding == null)
            binding = SubItemViewLegacyBinding.inflate(LayoutInflater.from(context),this,true)

    }
}
