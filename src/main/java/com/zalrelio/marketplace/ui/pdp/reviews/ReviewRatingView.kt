/*
 * Renders one rating row of a review summary: a label for the rating, its share as a percentage
 * text and a progress bar, and a look that depends on that share. The layout is inflated into this
 * view once, and its default text colours are saved at that point. Each call to setUpBinding then
 * switches the row between an underlined, clickable look and a greyed, inert one.
 */
package com.zalrelio.marketplace.ui.pdp.reviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.CompoundViewRatingBinding
import com.zalrelio.marketplace.model.ReviewSummary

class ReviewRatingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
                0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CompoundViewRatingBinding
    /**
     * Colours read from the freshly inflated layout before any call changes them, so a later call
     * with a positive percentage can undo an earlier grey state.
     */
    private val ratingTextColors: ColorStateList
    private val ratingPercentageColors: ColorStateList

    init {
        val inflater = LayoutInflater.from(context)
        binding = CompoundViewRatingBinding.inflate(inflater, this)
        ratingTextColors = binding.ratingText.textColors
        ratingPercentageColors = binding.ratingPercentage.textColors
    }

    fun setUpBinding(summary: ReviewSummary, onRatingClicked: (Int) -> Unit = {}) {
        binding.apply {
            ratingText.text = root.resources.getString(R.string.mp_summary_rating_text,
                    summary.rating)
            // For a percentage of 42 this shows "42%" and sets the bar's progress to 42.
            ratingPercentage.text = "${summary.percentage}%"
            progressBar.progress = summary.percentage
            // Only a positive share is tappable; a share of 0 greys out both texts, removes the
            // underline and drops the listener.
            if (summary.percentage > 0) {
                ratingText.paintFlags = ratingText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                ratingText.setTextColor(ratingTextColors)
                ratingPercentage.setTextColor(ratingPercentageColors)
                // The click passes this row's rating, not its percentage.
                ratingLayout.setOnClickListener { onRatingClicked(summary.rating) }
            } else {
                ratingText.paintFlags = ratingText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                ratingText.setTextColor(context.getColor(R.color.kis_secondary_grey))
                ratingPercentage.setTextColor(context.getColor(R.color.kis_secondary_grey))
                ratingLayout.setOnClickListener(null)
                // setOnClickListener marks a view clickable even when given null, so clickability
                // is switched off explicitly after it.
                ratingLayout.isClickable = false
            }
        }
    }
}
