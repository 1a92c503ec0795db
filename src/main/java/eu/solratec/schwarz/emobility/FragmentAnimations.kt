/*
 * Translates each navigation AnimationMode into custom enter and exit animations on a fragment
 * transaction, so it must be called before the add or replace it should animate.
 */
package eu.solratec.schwarz.emobility

import androidx.fragment.app.FragmentTransaction
import eu.solratec.schwarz.emobility.Navigator.AnimationMode

object FragmentAnimations {
    fun applyAnimation(transaction: FragmentTransaction, animationMode: AnimationMode) {
        when (animationMode) {
            AnimationMode.PUSH -> {
                transaction.setCustomAnimations(AnimationResources.enter, AnimationResources.exit)
            }

            AnimationMode.BOTTOM_UP_AND_UP_TO_BOTTOM -> {
                // popEnter is 0, so on back navigation only the leaving fragment slides out.
                transaction.setCustomAnimations(AnimationResources.enterSlide, AnimationResources.exitSlide, 0, AnimationResources.popExitSlide)
            }

            AnimationMode.TOP_DOWN_AND_DOWN_TO_TOP -> {
                // Pop animations also default to 0 here, so going back is not animated.
                transaction.setCustomAnimations(AnimationResources.enterSlide, 0)
            }

            AnimationMode.NONE -> {
                transaction.setCustomAnimations(0, 0)
            }
        }
    }
}
