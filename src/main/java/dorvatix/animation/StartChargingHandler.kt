/*
 * Handles a pre-authorization result: loading is always hidden, and only on Success2 a
 * StartChargingInfo is built from the presenter's connector, contract and coupon, saved, and
 * followed by push navigation. A contract must already be loaded, and the reference id kept in the
 * presenter is created on first use and reused.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.emobility.requirements.RequirementsNavigator
import dorvatix.model2.StartChargingInfo
import java.util.UUID

class StartChargingHandler(private val fragment: OverviewFragment) :
    Function1<RequirementsNavigator.PreAuthResult, Unit> {

    override fun invoke(result: RequirementsNavigator.PreAuthResult) {
        val presenter = fragment.getPresenter()
        presenter.view.hideLoading()

        // Any other result only hides loading.
        if (result is RequirementsNavigator.PreAuthResult.Success2) {
            // Throws when no contract has been stored on the presenter.
            val contract = presenter.contract ?: throw IllegalArgumentException(
                "Required value was null."
            )
            // The reference id is generated once and reused afterwards
            val referenceIdHolder = presenter.referenceIdHolder
            if (referenceIdHolder.referenceId == null) {
                // Example: a UUID string of 36 characters loses its 4 dashes and gains the "m"
                // prefix, giving 33 characters.
                referenceIdHolder.referenceId =
                    ("m" + UUID.randomUUID().toString()).replace("-", "")
            }
            val startChargingInfo = StartChargingInfo(
                connectorId = presenter.connector.connectorId,
                tagId = contract.tagId,
                chargingPointId = presenter.connector.chargePointId,
                point = contract.shortDescription,
                charger = contract.description,
                couponId = presenter.coupon?.takeIf { it.isActive }?.id,
                preAuthData = PreAuthData(
                    result.preAuthId,
                    referenceIdHolder.referenceId as String,
                    presenter.buildCaptureConfirmation(
                        result.obfuscatedNumber,
                        presenter.coupon,
                        presenter.connector.chargePointType,
                        contract.description,
                        contract.shortDescription
                    )
                )
            )
            presenter.saveStartChargingInfoUseCase(startChargingInfo)
            presenter.navigator.navigate(Navigator.AnimationMode.PUSH)
        }
    }
}
