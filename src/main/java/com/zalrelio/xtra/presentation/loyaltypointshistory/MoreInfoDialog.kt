/*
 * Renders an informational dialog made of a title, a body text and one Close button, all taken
 * from string resources. MoreInfoDialog builds the outer modifier and passes a content lambda to
 * GenericScrollableDialog, and MoreInfoDialogScrollableView lays that content out in one centered
 * column. The caller's onDismiss goes both to the dialog and to the Close button. The file-level
 * opt-in is needed for the experimental testTagsAsResourceId property.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.R

@Composable
fun MoreInfoDialog(
    onDismiss: () -> Unit = {}
) {
    val modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 20.dp)
        .semantics {
            // This exposes test tags such as "second_retention_dialog_layout" as resource IDs for
            // UI automation tools outside Compose; the flag covers this node and its semantics
            // descendants.
            testTagsAsResourceId = true
        }
        .testTag("second_retention_dialog_layout")
    // The arguments are positional, so their order must match GenericScrollableDialog's parameter
    // list.
    GenericScrollableDialog(
        modifier,
        RoundedCornerShape(10.dp),
        16,
        { MoreInfoDialogScrollableView(onDismiss = onDismiss) },
        {},
        onDismiss
    )
}

@Composable
private fun MoreInfoDialogScrollableView(onDismiss: () -> Unit = {}) {
    // The column only lays out its children; any scrolling comes from the surrounding
    // GenericScrollableDialog.
    Column(
        modifier =
        Modifier.padding(start = 32.dp, end = 32.dp, top = 52.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.testTag("title"),
            text = stringResource(R.string.xtra_loyalty_points_collect_points_info_dialog_title),
            style =
            TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The description is start-aligned, so multi-line body text reads from the left while the
        // title above stays centered.
        Text(
            modifier = Modifier.testTag("description"),
            text = stringResource(R.string.xtra_loyalty_points_collect_points_info_dialog_content),
            style =
            TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Elevation is zero in all three states, so the button stays flat; with enabled fixed to
        // true, a tap always calls onDismiss.
        ZalrelioPrimaryButton(
            text = stringResource(R.string.close),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            enabled = true,
            onClick = onDismiss
        )
        // This trailing spacer leaves room below the button inside the scrolling content.
        Spacer(modifier = Modifier.height(36.dp))
    }
}
