/*
 * Maps each navigator animation mode to a fragment transaction's custom animations, so every
 * navigation call shares one table; a resource id of 0 means no animation in that slot.
 */
package eu.solratec.schwarz.emobility

import androidx.fragment.app.FragmentTransaction

internal object AnimationHelper {
    fun applyAnimation(transaction: FragmentTransaction, animationMode: EmobilityNavigator.AnimationMode) {
        when (animationMode) {
            EmobilityNavigator.AnimationMode.PUSH -> {
                transaction.setCustomAnimations(R.anim.b, R.anim.e)
            }
            EmobilityNavigator.AnimationMode.BOTTOM_UP -> {
                transaction.setCustomAnimations(R.anim.c, 0)
            }
            EmobilityNavigator.AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM -> {
                // The four-argument form also sets the animations used when the back stack pops
                // this transaction.
                transaction.setCustomAnimations(R.anim.c, R.anim.a, 0, R.anim.d)
            }
            EmobilityNavigator.AnimationMode.NONE -> {
                transaction.setCustomAnimations(0, 0)
            }
        }
    }
}
