/*
 * Draws an opening-box Lottie animation with a confetti animation on top. Both run from raw
 * resources. SurpriseBoxAnimationView fixes the box resource and passes its frame range, iteration
 * count and confetti threshold through to AnimatedWonPrizeBox.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrelio.crmgames.R

@Composable
fun AnimatedWonPrizeBox(
    modifier: Modifier = Modifier,
    rawRes: Int,
    startFrame: Int,
    endFrame: Int,
    iterations: Int,
    confettiStartFrame: Int
) {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))
    val compositionConfetti by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.daily_surprises_confetti_animation))
    // Plays only frames startFrame up to endFrame, excluding endFrame. For example, startFrame 10
    // and endFrame 40 play frames 10 to 39, repeated iterations times.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = iterations,
        clipSpec = LottieClipSpec.Frame(startFrame, endFrame, maxInclusive = false),
    )
    // Confetti plays once the box animation starts at or past the confetti start frame
    val progressConfetti by animateLottieCompositionAsState(
        compositionConfetti,
        isPlaying = startFrame >= confettiStartFrame,
        iterations = 1
    )
    // The box and the confetti get the same modifier, so both take the same size and position
    // rules.
    LottieAnimation(composition, progress, modifier)
    LottieAnimation(compositionConfetti, progressConfetti, modifier)
}

@Composable
fun SurpriseBoxAnimationView(modifier: Modifier = Modifier, minFrame:Int, maxFrame: Int, iterations: Int, minFrameConst: Int) {
    // The target state is the constant true, so the content never switches to another state.
    AnimatedContent(true) {
        AnimatedWonPrizeBox(
            modifier = modifier,
            rawRes = R.raw.daily_surprises_open_box_animation,
            startFrame = minFrame,
            endFrame = maxFrame,
            iterations = iterations,
            confettiStartFrame = minFrameConst,
        )
    }
}
