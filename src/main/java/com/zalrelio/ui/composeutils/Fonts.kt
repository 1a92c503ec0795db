package com.zalrelio.ui.composeutils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.zalrelio.ui.R

/**
 * Provides the custom font used in the application using [Font] resources with the matching
 * style and font weight.
 */
@Suppress("MagicNumber")
val zalrelioFontFamily = FontFamily(
    Font(R.font.zalrelio_regular, FontWeight.Normal),
    Font(R.font.zalrelio_regular, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.zalrelio_medium, FontWeight.Medium),
    Font(R.font.zalrelio_bold, FontWeight.Bold),
)
