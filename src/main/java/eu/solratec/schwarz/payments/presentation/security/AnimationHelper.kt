/*
 * Public entry point that builds an Android view animation from an animation resource id by
 * delegating to a private helper, which calls AnimationUtils.loadAnimation with the given context.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

fun loadAnimation(
    context: Context,
    @AnimRes animResId: Int,
): Animation = createAnimation(context, animResId)

private fun createAnimation(
    context: Context,
    animationRes: Int,
): Animation {
    return AnimationUtils.loadAnimation(context, animationRes)
}
