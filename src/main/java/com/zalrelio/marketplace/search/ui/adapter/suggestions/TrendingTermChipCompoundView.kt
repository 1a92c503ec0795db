/*
 * Shows one trending term as a clickable chip by inflating its layout into itself. Each setData
 * call sets the text and replaces the click listener on the whole chip.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.marketplace.databinding.CompoundViewTrendingTermChipBinding

class TrendingTermChipCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation runs on the first access, which is usually the first setData call, and attaches
     * the layout as a child of this view.
     */
    val binding by lazy {
        CompoundViewTrendingTermChipBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setData(
        term: String,
        onClicked: () -> Unit
    ) {
        binding.name.text = term
        setOnClickListener {
            onClicked()
        }
    }
}
