/*
 * Fills the charger detail sheet for one charge point and then brings that sheet forward. setUp
 * first fetches the user's last location from the fragment, then sets the sheet's fixed labels
 * from literals keys. It hands bindChargePoint the charge point, its details, that location and
 * one action object per callback, each built from the same fragment and data. It then records the
 * general menu's sheet state on the fragment before switching both bottom sheets. It must be
 * called from a coroutine, since setUp suspends.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import android.text.method.LinkMovementMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ChargerDetailSheetSetup(
    private val fragment: ChargerMapFragment,
    private val chargePointData: ChargePointData,
    private val isAutomaticallyOpened: Boolean
) {

    suspend fun setUp() {
        val chargePoint = chargePointData.chargePoint
        val chargePointDetails = chargePointData.chargePointDetails
        // The same location value feeds the binding and the navigation, map and tracking actions,
        // so all of them measure from one fix.
        val location = fragment.fetchLastLocation()
        val binding = fragment.binding

        binding.chargerDetailView.apply {
            // Static texts of the detail sheet
            binding.chargerDetailView.binding.issueText.apply {
                text = literals.get("emobility_chargersdetail_issue")
                // Without LinkMovementMethod, links in the issue text would show but not respond
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            binding.chargerDetailView.binding.connectorsTitle.text =
                literals.get("emobility_chargersdetail_connectorstitle")
            binding.chargerDetailView.binding.addressTitle.text =
                literals.get("emobility_chargersdetail_address")
            binding.chargerDetailView.binding.scanButtonLayout.scanButton.text =
                literals.get("emobility_chargersdetail_scanbutton")
            attachScrollListener(binding.chargerDetailView.binding.chargingPointDetailsScrollView)
            // Each action captures the charge point and location at this moment, so later taps act
            // on this charge point.
            bindChargePoint(
                chargePoint = chargePoint,
                details = chargePointDetails,
                userLocation = location,
                isAutomaticallyOpened = isAutomaticallyOpened,
                onNextValidStationSelected = NavigateToChargePointAction(
                    fragment,
                    chargePoint,
                    location
                ),
                onConnectorSelected = CreateConnectorAction(
                    fragment,
                    chargePoint,
                    chargePointDetails
                ),
                onStampcardClicked = StampcardClickedAction(fragment),
                onMapClicked = ChargerStatusLambda(
                    fragment,
                    chargePoint,
                    location
                ),
                onAssistanceCallback = AssistanceAction(fragment),
                onLocationChange = ChargerLocationSelectAction(fragment),
                navigateToCurrentChargePointCallback = ChargerTrackingAction(
                    fragment,
                    chargePoint,
                    location
                )
            )
            // Read before the general menu is collapsed below, so the fragment keeps the state
            // that sheet had at this point.
            fragment.sheetState = binding.generalMenuView.lastButtonSheetState
        }
        // The menu is collapsed and the detail sheet half expanded only after binding, so the
        // sheet opens with its content already set.
        fragment.generalMenuBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.detailSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
