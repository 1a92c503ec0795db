/*
 * Reacts to a pre-authorization result: the loading indicator is hidden for every result, and only
 * on success does it build a StartChargingInfo from the presenter's connector, contract, active
 * coupon and pre-auth data, store it as JSON in local storage, and navigate to the charge status
 * screen. A success needs a contract already held by the presenter. The reference id is created
 * once and kept in the presenter's provider, so later successes reuse it.
 */
package dorvatix.charging

import com.google.gson.Gson
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.Contract
import eu.solratec.schwarz.emobility.domain.model.Coupon
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode
import java.util.UUID
import dorvatix.consent.LocalConfigStore as StartChargingInfoRepository
import dorvatix.chargepoints.StartChargingInfoWriter as SaveStartChargingInfoUseCase
import dorvatix.animation.PreAuthData
import dorvatix.model.StartChargingInfo

class PreauthResultHandler(
    private val fragment: OverviewFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The cast throws ClassCastException for any value that is not a result code, including
        // null.
        val result: SchwarzEmobPreauthResultCode = value as SchwarzEmobPreauthResultCode
        val presenterInfo: OverviewPresenter = fragment.presenter
        (presenterInfo.overviewView as OverviewFragment).hideLoading()
        if (result is SchwarzEmobPreauthResultCode.Success) {
            // A success without a loaded contract throws IllegalArgumentException before anything
            // is saved or navigated.
            val contractInfo: Contract = presenterInfo.contract ?: throw IllegalArgumentException("Required value was null.")
            val saveStartChargingInfoUseCaseInfo: SaveStartChargingInfoUseCase = presenterInfo.saveStartChargingInfoUseCase
            val connectorInfo: Connector = presenterInfo.connector
            val connectorId: String = connectorInfo.connectorId
            val cardTagId: String = contractInfo.tagId
            val chargePointId: String = connectorInfo.chargePointId
            val shortDescription: String = contractInfo.shortDescription
            val description: String = contractInfo.description
            val couponInfo: Coupon? = presenterInfo.activeCoupon
            // The coupon id is passed only for an active coupon, matching the contract request
            // made in loadData.
            val couponHex: String? = if (couponInfo != null && couponInfo.isActive) {
                couponInfo.id
            } else {
                null
            }
            val preAuthId: String? = result.preAuthId
            val referenceIdProviderInfo: ReferenceIdProvider = presenterInfo.referenceIdProvider
            if (referenceIdProviderInfo.referenceId == null) {
                // A new id is "m" followed by a UUID with its four hyphens removed: 36 minus 4
                // gives 32 hex characters, so 33 characters in total.
                referenceIdProviderInfo.referenceId = "m" + UUID.randomUUID().toString().replace("-", "")
            }
            val referenceId: String = referenceIdProviderInfo.referenceId as String
            val captureConfirmation = presenterInfo.buildCaptureConfirmation(
                result.preAuthToken,
                presenterInfo.activeCoupon,
                presenterInfo.connector.chargePointType,
                contractInfo.description,
                contractInfo.shortDescription
            )
            val preAuthData: PreAuthData = PreAuthData(
                preAuthId,
                referenceId,
                captureConfirmation
            )
            val chargingInfo: StartChargingInfo = StartChargingInfo(
                connectorId = connectorId,
                cardTagId = cardTagId,
                chargePointId = chargePointId,
                rateShortDescription = shortDescription,
                rateDescription = description,
                promotionId = couponHex,
                preAuthData = preAuthData
            )
            // runCatching swallows any serialization or storage failure, so navigation still
            // happens even when nothing was saved.
            runCatching<Unit> {
                val repository: StartChargingInfoRepository = saveStartChargingInfoUseCaseInfo.startChargingInfoRepository
                val toSave: String = repository.gson.toJson(chargingInfo, StartChargingInfo::class.java)
                repository.localStorage.putValue("emobility_remote_start_info", toSave)
            }
            presenterInfo.navigator.showChargeStatus(null, EmobilityNavigator.AnimationMode.PUSH)
        }
    }
}
