/*
 * Draws one category header row of a shopping list: a 32dp, full-width band filled with a color
 * given as a string, with the category name centered inside it. The isWhite flag picks both the
 * text color (white or secondary grey) and whether a divider line is drawn along the bottom edge.
 */
package com.zalrelio.shoppinglist.views

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * backgroundColor is passed to android.graphics.Color.parseColor, so it must be a form that method
 * accepts, such as "#RRGGBB" or "#AARRGGBB"; any other string throws IllegalArgumentException
 * during composition.
 */
@Composable
fun SLCategoryItemV2View(
    categoryName: String,
    backgroundColor: String,
    isWhite: Boolean
) {
    // Both children set their own alignment, so the TopStart contentAlignment places neither of
    // them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(Color(AndroidColor.parseColor(backgroundColor))),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = categoryName,
            style = TextStyle(
                color = colorResource(
                    id = if (isWhite) {
                        R.color.kis_white
                    } else {
                        R.color.kis_secondary_grey
                    }
                ),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            ),
            overflow = TextOverflow.Ellipsis
        )
        // Only the grey-text variant gets the divider; for example, the preview below (isWhite
        // false) shows a line under "Fish" on a white band.
        if (!isWhite) {
            Divider(modifier = Modifier
                .background(colorResource(id = R.color.black))
                .align(Alignment.BottomCenter))
        }
    }
}

@Preview
@Composable
private fun SLCategoryItemViewV2Preview() {
    SLCategoryItemV2View("Fish", "#ffffff", false)
}
