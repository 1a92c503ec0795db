/*
 * Shows a star rating next to a rating-count label in one row, using the platform RatingBar widget
 * hosted in Compose through AndroidView. The star count, step size and tint are set once when the
 * widget is built, while the rating value is pushed on each update. The label text is shown
 * exactly as it is passed in.
 */
package com.zalrelio.marketplace.common.ui

import android.content.res.ColorStateList
import android.widget.RatingBar
import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.robotoFontFamily

private const val DEFAULT_NUMBER_OF_STARS = 5

private const val DEFAULT_STEP_SIZE = 0.5F

/**
 * This is a colour resource id, not a colour value; it is resolved against the view's context
 * inside the factory.
 */
private const val defaultStarColor = R.color.progress

@Composable
fun RatingView(
    modifier: Modifier = Modifier,
    rating: Float,
    numRatings: String,
    numStars: Int = DEFAULT_NUMBER_OF_STARS,
    stepSize: Float = DEFAULT_STEP_SIZE,
    @ColorRes starColor: Int = defaultStarColor
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The factory runs only when the widget is first created, so later changes to numStars,
        // stepSize or starColor do not reach an existing bar; only rating is reapplied in update.
        AndroidView(
            factory = {
                RatingBar(it, null, android.R.attr.ratingBarStyleSmall).apply {
                    this.numStars = numStars
                    // A step of 0.5 lets the bar show half stars.
                    this.stepSize = stepSize
                    progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it, starColor
                        )
                    )
                }
            },
            update = {
                it.rating = rating
            }
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = numRatings,
            color = colorResource(id = R.color.kis_secondary_grey),
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = robotoFontFamily
            )
        )
    }
}

/**
 * Renders once for every value the provider supplies.
 */
@Composable
@Preview
fun RatingViewPreview(@PreviewParameter(SampleRatingProvider::class) rating: Float) {
    RatingView(rating = rating, numRatings = "1000")
}
