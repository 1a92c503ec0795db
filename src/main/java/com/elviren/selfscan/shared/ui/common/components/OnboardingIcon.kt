/*
 * Draws a question-mark icon that runs the given callback when tapped.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.elviren.selfscan.shared.ui.common.R

@Composable
fun OnboardingIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable is chained onto the caller's modifier, so the tap area follows the caller's
    // sizing; the fixed description is what screen readers announce.
    Icon(
        painter = painterResource(R.drawable.ic_questionmark),
        contentDescription = "onboarding icon",
        modifier = modifier.clickable(onClick = onClick),
    )
}

@Preview(showBackground = true)
@Composable
private fun OnboardingIconPreview() {
    OnboardingIcon(onClick = {})
}
