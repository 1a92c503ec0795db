/*
 * Bottom-sheet callback that only logs at debug level, under the "PaymentsSDK" tag, each new state
 * and each slide offset; PreauthBottomSheetFragment attaches it in configureBottomSheetBehaviour
 * and acts on neither.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetLogCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        Log.d("PaymentsSDK", "State Changed = $newState")
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        Log.d("PaymentsSDK", "Slide = $slideOffset")
    }
}
