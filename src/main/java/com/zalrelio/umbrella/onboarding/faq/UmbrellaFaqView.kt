/*
 * Builds an onboarding FAQ screen in Jetpack Compose from three pieces: a modal bottom sheet whose
 * body comes from faqSheetContent, a column of seven expandable question-and-answer cards, and a
 * header with a title and a description. UmbrellaFaqView owns the sheet state and watches its
 * settled value through a snapshot flow, calling onHideInvoke when the sheet closes after being
 * fully open. FaqContent and InformationView take no parameters and read all their text and
 * colours from resources, so changing the wording means editing string resources. The two previews
 * render those pieces on their own.
 */
package com.zalrelio.umbrella.onboarding.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.compose.view.ExpandableCardView
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.umbrella.R

/**
 * Fixed 10dp gap placed between consecutive FAQ cards.
 */
@Composable
private fun CardSpacer() {
    Spacer(modifier = Modifier.size(10.dp))
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun UmbrellaFaqView(
    onHideInvoke: () -> Unit,
) {
    val isSheetVisible = remember { mutableStateOf(true) }

    // With skipPartiallyExpanded the sheet moves only between Hidden and Expanded, so the
    // Expanded-to-Hidden check below sees every close; a PartiallyExpanded-to-Hidden move would
    // not trigger the callback.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Starts as Hidden so the sheet's first Hidden value does not fire the callback; for Hidden,
    // Expanded, Hidden the callback runs once, on the third value.
    val oldSheetState = remember { mutableStateOf(SheetValue.Hidden) }

    // Notify the caller once the sheet moves from expanded to hidden
    LaunchedEffect(sheetState) {
        // snapshotFlow emits only when currentValue changes to a different value, so each settled
        // state is seen once.
        snapshotFlow { sheetState.currentValue }
            .collect {
                if (oldSheetState.value == SheetValue.Expanded && it == SheetValue.Hidden) {
                    onHideInvoke()
                }
                // Updated after the check, because the check must compare the new value with the
                // previous one; assigning first would compare the value with itself and never
                // match.
                oldSheetState.value = it
            }
    }

    // containerColor sets the sheet background to plain white in place of the theme colour.
    ModalBottomSheet(
        onDismissRequest = { isSheetVisible.value = false },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        faqSheetContent()
    }
}

@Composable
internal fun FaqContent() {
    // Seven cards in a fixed order, with a CardSpacer between each pair and a 32dp spacer after
    // the last card in place of a CardSpacer.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_one),
            content = stringResource(id = R.string.umbrella_faq_answer_one),
        )
        CardSpacer()
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_two),
            content = stringResource(id = R.string.umbrella_faq_answer_two),
        )
        CardSpacer()
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_three),
            content = stringResource(id = R.string.umbrella_faq_answer_three),
        )
        CardSpacer()
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_four),
            content = stringResource(id = R.string.umbrella_faq_answer_four),
        )
        CardSpacer()
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_five),
            content = stringResource(id = R.string.umbrella_faq_answer_five),
        )
        CardSpacer()
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_six),
            content = stringResource(id = R.string.umbrella_faq_answer_six),
        )
        CardSpacer()
        ExpandableCardView(
            title = stringResource(id = R.string.umbrella_faq_question_seven),
            content = stringResource(id = R.string.umbrella_faq_answer_seven),
        )
        Spacer(modifier = Modifier.size(32.dp))
    }
}

@Composable
internal fun InformationView() {
    // Padding is 8dp on each side and 20dp on top, with none at the bottom.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 20.dp, end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.umbrella_faq_title),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp,
            )
        )
        // Sits 18dp below the title and uses Roboto at 14sp, while the title uses the app font at
        // 20sp bold.
        Text(
            text = stringResource(R.string.umbrella_faq_description),
            modifier = Modifier.padding(top = 18.dp),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp,
            )
        )
    }
}

/**
 * IDE preview of the header on its own.
 */
@Composable
@Preview
private fun InformationViewPreview() {
    InformationView()
}


/**
 * IDE preview of the card list without the surrounding sheet.
 */
@Composable
@Preview
private fun UmbrellaFaqPreview() {
    FaqContent()
}
