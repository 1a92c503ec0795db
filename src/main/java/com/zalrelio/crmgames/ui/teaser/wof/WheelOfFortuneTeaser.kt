/*
 * Shows the wheel of fortune teaser: a looping Lottie animation drawn inside the shared
 * gamification teaser card, whose click passes the user's loyalty status and wheel permission to
 * the caller. Both flags come from the view model as Compose state, so the click handler reads
 * whatever values they hold when tapped.
 */
package com.zalrelio.crmgames.ui.teaser.wof

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.wof.gameplay.WOFViewModel
import com.zalrelio.ui.teaser.CommonGamificationTeaser
import com.zalrelio.ui.teaser.ComposableGamificationTeaserData
import com.zalrelio.ui.teaser.GamificationType

@Composable
fun WheelOfFortuneTeaser(
    model: WOFViewModel = hiltViewModel(),
    onClick: (Boolean, Boolean?) -> Unit
){
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.wheel_complete_animation))
    // Reads false until the loyalty flow first emits.
    val isLoyaltyCustomer = model.isLoyaltyCustomer.collectAsState(false)
    val hasWofPermission = model.hasWofPermission.collectAsState()
    // Plays frames 0 to 119, since the upper bound is exclusive, and loops them without end.
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        clipSpec = LottieClipSpec.Frame(0, 120, maxInclusive = false)
    )

    CommonGamificationTeaser(
        teaserData = ComposableGamificationTeaserData(
            title = stringResource(id = R.string.wof_teaser_title_new),
            subtitle = stringResource(id = R.string.wof_teaser_subtitle_new),
            lottie = composition.value,
            lottieAnimation = progress,
            background = painterResource(id = R.drawable.ic_wof_teaser_background)
        ),
        gamificationType = GamificationType.WOF,
        offsetY = with(LocalDensity.current) { 35.dp.toPx() },
        imageScale = 2f
    ) {
        // The values are read inside the lambda, so a tap uses the latest state rather than the
        // state seen at composition.
        onClick(isLoyaltyCustomer.value, hasWofPermission.value)
    }
}

@Preview(showBackground = true)
@Composable
fun WheelOfFortuneTeaserPreview(){
    WheelOfFortuneTeaser { _, _ ->  }
}
