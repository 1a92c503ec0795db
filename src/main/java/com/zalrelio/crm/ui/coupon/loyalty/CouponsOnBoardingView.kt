/*
 * Builds a vertically scrollable opt-in screen showing a picture, a title, a description, a
 * terms-and-conditions checkbox and an activation button. The only state is a checked flag held
 * here: the checkbox writes it and the button reads it. So the caller's onForwardButtonClicked can
 * only be reached after the user ticks the box. The caller supplies all texts and click handlers
 * and receives no checkbox value back.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.buttons.ZalrelioCheckBox
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton

@Composable
fun CouponsOnBoardingView(
    titleText: String,
    descriptionText: String,
    onForwardButtonClicked: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    picture: Painter,
    termsAndConditions: String,
    legalPartText: String,
    target: String
) {
    // Keyed on target, so passing a different target throws the old flag away and starts unchecked
    // again; an acceptance given for one target never carries over to another. Plain remember is
    // not kept across configuration changes, so rotation also resets the box.
    val isCheckedState = remember(target) {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription makes accessibility services skip the image as decorative.
        Image(
            picture, contentDescription = null,
            Modifier
                .padding(start = 46.dp, end = 46.dp)
                .fillMaxSize()
                .align(Alignment.CenterHorizontally)
        )
        // The title leaves weight, family and color at the description view's defaults (normal
        // weight, medium font, black), changing only the size to 20sp.
        CouponsOptInDescriptionView(
            modifier = Modifier
                .padding(start = 46.dp, top = 40.dp, end = 46.dp)
                .align(Alignment.CenterHorizontally),
            text = titleText,
            textAlign = TextAlign.Center,
            fontSize = 20.sp
        )
        // Overrides the font to regular Roboto and a secondary grey, so the description reads
        // lighter than the title above it.
        CouponsOptInDescriptionView(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = descriptionText,
            textAlign = TextAlign.Center,
            weight = FontWeight.Normal,
            fontSize = 16.sp,
            family = FontFamily(Font(R.font.roboto_regular, weight = FontWeight.Normal)),
            color = colorResource(id = R.color.kis_secondary_grey)
        )
        Row(
            Modifier
                .padding(start = 12.dp, top = 36.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The trailing lambda stores each toggle in isCheckedState, which recomposes both this
            // checkbox and the activation button below.
            ZalrelioCheckBox(
                isSelected = isCheckedState.value,
                fullText = termsAndConditions,
                legalPart = legalPartText,
                onTermsAndConditionsClick = onTermsAndConditionsClick
                ) { isChecked ->
                isCheckedState.value = isChecked
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // Enabled only while the box is ticked, so onForwardButtonClicked, passed straight
        // through, fires only after acceptance; the 90dp bottom padding keeps it clear of the
        // screen's lower edge when scrolled to the end.
        ZalrelioPrimaryButton(
            text = stringResource(id = com.zalrelio.ui.R.string.activate),
            modifier = Modifier
                .padding(top = 36.dp, bottom = 90.dp)
                .align(Alignment.CenterHorizontally),
            enabled = isCheckedState.value,
            onClick = onForwardButtonClicked
        )
    }
}
