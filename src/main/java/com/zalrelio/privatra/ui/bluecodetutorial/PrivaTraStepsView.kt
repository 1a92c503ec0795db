/*
 * Renders one tutorial page from a PrivaTraTutorialStepData as an image above a centred title and
 * body text, plus a preview composable with fixed sample data. The page index only picks the test
 * tags, so UI tests can find each step's title and text.
 */
package com.zalrelio.privatra.ui.bluecodetutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun PrivaTraTutorialStepPage(data: PrivaTraTutorialStepData) {
    // Any index other than 0 gets the Step2 tags, so a third page would reuse them. For example,
    // index 1 and index 5 both yield privatra_tutorial_Step2_title.
    val titleTestTag = if (data.currentPageIndex == 0) {
        "privatra_tutorial_Step1_title"
    } else {
        "privatra_tutorial_Step2_title"
    }

    val textTestTag = if (data.currentPageIndex == 0) {
        "privatra_tutorial_Step1_text"
    } else {
        "privatra_tutorial_Step2_text"
    }

    // The outer column stacks the image, a 24dp gap and the text block, all centred horizontally,
    // and its height wraps its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Image height is fixed at 170dp while its width follows the drawable. The null
        // contentDescription makes accessibility services treat it as decorative, and the
        // background is applied inside the 1dp padding.
        Image(
            painter = painterResource(id = data.image),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .wrapContentWidth()
                .height(170.dp)
                .background(colorResource(id = R.color.kis_white)),
        )
        Spacer(modifier = Modifier.size(24.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title width is fixed at 236dp, so long titles wrap onto extra lines rather than
            // widening the block.
            Text(
                text = data.title,
                modifier = Modifier
                    .width(236.dp)
                    .wrapContentHeight()
                    .testTag(titleTestTag),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp,
            )

            // Body text uses a different font family and a smaller size than the title. It only
            // wraps its own width, so it can span the full column width.
            Text(
                text = data.text,
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .testTag(textTestTag),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                fontFamily = SFProFontFamily,
                lineHeight = 20.sp,
            )
        }
    }
}

/**
 * The preview uses hard-coded English strings instead of string resources, and because its index
 * is 0 it shows the Step1 test tags.
 */
@Composable
@Preview
fun PrivaTraTutorialStepPagePreview() {
    PrivaTraTutorialStepPage(
        data = PrivaTraTutorialStepData(
            image = R.drawable.zalrelio_pay_tutorial_step_1,
            title = "Open Zalrelio Card",
            text = "On your way to the checkout, open your Zalrelio Card using the red button.",
            currentPageIndex = 0,
        ),
    )
}
