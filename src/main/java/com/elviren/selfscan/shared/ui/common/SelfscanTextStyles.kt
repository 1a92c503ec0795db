/*
 * Defines the app's fixed set of text styles as one immutable value that screens read through a
 * composition local. Each style is built from scratch with its own size and weight, except the
 * bold variants, which copy their base style and only change the weight. Every default uses the
 * same regular font family.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Bold defaults are derived from earlier parameters. Passing a custom bodyLarge therefore also
 * changes the default bodyLargeBold, unless bodyLargeBold is given too.
 */
@Immutable
data class SelfscanTextStyles(
	val appBarTitle: TextStyle = TextStyle(
		fontSize = 22.sp, fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily,
	),

	val bodyLarge: TextStyle = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),
	val bodyLargeBold: TextStyle = bodyLarge.copy(fontWeight = FontWeight.Bold),
	val bodyMedium: TextStyle = TextStyle(
		fontSize = 14.sp,
		fontWeight = FontWeight.Normal,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),

	val bodyMediumBold: TextStyle = bodyMedium.copy(fontWeight = FontWeight.Bold),
	val titleLarge: TextStyle = TextStyle(
		fontSize = 20.sp, fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),

	val titleMedium: TextStyle = TextStyle(
		fontSize = 16.sp, fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),

	val titleMediumBold: TextStyle = titleMedium.copy(fontWeight = FontWeight.Bold),
	val headlineMediumBold: TextStyle = TextStyle(
		fontSize = 24.sp, fontWeight = FontWeight.ExtraBold,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),

	val buttonText: TextStyle = TextStyle(
		fontSize = 15.sp, fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),

	val infoBox: TextStyle = TextStyle(
		fontSize = 12.sp, fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontFamily = zalrelioRegularFontFamily),
)
