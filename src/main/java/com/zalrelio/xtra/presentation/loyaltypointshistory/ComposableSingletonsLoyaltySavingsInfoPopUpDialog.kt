/*
 * Holds one shared composable lambda with the savings info pop-up's body: a Column holding a title
 * above a description, both read from string resources. The block takes no parameters and reads
 * only resources and fonts, so one instance can be reused wherever this body is needed.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R

object `ComposableSingletons$LoyaltySavingsInfoPopUpDialogKt` {
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -463591903,
        tracked = false,
    ) @Composable {
        // The first padding call sets 44 dp on both sides; the second adds 52 dp on top and 24 dp
        // at the bottom. Children align to the start, yet each Text sets TextAlign.Center, so
        // wrapped lines are centred within the text's own width.
        Column(
            modifier = Modifier
                .padding(horizontal = 44.dp)
                .padding(top = 52.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the app font at 20 sp and weight 500, with 8 dp below it to separate
            // it from the description.
            Text(
                text = stringResource(id = R.string.loyalty_savings_info_pop_up_title),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("loyalty_savings_info_pop_up_title"),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_more_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            // The description sets no colour, so Text falls back to the surrounding content
            // colour. It also uses SFProFontFamily, unlike the title.
            Text(
                text = stringResource(id = R.string.loyalty_savings_info_pop_up_description),
                modifier = Modifier
                    .testTag("loyalty_savings_info_pop_up_description"),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = SFProFontFamily,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    } as (Composer, Int) -> Unit
}
