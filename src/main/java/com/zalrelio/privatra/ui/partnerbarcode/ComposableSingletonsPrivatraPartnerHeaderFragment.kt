/*
 * Holds one composable lambda, created once as a property of a singleton object so callers reuse
 * the same instance instead of building it on each call. When invoked, it draws a header of two
 * left-aligned text lines stacked in a full-width column. The first line is a title and the second
 * is a smaller subtitle, both read from string resources and colored the same dark grey. The two
 * lines differ in size, weight and font family, which sets the title apart.
 */
package com.zalrelio.privatra.ui.partnerbarcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * A singleton enclosing composable lambdas
 */
@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsPrivatraPartnerHeaderFragment {
    /**
     * lambda-1
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            // Both Text children pad their own 16dp start and top insets, so the title sits 16dp
            // below the column top and the subtitle 16dp below the title. The 64dp bottom padding
            // reserves space under the header. The title is 16sp at weight 600 (semi-bold) with a
            // 20sp line height, and the subtitle is 14sp at weight 400 with a 17sp line height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, bottom = 64.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = stringResource(id = R.string.mpay_privatra_barcode),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(value = 600),
                            fontFamily = zalrelioFontFamily,
                            lineHeight = 20.sp,
                        ),
                    )

                    Text(
                        text = stringResource(id = R.string.mpay_privatra_barcode_partner),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(value = 400),
                            fontFamily = robotoFontFamily,
                            lineHeight = 17.sp,
                        ),
                    )
                },
            )
        }
}
