/*
 * Supplies the header illustration as a stored composable lambda that fills whatever space its
 * caller gives it.
 */
package com.zalrelio.xtra.presentation.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.R

/**
 * The 1 dp end and bottom padding keeps the image just short of those two edges.
 */
internal val xtraHeaderImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_xtra_header),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 1.dp, bottom = 1.dp)
            .fillMaxSize()
    )
}
