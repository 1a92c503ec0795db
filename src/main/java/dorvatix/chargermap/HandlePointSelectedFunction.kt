/*
 * Two-argument function reference bound to a ChargerMapFragment, invoked with a charge point and
 * an auto-open flag. If the point differs from presenter.b(), it hides the sheets and, inside the
 * block given to lifecycleScope.d, fetches the last location and passes the point, its distance
 * and the flag to presenter.g. Otherwise it only sets sheetSettling.
 */
package dorvatix.chargermap

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.d
import kotlin.jvm.internal.FunctionReferenceImpl
import dorvatix.model.ChargePoint

class HandlePointSelectedFunction(fragment: Any?) :
    FunctionReferenceImpl(
        2,
        fragment,
        ChargerMapFragment::class.java,
        "handlePointSelected",
        "handlePointSelected(Leu/solratec/schwarz/emobility/domain/model/ChargePoint;Z)V",
        0
    ),
    Function2<ChargePoint, Boolean, Unit> {

    override fun invoke(chargePoint: ChargePoint, isAutomaticallyOpened: Boolean) {
        val ref = receiver as ChargerMapFragment
        // Selecting the already selected point only flags the sheet
        if (ref.presenter.b() != chargePoint) {
            ref.hideSheets(true)
            ref.lifecycleScope.d {
                val userLocation = ref.fetchLastLocation()
                ref.presenter.g(
                    chargePoint,
                    ref.distanceToLocation(
                        chargePoint.latitude, chargePoint.longitude,
                        userLocation
                    ), isAutomaticallyOpened
                )
                // This flag is set only after presenter.g returns.
                ref.settingsPending = true
            }
        } else {
            ref.sheetSettling = true
        }
    }

}
