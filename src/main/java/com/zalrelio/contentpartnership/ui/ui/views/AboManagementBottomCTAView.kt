/*
 * Stacks two full-width plan buttons, a primary switch-plan button over a secondary cancel-plan
 * button, and passes each click straight to the caller's callback. It holds no state, so the
 * caller decides what switching or cancelling does.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton

@Composable
fun AboManagementBottomCTAView(
    onSwitchPlanPressed: () -> Unit,
    onCancelPlanPressed: () -> Unit,
) {
    // The test tag lets UI tests find the column.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = 24.dp,
                    bottom = 20.dp,
                ).testTag("abo screen button column"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZalrelioPrimaryButton(
            text = stringResource(R.string.disney_plus_abo_switch_plan),
            onClick = onSwitchPlanPressed,
        )
        // The 20 dp top padding sets the gap below the primary button, and enabled is fixed to
        // true, so callers cannot disable cancelling.
        ZalrelioSecondaryButton(
            text = stringResource(R.string.disney_plus_abo_cancel_plan),
            modifier =
                Modifier.padding(
                    top = 20.dp,
                ),
            enabled = true,
            onClick = onCancelPlanPressed,
        )
    }
}

/**
 * Renders the buttons with no-op callbacks, only for the preview tool.
 */
@Preview(showBackground = true)
@Composable
private fun AboManagementBottomButtonsPreview() {
    AboManagementBottomCTAView(
        onSwitchPlanPressed = {},
        onCancelPlanPressed = {},
    )
}
