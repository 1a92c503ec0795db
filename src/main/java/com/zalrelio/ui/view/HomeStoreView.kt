/*
 * Shows a tinted icon beside a street label, inflated into this constraint layout when the
 * @AfterViews callback runs. Because binding is lateinit, setIconImage and setText work only after
 * afterViews; earlier calls throw UninitializedPropertyAccessException.
 */
package com.zalrelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalrelio.ui.databinding.HomeStoreViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class HomeStoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: HomeStoreViewBinding

    @AfterViews
    fun afterViews() {
        // Passing this with attachToRoot true adds the inflated layout as children of this view
        // itself.
        this.binding = HomeStoreViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setIconImage(@DrawableRes imageResId: Int, @ColorRes colorResId: Int) {
        binding.homeStoreIcon.apply {
            setImageDrawable(ContextCompat.getDrawable(context, imageResId))
            // The color resource is resolved to a color and applied as a filter over the drawable,
            // tinting the icon.
            setColorFilter(ContextCompat.getColor(context, colorResId))
        }
    }

    fun setText(street: String) {
        binding.streetLbl.text = street
    }
}
