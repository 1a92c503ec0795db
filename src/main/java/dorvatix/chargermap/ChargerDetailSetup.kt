/*
 * Fills and opens the detail bottom sheet for one selected charger. The single suspending invoke
 * reads the fragment's binding and last known location, sets the sheet's literal texts, then binds
 * the detail view with the charger data and one action object per callback. It then hands the menu
 * sheet's current state to the fragment, collapses the menu sheet and half expands the detail
 * sheet. The saved state is what GeneralMenuSetup later writes back to the menu sheet.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import dorvatix.chargermap.ChargePointData as ChargerSelection
import android.text.method.LinkMovementMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Fills the charger detail sheet for the selected charger, wires its
 * callbacks, remembers the menu sheet state, collapses the menu sheet and
 * shows the detail sheet half expanded.
 */
class ChargerDetailSetup(
    private val fragment: ChargerMapFragment,
    private val selection: ChargerSelection,
    private val isRefresh: Boolean,
) {
    suspend operator fun invoke() {
        val chargePoint = selection.chargePoint
        val details = selection.chargePointDetails
        // The location is fetched once here, and the same value goes to bind and to every action
        // built below, so taps later on use this reading rather than a new one.
        val location = fragment.fetchLastLocation()
        val binding = fragment.binding!!
        val chargerDetailView = binding.detailView
        // The detail sheet has to exist before the detail view is filled.
        val detailBehavior = fragment.detailSheetBehavior!!

        chargerDetailView.binding.assistanceButton.apply {
            text = chargerDetailView.literals.get("emobility_chargersdetail_issue")
            movementMethod = LinkMovementMethod.getInstance()
        }
        chargerDetailView.binding.connectorsTitle.text =
            chargerDetailView.literals.get("emobility_chargersdetail_connectorstitle")
        chargerDetailView.binding.address.text =
            chargerDetailView.literals.get("emobility_chargersdetail_address")
        chargerDetailView.binding.scanFrame.label.text =
            chargerDetailView.literals.get("emobility_chargersdetail_scanbutton")

        val chargingPointDetailsScrollView =
            chargerDetailView.binding.scrollView
        // The scroll listener is attached before bind fills the sheet.
        chargerDetailView.attachScrollListener(chargingPointDetailsScrollView)

        binding.detailView.bind(
            chargePoint,
            details,
            location,
            isRefresh,
            DistanceUpdateAction(fragment, chargePoint, location),
            ConnectorCreatedHandler(fragment, chargePoint, details),
            MapCenterListener(fragment),
            LocationReportAction(fragment, chargePoint, location),
            BottomSheetStateAction(fragment),
            SheetRestoreAction(fragment),
            LocationUpdateAction(fragment, chargePoint, location),
        )

        // This must run before the collapse below, or the collapsed state would be saved in place
        // of the state the user left the menu in.
        fragment.sheetState = binding.generalMenuView.lastButtonSheetState

        fragment.generalMenuBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.detailSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
