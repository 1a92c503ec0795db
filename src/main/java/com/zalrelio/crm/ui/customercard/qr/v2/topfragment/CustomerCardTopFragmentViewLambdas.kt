/*
 * Supplies a reusable composable that draws the white close icon.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelio.crm.R

/**
 * The icon uses the close-button string as its description, so screen readers announce it.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_white_24dp),
        contentDescription = stringResource(R.string.mpay_close_button)
    )
}
