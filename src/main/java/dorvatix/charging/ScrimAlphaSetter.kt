/*
 * A function object that passes each float it receives to setViewAlpha on the fragment's bottom
 * sheet scrim.
 */
package dorvatix.charging

import dorvatix.state.setViewAlpha

class ScrimAlphaSetter(private val screen: ChargeStatusFragment) : (Float) -> Unit {
    override fun invoke(floatValue: Float): Unit {
        screen.binding.chargeStatusBottomSheetScrim.setViewAlpha(floatValue)
    }
}
