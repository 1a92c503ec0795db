/*
 * A compound view that shows one row of a review summary: a pluralised rating label, a percentage
 * text and a progress bar, all taken from a ReviewSummary. The layout is inflated into the view
 * itself when it is constructed. setUpBinding fills the row in. It makes the row underlined and
 * clickable only when the percentage is above zero, and greys it out and disables it otherwise.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.CompoundViewRatingBinding
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ReviewSummary

class ReviewRatingView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


	private val binding: CompoundViewRatingBinding =
		CompoundViewRatingBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * The original text colours are captured at construction, before setUpBinding can replace them
	 * with grey, so that a greyed view that is bound again can be restored.
	 */
	private val ratingTextColors = binding.ratingText.textColors
	private val ratingPercentageColors = binding.ratingPercentage.textColors

	fun setUpBinding(
		reviewSummary: ReviewSummary,
		onRatingClicked: (rating: Int) -> Unit = {}
	) {
		with(binding) {
			// The rating is both the plural quantity and the format argument; a rating of 1
			// selects the singular form and is also shown as "1".
			ratingText.text =
				root.resources.getQuantityString(R.plurals.mp_summary_rating, reviewSummary.rating, reviewSummary.rating)
			ratingPercentage.text = root.resources.getString(R.string.percentage, reviewSummary.percentage)
			progressBar.progress = reviewSummary.percentage

			// A percentage of 0 means no review has this rating, so the row is disabled.
			if (reviewSummary.percentage > 0) {

				ratingText.paintFlags = ratingText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
				ratingText.setTextColor(ratingTextColors)
				ratingPercentage.setTextColor(ratingPercentageColors)

				// The callback receives the row's rating, for example 4, and not the percentage.
				ratingLayout.setOnClickListener {
					onRatingClicked(reviewSummary.rating)
				}
			} else {
				// Masking with the inverted flag clears only the underline and keeps the other
				// paint flags.
				ratingText.paintFlags = ratingText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
				ratingText.setTextColor(context.getColor(R.color.kis_secondary_grey))
				ratingPercentage.setTextColor(context.getColor(R.color.kis_secondary_grey))
				ratingLayout.setOnClickListener(null)
				// Passing null to setOnClickListener does not reset clickability after a listener
				// was set, so isClickable is cleared explicitly.
				ratingLayout.isClickable = false
			}

		}
	}
}
