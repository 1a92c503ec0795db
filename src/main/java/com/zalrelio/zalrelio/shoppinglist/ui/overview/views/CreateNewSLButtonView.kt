/*
 * Draws a full-width, 40 dp tall button with a dashed rounded outline. Inside, a centered row
 * shows a plus icon followed by a one-line bold title, and onClick is called when the row is
 * tapped.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.ui.partnerbenefit.detail.dashedBorder
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun CreateNewSLButtonView(
    title: String,
    onClick: () -> Unit
) {
    // The Box only supplies the dashed outline and the fixed size. All click handling and content
    // layout live in the Row inside it.
    Box(
        modifier = Modifier
            .dashedBorder(
                colorResource(R.color.kis_secondary_grey),
                RoundedCornerShape(8.dp),
                1.dp,
                3.dp,
                2.dp
            )
            .fillMaxWidth()
            .height(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable comes before padding, so the tap area covers the whole box. The 8 dp end
        // padding only narrows the space the content is centered in, which moves the icon and
        // title 4 dp left of the box center. The test tag lets UI tests find this row.
        Row(
            modifier = Modifier
                .clickable(onClick = { onClick() })
                .fillMaxSize()
                .padding(end = 8.dp)
                .testTag("create_new_list_btn"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 24.sp.value is the plain number 24, so the icon is 24 dp at font scale 1.0 and 31.2
            // dp at font scale 1.3. With no content description, the title is the only text here
            // for accessibility services to read.
            Icon(
                painter = painterResource(R.drawable.ic_add_sl_plus),
                contentDescription = null,
                // Icon scales with the user's font size setting
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.sp.value.dp * LocalDensity.current.fontScale)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // maxLines = 1 cuts a long title rather than letting it wrap past the fixed 40 dp
            // height.
            Text(
                text = title,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
