package com.zalrelio.kscan.ui.cart.overlays

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelio.kscan.R

/**
 * State of one check of the cart's preparation (camera, location, basket), each drawn by its own
 * indicator at the end of its row.
 */
sealed class PreparationState {
    object Open : PreparationState()
    object Ready : PreparationState()
    object Failed : PreparationState()

    @Composable
    fun Image() {
        when (this) {
            Open -> CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(R.color.mss2_preparation_loading_indicator_color),
            )
            Ready -> androidx.compose.foundation.Image(painter = painterResource(R.drawable.ic_green_check_circle), contentDescription = null, modifier = Modifier.size(24.dp))
            Failed -> androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.kis_error_red)),
            )
        }
    }
}

/**
 * The three checks together. [location] is null when the trip needs no location check. The basket
 * is ready once the other checks are: it fails when one of them fails and is open until then.
 */
data class CombinedPreparationState(
    val camera: PreparationState,
    val location: PreparationState?,
    private val basket: PreparationState = PreparationState.Open,
) {
    fun getBasket(): PreparationState {
        val checks = listOfNotNull(camera, location)
        return when {
            checks.any { it == PreparationState.Failed } -> PreparationState.Failed
            checks.all { it == PreparationState.Ready } -> PreparationState.Ready
            else -> basket
        }
    }
}
