/*
 * Font families for Compose text, each mapping weights and styles to bundled font files. The
 * italic entries reuse the regular file, and SFProFontFamily declares no italic entry.
 */
package com.zalrelio.ui.composeutils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.zalrelio.ui.R

val zalrelioFontFamily = FontFamily(
    Font(R.font.zalrelio_regular, FontWeight.Normal),
    Font(R.font.zalrelio_regular, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.zalrelio_medium, FontWeight.Medium),
    Font(R.font.zalrelio_bold, FontWeight.Bold)
)

/**
 * The heavy file is registered under FontWeight.Normal, so text that uses this family with the
 * default weight draws heavy glyphs.
 */
val zalrelioHeavyFontFamily = FontFamily(
    Font(R.font.zalrelio_heavy, FontWeight.Normal),
    Font(R.font.zalrelio_heavy, FontWeight.Normal, FontStyle.Italic)
)

val robotoFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_regular, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold)
)

val SFProFontFamily = FontFamily(
    Font(R.font.sfpro_regular, FontWeight.Normal),
    Font(R.font.sfpro_medium, FontWeight.Medium),
    Font(R.font.sfpro_bold, FontWeight.Bold)
)
