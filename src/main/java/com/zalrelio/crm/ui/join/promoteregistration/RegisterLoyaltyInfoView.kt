/*
 * Inflates a title and description layout into itself and lets bind switch both texts between
 * loyalty and plain registration wording.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.RegisterLoyaltyInfoViewBinding
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class RegisterLoyaltyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Attaching during construction makes the child views usable before bind runs.
     */
    private val binding = RegisterLoyaltyInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True picks the loyalty strings for both fields, and false picks the plain ones.
     */
    fun bind(isLoyaltyStore: Boolean) {
        binding.regTitle.setText(if (isLoyaltyStore) R.string.register_info_loyalty_title else R.string.register_info_title)
        binding.regDescription.setText(if (isLoyaltyStore) R.string.register_info_loyalty_description else R.string.register_info_description)
    }
}
