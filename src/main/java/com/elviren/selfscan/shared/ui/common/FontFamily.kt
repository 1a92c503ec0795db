/*
 * Builds one Compose font family from ten bundled font resources, covering five weights from Light
 * to ExtraBold, each in a normal and an italic style.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text that uses this family gets the file matching its requested weight and style. A weight not
 * listed here, such as SemiBold, is served by the closest listed weight rather than failing.
 */
val zalrelioRegularFontFamily =
    FontFamily(
        Font(R.font.zalrelio_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.zalrelio_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.zalrelio_extra_bold, FontWeight.ExtraBold, FontStyle.Normal),
        Font(R.font.zalrelio_extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(R.font.zalrelio_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.zalrelio_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.zalrelio_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.zalrelio_medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.zalrelio_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.zalrelio_regular_italic, FontWeight.Normal, FontStyle.Italic),
    )
