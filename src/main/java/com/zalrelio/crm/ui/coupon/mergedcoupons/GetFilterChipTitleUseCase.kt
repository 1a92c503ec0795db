/*
 * Builds a filter chip label from a string resource, adding the count in parentheses when one is
 * given.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.content.res.Resources
import androidx.annotation.StringRes
import java.util.Locale

class GetFilterChipTitleUseCase(
    private val resources: Resources
) {
    companion object {
        private const val FILTER_TEXT_FORMAT = "%s (%d)"
    }

    operator fun invoke(
        count: Int?,
        @StringRes text: Int
    ): String {
        // A null count returns the bare text; count 3 with text "Coupons" gives "Coupons (3)", and
        // zero still shows "(0)".
        return count?.let { itemCount ->
            String.format(
                Locale.getDefault(),
                FILTER_TEXT_FORMAT,
                resources.getString(text),
                itemCount
            )
        } ?: resources.getString(text)
    }
}
