/*
 * Can only be called inside a lazy list item scope. It shows the localized partner coupons title,
 * padded 16 dp on start, top and end, with no bottom padding.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.common.XtraHeaderView

@Composable
fun LazyItemScope.XtraPartnerCouponsHeader() {
    XtraHeaderView(
        text = stringResource(id = R.string.xtra_partner_coupons_header),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
        ),
    )
}
