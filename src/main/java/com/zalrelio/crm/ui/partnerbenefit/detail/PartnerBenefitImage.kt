/*
 * Loads a partner benefit image from a nullable URL with Coil's AsyncImage, filling the available
 * width and capping the height at 160 dp. The same handshake drawable is shown while loading, when
 * the URL is null and when the load fails.
 */
package com.zalrelio.crm.ui.partnerbenefit.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelio.ui.R

@Composable
fun PartnerBenefitImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .testTag("partner_image")
            .fillMaxWidth()
            .heightIn(max = 160.dp),
        contentScale = ContentScale.FillWidth,
        fallback = painterResource(R.drawable.fallback_handshake),
        error = painterResource(R.drawable.fallback_handshake),
        placeholder = painterResource(R.drawable.fallback_handshake),
    )
}
