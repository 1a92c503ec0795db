/*
 * Drives a charging overview screen for one connector: it optionally loads an active coupon,
 * fetches the connector's contract, maps a billing result into an AddressState, and turns all of
 * this into OverviewFragment.ViewData that it pushes to the view. showConfirmation starts the work
 * on mainScope, fetchContract stores the contract and renders, and onContractLoaded updates the
 * address state and renders again. State shared across these calls is contract, activeCoupon,
 * overviewState, needsRefresh and isLoading. render needs a loaded contract, so it may run only
 * after fetchContract has succeeded. Only the coupon lookup moves to ioDispatcher.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.view.View
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.Contract
import eu.solratec.schwarz.emobility.domain.model.Coupon
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCouponsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import dorvatix.address.AddressFormatter
import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.textColor
import dorvatix.marker.Marker2
import dorvatix.state.EventTracker
import dorvatix.charging.OverviewView
import dorvatix.charging.PresenterContract
import dorvatix.charging.ReferenceIdProvider
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.WrappedError
import dorvatix.chargepoints.ChargePointsUseCase as ActivateCouponUseCase
import dorvatix.chargepoints.BillingResult
import dorvatix.chargepoints.ChargePointDetailsUseCase as DeactivateCouponUseCase
import dorvatix.chargepoints.BillingAddressUseCase
import dorvatix.chargepoints.ChargePointsUpdateUseCase
import dorvatix.chargepoints.ChargePointRepository as GetCouponsUseCase
import dorvatix.chargepoints.StartChargingInfoWriter
import dorvatix.chargepoints.UpdateAddressUseCase
import dorvatix.consent.CountryRepository
import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorStatus
import dorvatix.model.AccessType
import dorvatix.time.DateDiffer

class OverviewPresenter(
    val overviewView: OverviewView,
    val literals: SchwarzEmobLiteralsProvider,
    val ioDispatcher: CoroutineDispatcher,
    val mainScope: CoroutineScope,
    val navigator: EmobilityNavigator,
    var connector: Connector,
    val tracker: EventTracker,
    private val currencyFormatter: SchwarzEmobCurrencyFormatter,
    val outNavigator: SchwarzEmobOutNavigatorProvider,
    val saveStartChargingInfoUseCase: StartChargingInfoWriter,
    private val getContractUseCase: ChargePointsUpdateUseCase,
    val countryConfiguration: CountryRepository,
    val updateAddressUseCase: UpdateAddressUseCase,
    val referenceIdProvider: ReferenceIdProvider,
    private val getBillingAddressUseCase: BillingAddressUseCase,
    private val addressFormatter: AddressFormatter,
    val chargePointsDataSource: EMobilityRepositoryImpl,
    val dateTimeHelper: DateDiffer,
    val getCouponsUseCase: GetCouponsUseCase,
    val activateCouponUseCase: ActivateCouponUseCase,
    val deactivateCouponUseCase: DeactivateCouponUseCase,
    private val buildConfigProvider: Marker2,
    couponsProvider: SchwarzEmobCouponsProvider?,
) : PresenterContract {

    private var isDirty: Boolean = false
    var checkPaymentsOnResume: Boolean = false
    /**
     * Set by showConfirmation and consumed by the next render, which passes it on as the contract
     * item's refreshed flag and then clears it.
     */
    private var needsRefresh: Boolean = false
    /**
     * Stays null until fetchContract succeeds; render throws through requireNotNull while it is
     * null.
     */
    var contract: Contract? = null
    /**
     * Replaced on each onContractLoaded; a Failure resets it to InitialAddressState.
     */
    var overviewState: AddressState = AddressState.InitialAddressState
    /**
     * Holds the first coupon the lookup returns, active or not; fetchContract sends its id only
     * while it is active.
     */
    var activeCoupon: Coupon? = null
    var billingName: String? = null
    /**
     * Assigned only in render, so reading it before the first render throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewData: OverviewFragment.ViewData
    /**
     * Cleared in onContractLoaded; showConfirmation uses it to choose between a partial refresh
     * and a full reload.
     */
    var isLoading: Boolean = false



    /**
     * Needs overviewView to be an OverviewFragment, because the cast throws ClassCastException for
     * any other OverviewView.
     */
    fun showConfirmation() {


        (overviewView as OverviewFragment).binding.toolbar.setTitle(
            literals.get("emobility_chargeconfirmation_navtitle")
        )

        needsRefresh = true

        // While loading, the data already on screen is redrawn under a spinner and only the
        // contract is fetched again, so activeCoupon is not reloaded on this path.
        if (isLoading) {

            // This runs before any fetch, so it relies on contract already being set; otherwise
            // requireNotNull in render throws.
            render(false, false)
            val fragment = overviewView as OverviewFragment
            fragment.binding.spinnerBackground.visibility = View.VISIBLE
            fragment.binding.loadingSpinner.visibility = View.VISIBLE
            mainScope.launch { fetchContract() }

        } else {
            overviewView.renderState(ScreenState.Loading)
            mainScope.launch {
                // The coupon must load first, because fetchContract reads activeCoupon to decide
                // which coupon id to send.
                loadActiveCoupon()
                fetchContract()
            }
        }


    }

    /**
     * Returns the plain capture text unless the coupon is active. With an active coupon it adds
     * rate details in the form "<base>. <originalRate> <type>: <originalPrice>. <discountApplied>
     * <title>. <finalRate> <type>: <discountedPrice>", where <type> is the AC or DC literal.
     */
    fun buildCaptureConfirmation(
        baseMessage: String,
        coupon: Coupon?,
        chargePointType: ChargePointFilter?,
        originalPrice: String,
        discountedPrice: String,
    ): String {
        val isCouponActive = coupon?.isActive == true

        if (!isCouponActive) {
            return literals.get("emobility_chargesummary_captureconfirmation", baseMessage)
        }

        // When the charge point type is null, the type text is empty, which leaves a double space
        // before each colon in the result.
        val connectorType = when (chargePointType) {
            ChargePointFilter.DC -> literals.get("emobility_chargesummary_captureconfirmation_dc")
            ChargePointFilter.AC -> literals.get("emobility_chargesummary_captureconfirmation_ac")
            null -> ""
        }

        val originalRate = literals.get("emobility_chargesummary_captureconfirmation_originalrate")
        val discountApplied =
            literals.get("emobility_chargesummary_captureconfirmation_discountapplied")
        val finalRate = literals.get("emobility_chargesummary_captureconfirmation_finalrate")

        // The !! cannot throw here, because isCouponActive is true only for a non-null coupon.
        return "${
            literals.get(
                "emobility_chargesummary_captureconfirmation",
                baseMessage
            )
        }. $originalRate $connectorType: $originalPrice." +
                " $discountApplied ${coupon!!.discountTitle}. $finalRate $connectorType: $discountedPrice"
    }

    fun showError(error: Throwable) {

        overviewView.hideLoading()

        // A WrappedError gets the connection message. Any other throwable gets the service
        // message, followed on a new line by the version text built from the fixed string
        // argument.
        if (error is WrappedError) {
            overviewView.showError(literals.get("others.error.connection"))
        } else {
            val finalErrorMessage =
                literals.get("others.error.service") + "\n" + literals.get(
                    "emobility_technicalerrorsnackbar_versiontext",
                    "2.0.3"
                )
            overviewView.showError(finalErrorMessage)
        }
    }


    /**
     * Maps the billing outcome to an AddressState and redraws the screen, except on Failure, which
     * shows the full-screen error instead.
     */
    fun onContractLoaded(result: BillingResult) {

        overviewView.hideLoading()

        isLoading = false

        val newState = when (result) {
            is BillingResult.Success -> {

                // billingName holds the addressManagerUrl value, not a name field.
                billingName = result.billingAddress.addressManagerUrl

                val address = result.billingAddress.address



                // The branches are checked in order. An address with an id always wins. A missing
                // address with a manager URL is empty. An address without an id and with no URL is
                // populated. Every other case ends in the else branch: for example, an address
                // whose id is null while a URL exists gives NonLidlEmptyAddress.
                when {
                    address?.id != null -> {
                        AddressState.LidlPopulatedAddress(
                            addressTitle = literals.get("emobility_overview_billinginformation"),
                            address = addressFormatter.format(address),
                            addressId = address.id
                        )
                    }

                    address == null && result.billingAddress.addressManagerUrl != null -> {
                        AddressState.LidlEmptyAddress(
                            addressTitle = literals.get("emobility_overview_billinginformation"),
                            errorMessage = literals.get("emobility_overview_billingaddressempty")
                        )
                    }

                    address != null && result.billingAddress.addressManagerUrl == null -> {
                        AddressState.NonLidlPopulatedAddress(
                            addressTitle = literals.get("emobility_overview_billinginformation"),
                            address = addressFormatter.format(address),
                            infoMessage = literals.get("emobility_overview_tooltip"),
                            billingAddress = result.billingAddress
                        )
                    }

                    else -> {
                        AddressState.NonLidlEmptyAddress(
                            errorMessage = literals.get("emobility_overview_addressouterror")
                        )
                    }
                }


            }

            is BillingResult.NotRequired -> {
                // No address row is shown in this state, and render still treats it as allowing
                // the user to continue.
                AddressState.InitialAddressState
            }

            is BillingResult.Failure -> {
                // A failure shows the full-screen error and skips the shared render call below.
                overviewView.hideLoading()
                overviewView.renderState(ScreenState.FullScreenError(result.error))

                // The return skips the assignment and render below, so the last drawn data stays
                // under the error state.
                overviewState = AddressState.InitialAddressState
                return
            }
        }

        overviewState = newState

        // Runs for every result except a failure, so contract must already be loaded.
        render(false, false)
    }

    /**
     * The coupon id is sent only for an active coupon; an inactive or missing coupon sends null.
     */
    suspend fun fetchContract() {

        getContractUseCase.updateChargePoint(
            connector.connectorId,
            activeCoupon?.takeIf { it.isActive }?.id


        ).onSuccess {
            // Storing the contract before rendering is required, because render reads it through
            // requireNotNull.
            contract = it

            render(false, false)
        }.onFailure { error ->
            overviewView.hideLoading()

            overviewView.renderState(ScreenState.FullScreenError(error))
        }

    }

    suspend fun loadActiveCoupon() {
        // Coupons apply only when the country feature is enabled and the connector's access type
        // is Internal; every other case clears activeCoupon.
        val isHomeCharging =
            countryConfiguration.countryConfig.features.isCouponsEnabled && connector.accessType == AccessType.Internal

        activeCoupon = if (isHomeCharging) {
            withContext(ioDispatcher) {
                // A failed result and an empty list both give null, so they look the same as
                // having no coupon.
                getCouponsUseCase.fetchChargePoints(connector.chargePointType).getOrNull()?.firstOrNull()
            }
        } else {
            null
        }
    }


    /**
     * Formats the connector type label, followed by the power rating when one is known. The rating
     * is rounded to a whole number in English locale, so 22.5 becomes "23" and 150.0 becomes
     * "150", giving "<type> · <kW text>"; a null rating gives just the type label.
     */
    fun getConnectorSummary(): String {

        val power =
            connector.maxPowerRating?.let {
                literals.get(
                    "emobility_master_kw",
                    String.format(
                        Locale.ENGLISH,
                        "%.0f",
                        it.toFloat()
                    )
                )
            }
        val connection = literals.get(connector.connectorType.literalKey)

        return if (power != null) "$connection · $power" else connection
    }

    /**
     * Builds every section from the current fields, pushes the result to the view as
     * ScreenState.Data, and then sends a tracking event.
     */
    fun render(isCouponLoading: Boolean, hasCouponError: Boolean) {
        val currentContract = requireNotNull(contract)

        val preAuthTitle = literals.get(
            "emobility_overview_preauthtitle",
            currencyFormatter.format(
                countryConfiguration.countryConfig.preAuthAmount,
                countryConfiguration.countryConfig.preAuthCurrency
            )
        )
        val preAuthDescription = literals.get("emobility_overview_preauthdesc")

        // The header icon depends on both the connector status and its plug type
        val plugTypeIndex = connector.connectorType.ordinal
        // Only plug types with ordinal 0, 1 or 2 have icons; a higher ordinal throws
        // NoWhenBranchMatchedException and stops the render.
        val connectorIcon = when (connector.status) {
            ConnectorStatus.AVAILABLE -> when (plugTypeIndex) {
                0 -> R.attr.connectorIconAvailable1
                1 -> R.attr.connectorIconAvailable2
                2 -> R.attr.connectorIconAvailable3
                else -> throw NoWhenBranchMatchedException()
            }

            ConnectorStatus.OCCUPIED -> when (plugTypeIndex) {
                0 -> R.attr.connectorIconOccupied1
                1 -> R.attr.connectorIconOccupied2
                2 -> R.attr.connectorIconOccupied3
                else -> throw NoWhenBranchMatchedException()
            }

            ConnectorStatus.UNAVAILABLE -> when (plugTypeIndex) {
                0 -> R.attr.connectorIconOffline1
                1 -> R.attr.connectorIconOffline2
                2 -> R.attr.connectorIconOffline3
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val header = OverviewFragment.ViewData.Header(
            connectorIcon,
            literals.get(connector.status.literalKey),
            connector.status.textColor,
            connector.evseId,
            getConnectorSummary()
        )

        val currentType = when (connector.chargePointType) {
            ChargePointFilter.AC -> literals.get("emobility_overview_ac")
            ChargePointFilter.DC -> literals.get("emobility_overview_dc")
            null -> ""
        }
        // The discounted price colour is used only while the coupon is active, which matches the
        // flag passed to the contract item.
        val priceColor =
            if (activeCoupon?.isActive == true) R.attr.discountedPriceColor else R.attr.priceColor
        val roamingMessage = if (connector.accessType == AccessType.Roaming) {
            literals.get("emobility_overview_roamingmessage")
        } else {
            null
        }
        val isCouponActive = activeCoupon?.isActive == true
        // Read and cleared in one step, so only the first render after showConfirmation reports a
        // refresh.
        val wasRefreshed = needsRefresh
        needsRefresh = false

        val contractItem = OverviewContractItemView.ViewData(
            R.drawable.ic_contract,
            currentType,
            currentContract.description,
            priceColor,
            currentContract.shortDescription,
            roamingMessage,
            null,
            isCouponActive,
            isCouponLoading,
            hasCouponError,
            wasRefreshed
        )

        val preAuthItem = OverviewListItemView.ViewData(
            leadingIcon = R.drawable.ic_preauth,
            title = preAuthTitle,
            subtitle = preAuthDescription,
        )

        // Each address state chooses its own icons and colours; InitialAddressState shows no
        // address row.
        val addressItem = when (val state = overviewState) {
            is AddressState.LidlEmptyAddress -> OverviewListItemView.ViewData(
                leadingIcon = R.drawable.ic_billing,
                title = state.addressTitle,
                subtitle = state.errorMessage,
                subtitleColor = R.attr.errorTextColor,
                trailingIcon = R.drawable.ic_add,
                trailingIconColor = R.attr.actionIconTint,
            )

            is AddressState.LidlPopulatedAddress -> OverviewListItemView.ViewData(
                leadingIcon = R.drawable.ic_billing,
                title = state.addressTitle,
                subtitle = state.address,
                trailingIcon = R.drawable.ic_edit,
            )

            is AddressState.NonLidlEmptyAddress -> OverviewListItemView.ViewData(
                leadingIcon = R.drawable.ic_warning,
                leadingIconColor = R.attr.errorTextColor,
                title = state.errorMessage,
                titleColor = R.attr.errorTextColor,
            )

            is AddressState.NonLidlPopulatedAddress -> OverviewListItemView.ViewData(
                leadingIcon = R.drawable.ic_billing,
                title = state.addressTitle,
                subtitle = state.address,
                trailingIcon = R.drawable.ic_info,
                trailingIconColor = R.attr.actionIconTint,
            )

            AddressState.InitialAddressState -> null
        }

        val legalText = literals.get("emobility_overview_legaltext")

        val coupon = activeCoupon
        // A coupon row appears for any loaded coupon, and its button text switches between
        // activate and deactivate depending on isActive.
        val couponItem = if (coupon != null) {
            val buttonText = if (coupon.isActive) {
                literals.get("emobility_overview_coupondeactivatebutton")
            } else {
                literals.get("emobility_overview_couponactivatebutton")
            }
            val daysLeft = dateTimeHelper.daysBetween(coupon.expirationDate)
            // A result of 0 or 1 from daysBetween gets its own text; any other value, negative
            // included, is passed as the argument of the general expiry literal.
            val expiryText = when (daysLeft) {
                0 -> literals.get("emobility_overview_couponexpiretoday")
                1 -> literals.get("emobility_overview_couponendstomorrow")
                else -> literals.get("emobility_overview_couponexpire", daysLeft)
            }
            MiniCouponView.ViewData(
                coupon.discountTitle,
                coupon.discountDescriptionShort,
                expiryText,
                buttonText,
                coupon.isActive,
                false
            )
        } else {
            null
        }

        val continueText = literals.get("emobility_overview_continuebutton")
        val addressState = overviewState
        // Continuing is only possible on an available connector with a usable billing address
        val isContinueEnabled = when (connector.status) {
            // Both empty-address states keep the button disabled, while InitialAddressState, used
            // before any billing result and for NotRequired, allows continuing.
            ConnectorStatus.AVAILABLE -> addressState is AddressState.LidlPopulatedAddress ||
                    addressState is AddressState.NonLidlPopulatedAddress ||
                    addressState is AddressState.InitialAddressState

            ConnectorStatus.OCCUPIED, ConnectorStatus.UNAVAILABLE -> false
        }

        val viewData = OverviewFragment.ViewData(
            header,
            contractItem,
            preAuthItem,
            addressItem,
            couponItem,
            legalText,
            OverviewFragment.ViewData.StartButton(continueText, isContinueEnabled)
        )
        // The built data is kept so other code can read the last rendered state.
        this.viewData = viewData
        overviewView.renderState(ScreenState.Data(viewData))

        // A view_item event is sent on every render, so a contract fetch followed by
        // onContractLoaded sends it twice.
        val trackingState = when (connector.status) {
            ConnectorStatus.AVAILABLE -> "available"
            ConnectorStatus.OCCUPIED -> "occupied"
            ConnectorStatus.UNAVAILABLE -> "offline"
        }
        tracker.eventUseCase(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_overview_view",
            "itemName" to "emobility_overview_view",
            "state" to trackingState
        )
    }

}
