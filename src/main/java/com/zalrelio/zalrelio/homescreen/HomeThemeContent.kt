/*
 * Composes the themed home surface, then the fragment's dialog state collector and the coupon
 * unlock login dialog.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.zalrelio.le.couponunlock.ui.CouponUnlockLoginDialogView

internal class HomeThemeContent(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State,
) {
    @Composable
    fun invoke() {
        MaterialTheme(
            content = {
                HomeSurfaceContent(fragment, activeTeaser).invoke()
            },
        )
        // Composed outside the MaterialTheme call, so its content lambda does not wrap these two.
        fragment.CollectDialogState()
        CouponUnlockLoginDialogView()
    }
}
