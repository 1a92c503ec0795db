/*
 * Renders the three placeholder states a screen can show in place of its content: an empty
 * message, an error message with a retry button, and a loading spinner. Each one centres its
 * content in a Box that receives the caller's modifier. Inner elements get fresh modifiers that
 * carry only a test tag, and callers can override each tag.
 */
package com.zalrelio.xtra.presentation.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelio.translations.R
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponTextStyles

/**
 * The default title is read from string resources during composition. Callers may pass any other
 * text, which still uses the coupon text style.
 */
@Composable
fun XtraEmptyContent(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.shopping_history_empty_state_title),
    testTag: String = "empty_message"
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = title,
            style = CouponTextStyles.standard(),
            modifier = Modifier.testTag(testTag)
        )
    }
}

/**
 * No state is kept here, and onRetry goes straight to the button. The caller must change its own
 * state to leave the error view.
 */
@Composable
fun XtraErrorContent(
    error: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    messageTestTag: String = "error_message",
    retryTestTag: String = "retry_button"
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = error,
                style = CouponTextStyles.standard(),
                modifier = Modifier.testTag(messageTestTag)
            )

            ZalrelioSecondaryButton(
                text = stringResource(R.string.mss_error_retry),
                onClick = onRetry,
                modifier = Modifier.testTag(retryTestTag)
            )
        }
    }
}

@Composable
fun XtraLoadingContent(
    modifier: Modifier = Modifier,
    testTag: String = "loading_indicator"
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // No progress value is given, so the indicator spins indefinitely.
        CircularProgressIndicator(modifier = Modifier.testTag(testTag))
    }
}
