/*
 * Function object that passes a Float to setEnabledAlpha on the fragment's bottom-sheet scrim
 * view.
 */
package dorvatix.chargestatus

import dorvatix.common.setEnabledAlpha

internal class ScrimAlphaUpdater(private val f: ChargeStatusFragment) : (Float) -> Unit {
    override fun invoke(value: Float) {
        f.binding.chargeStatusBottomSheetScrim.setEnabledAlpha(value)
    }
}
