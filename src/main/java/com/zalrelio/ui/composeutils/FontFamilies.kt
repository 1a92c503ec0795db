package com.zalrelio.ui.composeutils

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families for callers that ask for them by getter.
 */
fun getZalrelioFontFamily(): FontFamily = zalrelioFontFamily

fun getRobotoFontFamily(): FontFamily = robotoFontFamily

fun getSFProFontFamily(): FontFamily = SFProFontFamily
