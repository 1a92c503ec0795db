/*
 * Loads an animation resource by id for package callers, delegating to AnimationUtils through a
 * private Context extension.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

internal fun loadAnimation(context: Context, animation: Int): Animation =
    context.loadAnimation(animation)

private fun Context.loadAnimation(animation: Int): Animation =
    AnimationUtils.loadAnimation(this, animation)
