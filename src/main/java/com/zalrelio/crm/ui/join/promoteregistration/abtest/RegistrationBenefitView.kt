/*
 * Renders one registration benefit as a FrameLayout. It inflates its row layout into itself and
 * fills the image, title and description from a RegistrationBenefitModel's resource ids.
 */
package com.zalrelio.crm.ui.join.promoteregistration.abtest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalrelio.crm.databinding.ItemRegistrationBenefitBinding

class RegistrationBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated and attached to this view on first access, which is the first bind
     * call.
     */
    private val binding: ItemRegistrationBenefitBinding by lazy {
        ItemRegistrationBenefitBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Set in init, so every instance, including those the adapter creates in code, starts at
        // parent width with wrapped height.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    fun bind(data: RegistrationBenefitModel) {
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, data.image))
        binding.title.setText(data.title)
        binding.description.setText(data.description)
    }
}
