package com.zalrelio.le.couponunlock.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * A loading view shown inside a card while the unlock process is loading.
 */
@Composable
fun CouponUnlockLoadingView() {
    return Card {
        // Order matters: the minimum size applies first, fillMaxWidth stretches the bounds to the
        // card width, and wrapContentSize lets the indicator keep its own size, centred within
        // that width.
        CircularProgressIndicator(
            modifier = Modifier
                .sizeIn(minWidth = 56.dp, minHeight = 56.dp)
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.Center),
            strokeWidth = 4.dp,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
@Preview(name = "CouponUnlockLoadingView in English", showBackground = true, locale = "en")
@Preview(name = "CouponUnlockLoadingView in German", showBackground = true, locale = "de")
fun CouponUnlockLoadingViewPreview() {
    CouponUnlockLoadingView()
}
