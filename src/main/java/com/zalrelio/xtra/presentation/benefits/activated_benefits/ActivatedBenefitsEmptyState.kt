/*
 * Shows a full-screen empty state: an illustration, a title and a description stacked in a
 * centered column, with a filled red button near the bottom that calls the caller's navigation
 * callback. A ConstraintLayout places the two blocks. The column's lower edge is tied to the
 * button's top, so the text's vertical position depends on where the button lands. All texts come
 * from translation resources, and colors come from app resources.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.presentation.ui.common.button.XtraBenefitsButton
import com.zalrelio.xtra.presentation.ui.common.button.XtraBenefitsButtonVariant
import com.zalrelio.xtra.R
import com.zalrelio.translations.R as TranslationsR

@Composable
fun ActivatedBenefitsEmptyState(
	onNavigateToXtraBenefits: () -> Unit,
	modifier: Modifier = Modifier
) {
	ConstraintLayout(
		modifier = modifier
			.background(colorResource(id = R.color.kis_white))
			.fillMaxSize()
			.padding(horizontal = 22.dp)
	) {
		// Both refs are needed because the column's bottom is constrained to the button's top
		// edge, not to the parent.
		val (textSection, button) = createRefs()
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally,
			modifier = Modifier
				.constrainAs(textSection) {
					top.linkTo(parent.top)
					bottom.linkTo(button.top)
					// With top and bottom both linked, a bias of one third puts one part of the
					// free space above the column and two parts below it, between the screen top
					// and the button.
					verticalBias = 0.33333334f
				}
				.fillMaxWidth()
		) {
			// FillHeight scales the drawable to the fixed 193dp height, and its width follows the
			// image's aspect ratio.
			Image(
				painter = painterResource(id = R.drawable.xtra_activated_benefits_empty),
				contentDescription = null,
				modifier = Modifier.height(193.dp),
				contentScale = ContentScale.FillHeight
			)
			Spacer(Modifier.height(32.dp))
			Text(
				text = stringResource(id = TranslationsR.string.xtra_activated_benefits_empty_title),
				style = TextStyle(
					color = colorResource(id = R.color.kis_secondary_dark_grey),
					fontSize = 20.sp,
					fontWeight = FontWeight.SemiBold,
					fontFamily = zalrelioFontFamily,
					textAlign = TextAlign.Center,
					lineHeight = 24.sp
				)
			)
			Spacer(Modifier.height(16.dp))
			Text(
				text = stringResource(id = TranslationsR.string.xtra_activated_benefits_empty_description),
				style = TextStyle(
					color = colorResource(id = R.color.kis_secondary_dark_grey),
					fontSize = 16.sp,
					fontWeight = FontWeight.Normal,
					fontFamily = robotoFontFamily,
					textAlign = TextAlign.Center,
					lineHeight = 20.sp
				)
			)
		}
		XtraBenefitsButton(
			text = stringResource(TranslationsR.string.xtra_activated_benefits_more_button_text),
			onClick = onNavigateToXtraBenefits,
			modifier = Modifier.constrainAs(button) {
				// The button sits 40dp above the bottom edge, and the start and end links center
				// it within the 22dp horizontal padding.
				bottom.linkTo(parent.bottom, margin = 40.dp)
				start.linkTo(parent.start)
				end.linkTo(parent.end)
			},
			variant = XtraBenefitsButtonVariant.FilledRed
		)
	}
}

@Preview
@Composable
private fun ActivatedBenefitsEmptyStatePreview() {
	// The preview uses a no-op callback and the default modifier.
	ActivatedBenefitsEmptyState(
		onNavigateToXtraBenefits = {}
	)
}
