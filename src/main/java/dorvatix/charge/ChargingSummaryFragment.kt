/*
 * Displays the outcome of one charging transaction, driven by a presenter. When the view is
 * created, the fragment gives the presenter the view lifecycle scope and asks it to handle the
 * charge action for the transaction id in its arguments. render then receives ViewState values and
 * switches between loading, error, snackbar, stopped-charge, tooltip, receipt and loaded-summary
 * layouts, most of which toggle the same shared set of top-level views. The close, back and
 * positive actions log a tap event through the presenter's tracker, then restart the activity in
 * the finishing process or pop the back stack otherwise.
 */
package dorvatix.charge

import android.content.Context
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.Balloon

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.presentation.views.ConnectorInfoView
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

import java.util.Locale

import javax.inject.Inject

import org.joda.time.Interval
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder

import dorvatix.amount.AmountFormatter
import dorvatix.buildinfo.BuildConfig
import dorvatix.charge.SummaryView.ViewState
import dorvatix.chargelog.NoConnectionException
import dorvatix.component.EmobilityComponents
import dorvatix.error.ChargingType
import dorvatix.format.DateFormatter
import dorvatix.model2.ChargeStatus
import dorvatix.model2.ChargeSummary
import dorvatix.state.setTint
import dorvatix.state.setVisibleViews
import dorvatix.state.styleBalloon
import dorvatix.state.viewBinding
import dorvatix.theme2.ThemeResolver
import dorvatix.ui2.ChargingSummaryBinding
import dorvatix.views.setLiterals
import dorvatix.views.setStrikeThrough

/**
 * Shows the summary of a finished charge, the progress of a stopped charge
 * and the receipt state of its payment.
 */
internal class ChargingSummaryFragment : Fragment(R.layout.schwarz_emob_fragment_charging_summary),
    SummaryView {

    /**
     * Binding to the layout passed to the Fragment constructor; every view lookup below goes
     * through it.
     */
    private val binding by viewBinding(ChargingSummaryBinding::bind)
    /**
     * Created once per fragment and used to turn theme attributes and accent or surface colors
     * into the ids passed to ContextCompat.getColor and setTint.
     */
    private val colorResolver = ThemeResolver.ColorHelperCompanion.create()

    /**
     * Declared as SummaryPresenter, but every use in this class casts it to ChargePresenter, so
     * injecting any other implementation throws ClassCastException at the first cast.
     */
    @Inject
    lateinit var presenter: SummaryPresenter

    /**
     * All visible text is looked up by key through this provider, not read from string resources
     * directly.
     */
    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var amountFormatter: AmountFormatter

    /**
     * Only versionName is read, and it is shown by the technical error view.
     */
    @Inject
    lateinit var buildConfigProvider: BuildConfig

    /**
     * Read on first access, which is handleAction during onViewCreated; requireNotNull throws
     * IllegalArgumentException if there are no arguments or the id is missing.
     */
    private val transactionIdProvider by lazy {
        requireNotNull(
            arguments?.getString("arg_transaction_id")
        )
    }
    /**
     * requireArguments throws IllegalStateException without arguments, and getBoolean yields false
     * for a missing key. True selects the close icon and the accept button, and makes every exit
     * restart the activity instead of popping the back stack.
     */
    private val isFinishingProcess by lazy { requireArguments().getBoolean("arg_finishing_process") }
    /**
     * The argument key is case-sensitive and must match the caller's spelling exactly; the value
     * is only forwarded to the presenter.
     */
    private val isChargeStopped by lazy { requireArguments().getBoolean("arg_is_charge_Stopped") }
    /**
     * Resolved lazily on the first bindSummary, so the fragment must be attached when that runs.
     */
    private val themeColorProvider by lazy {
        ContextCompat.getColor(
            requireContext(),
            colorResolver.resolveAttribute(
                requireContext(),
                R.attr.summaryHeaderColor
            )
        )
    }
    /**
     * White background applied to the coordinator and collapsing toolbar while loading.
     */
    private val loadingColorProvider by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.white
        )
    }

    /**
     * Injection must finish here, before onViewCreated, because setupToolbar and handleAction read
     * the lateinit fields and would throw UninitializedPropertyAccessException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects presenter, literals, navigator and formatters into this fragment.
        EmobilityComponents.getEmobilityComponent(requireContext())
            .chargingSummaryComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, title and navigation icon are set before the first request so the back and
        // close paths work even while loading.
        setupToolbar()
        (presenter as ChargePresenter).scope = viewLifecycleOwner.lifecycleScope
        // The scope is assigned just before this call, so it is already set when the presenter is
        // asked to act.
        handleAction()
    }

    /**
     * Also used as the retry callback of the error view, so a retry repeats the request with the
     * same three arguments.
     */
    private fun handleAction() = (presenter as ChargePresenter).handleChargeAction(
        transactionId = transactionIdProvider,
        isFinishingProcess = isFinishingProcess,
        isChargeStopped = isChargeStopped
    )

    override fun render(state: SummaryView.ViewState) {
        when (state) {
            // Idle only shows the spinner and leaves every other view as it was.
            ViewState.Idle -> binding.loadingView.isVisible = true

            is ViewState.Loaded -> {
                bindSummary(chargeSummary = state.chargeSummary)
            }

            ViewState.Loading -> {
                // Passes the shared view list with the loading view as the one to keep shown.
                setVisibleViews(getKeepLoadingViews(), binding.loadingView)
                binding.coordinatorLayout.setBackgroundColor(loadingColorProvider)
                // bindSummary later resets the collapsing toolbar to the themed color, but nothing
                // below resets the coordinator background.
                binding.collapsingToolbar.setBackgroundColor(loadingColorProvider)
            }

            is ViewState.Failed -> {
                // The app bar stays visible with the error view so the toolbar's close or back
                // action is still reachable.
                setVisibleViews(getKeepLoadingViews(), binding.appBarLayout, binding.errorView)
                handleError(exception = state.throwable)
            }

            is ViewState.SnackbarError -> {
                // Other views keep their current state; only the spinner is hidden before the
                // snackbar appears.
                binding.loadingView.isVisible = false
                handleSnackBar(throwable = state.throwable)
            }

            is ViewState.FinishingLoading -> {
                showStoppedState(
                    state.isSummaryAvailable,
                    state.image
                )
            }

            // Raised by the info callback given to the charge card in bindSummary.
            ViewState.TooltipShown -> showPendingInfo()
            is ViewState.ReceiptAvailable -> {
                binding.loadingView.isVisible = false
                // The spinner is hidden first, then the receipt URL is handed to the navigator.
                navigator.openPdf(url = state.url)
            }
        }
    }

    private fun handleError(exception: Throwable) {
        // Both branches pass handleAction as the retry; only the technical error also shows the
        // app version.
        if (exception is NoConnectionException) {
            binding.errorView.showNoConnectionError { handleAction() }
        } else {
            binding.errorView.showTechnicalError({ handleAction() }, buildConfigProvider.versionName)
        }
    }

    private fun handleSnackBar(throwable: Throwable) {
        // The message is chosen by exception type: NoConnectionException gets the no-connection
        // text, and any other throwable gets the technical text.
        val message = if (throwable is NoConnectionException) {
            literals.get("emobility_noconnectionerrorsnackbar_text")
        } else {
            literals.get("emobility_technicalerrorsnackbar_text")
        }
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(
                ContextCompat.getColor(
                    requireContext(),
                    colorResolver.resolveSnackbarColor(requireContext())
                )
            )
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            .show()
    }

    private fun showPendingInfo() {
        // Returns without showing anything if the fragment is no longer attached.
        val context = context ?: return
        val balloon = Balloon.Builder(context)
            .setText(literals.get("emobility_chargesummary_tooltip"))
            .styleBalloon(context)
            .setArrowPosition(0.8f)
            .build()
        balloon.showAlignBottom(binding.chargeInfoCard.chargeItem.chargeLabel)
    }

    /**
     * isButtonVisible true means the summary can be opened: the spinner gives way to an accent
     * icon, text and disclosure, and the row becomes tappable. False shows the processing text
     * with the spinner. Each branch sets every view it touches, so a later FinishingLoading
     * overwrites an earlier one.
     */
    private fun showStoppedState(isButtonVisible: Boolean, image: Int) {
        setVisibleViews(
            getKeepLoadingViews(),
            binding.keepLoadingLayout
        )

        with(binding.stoppedPlaceholder) {
            title = literals.get("emobility_chargestopped_title")
            description = literals.get("emobility_chargestopped_description")
            // this. is needed because the parameter named image would otherwise shadow the
            // placeholder's property.
            this.image = image
        }

        if (isButtonVisible) binding.loadingStatusProgress.let {
            it.isVisible = false
            binding.loadingStatusIcon.apply {
                setTint(
                    colorResolver.resolveAccentColor(
                        requireContext()
                    )
                )
                isVisible = true
            }

            binding.loadingStatusText.apply {
                this.text = literals.get("emobility_chargestopped_summarybutton")
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        colorResolver.resolveAccentColor(
                            context
                        )
                    )
                )
            }
            binding.loadingStatusDisclosure.isVisible = true
            // The tap asks the presenter for the summary of the same transaction id.
            binding.loadingStatusButton.setOnClickListener { onStoppedSummaryClick(it) }
        } else binding.loadingStatusProgress.let {
            it.isVisible = true
            // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
            // between the two branches.
            binding.loadingStatusIcon.visibility = View.INVISIBLE
            binding.loadingStatusText.apply {
                text = literals.get("emobility_chargestopped_processingbutton")
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        colorResolver.getSurfaceColor()
                    )
                )
            }
            binding.loadingStatusDisclosure.isVisible = false
            // Removes the summary listener that the other branch may have set earlier.
            binding.loadingStatusButton.setOnClickListener(null)
        }

        binding.stoppedPositiveButton.text =
            literals.get("emobility_chargestopped_positivebutton")
    }

    /**
     * Shows the app bar and scroll view, then fills each card from the summary, using "-" wherever
     * a value is null.
     */
    private fun bindSummary(chargeSummary: ChargeSummary) {
        setVisibleViews(
            getKeepLoadingViews(),
            binding.appBarLayout,
            binding.scrollView
        )
        binding.collapsingToolbar.apply { setBackgroundColor(themeColorProvider) }
        with(binding.chargeInfoCard) {
            // A null currency or a null result from the amount formatter becomes "-".
            setLiterals(
                R.drawable.ic_charge_amount,
                R.drawable.ic_charge_energy,
                R.drawable.ic_charge_time,
                chargeSummary.currency ?: "-",
                amountFormatter.format(chargeSummary.totalAmount) ?: "-",
                literals.get("emobility_chargesummary_powerlabel"),
                amountFormatter.format(chargeSummary.energyConsumption) ?: "-",
                literals.get(
                    when (chargeSummary.paymentStatus) {
                        // Free and Pending have their own literal keys; any other status uses a
                        // key read from string resources.
                        ChargeStatus.Free -> "emobility_chargesummary_freelabel"
                        ChargeStatus.Pending -> "emobility_chargesummary_pendinglabel"
                        else -> getString(R.string.charge_summary_status_label)
                    }
                ),
                literals.get("emobility_chargesummary_timelabel"),
                if (chargeSummary.dateStart == null || chargeSummary.dateEnd == null) {
                    "-"
                } else {
                    // The non-null assertions hold because both dates were checked just above.
                    // Joda's Interval throws IllegalArgumentException if the end is before the
                    // start.
                    val interval = Interval(
                        chargeSummary.dateStart!!,
                        chargeSummary.dateEnd!!
                    )
                    // Prints hours, minutes and seconds with at least two digits and zeros kept.
                    // Example: start 10:00:00, end 11:05:07 gives "01:05:07"; hours are not capped
                    // at 24 because PeriodType.time has no day field.
                    val formatter = PeriodFormatterBuilder()
                        .printZeroAlways()
                        .minimumPrintedDigits(
                            2
                        )
                        .appendHours()
                        .appendSeparator(":")
                        .appendMinutes()
                        .appendSeparator(":")
                        .appendSeconds()
                        .toFormatter()
                    formatter.print(
                        interval.toPeriod(PeriodType.time())
                    )
                },
                chargeSummary.paymentStatus.colorRes,
                { render(ViewState.TooltipShown) }
            )
        }

        updateStatus(chargeSummary.paymentStatus)

        // The rate card shows when there is a rate description, unless a promotion exists without
        // a short description. Example: a promotion with a null short description hides the card;
        // no promotion with a description shows a plain price.
        if (chargeSummary.rateDescription != null && !(chargeSummary.promotionId != null && chargeSummary.rateShortDescription == null)) {
            with(binding.rateCard) {
                chargeTypeLabel.text = getChargerTypeLabel(chargeSummary.chargePointType)
                cardRatePrice.text = chargeSummary.rateDescription
                cardRatePrice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        this@ChargingSummaryFragment.colorResolver.resolveAttribute2(
                            requireContext(),
                            if (chargeSummary.promotionId != null) R.attr.ratePriceStrikethroughColor else R.attr.ratePriceColor
                        )
                    )
                )

                // With a promotion, the regular price is struck through and the short description
                // is shown as the discounted price.
                if (chargeSummary.promotionId != null) {
                    cardRatePrice.setStrikeThrough(crossed = true)
                    cardRateDisccountedPrice.text = chargeSummary.rateShortDescription
                    cardRateDisccountedPrice.visibility = View.VISIBLE
                }
            }
        } else binding.rateCard.root.isVisible = false

        binding.secondTitle.text =
            literals.get("emobility_chargesummary_secondtitle")
        binding.startTimeLabel.text =
            literals.get("emobility_chargesummary_starttimelabel")
        // Formatted as full month name, day, year and 24-hour time; a null start date shows "-".
        binding.startTimeValue.text =
            chargeSummary.dateStart?.let {
                dateFormatter.format(
                    it,
                    "MMMM d, yyyy, H:mm"
                ).toString()
            } ?: "-"
        binding.endTimeLabel.text =
            literals.get("emobility_chargesummary_endingtimelabel")
        binding.endTimeValue.text =
            chargeSummary.dateEnd?.let {
                dateFormatter.format(
                    it,
                    "MMMM d, yyyy, H:mm"
                ).toString()
            } ?: "-"
        binding.storeLabel.text =
            literals.get("emobility_chargesummary_storelabel")
        // Builds "name |address" and lets trimMargin strip a leading "|". Example: an empty name
        // gives " |Main St" → "Main St"; both empty gives " |" → "" → "-"; an empty address leaves
        // "Name |".
        binding.storeLine.text =
            StringBuilder().apply {
                append(chargeSummary.storeName.orEmpty())
                append(" |")
                append(chargeSummary.storeAddress.orEmpty())
            }.toString().trimMargin().ifBlank { "-" }

        // Without an EVSE id, the connector view is hidden and no connector data is bound.
        if (chargeSummary.evseId == null) {
            binding.connectorCard.connectorView.isVisible = false
        } else {
            // "%.0f" in Locale.ENGLISH rounds to a whole number with no locale separators, so 22.0
            // becomes "22" and 49.6 becomes "50". A null rating leaves the metric null.
            val connectorKw = chargeSummary.maxPowerRating?.let { powerRating ->
                literals.get(
                    "emobility_chargesummary_connectorkw",
                    String.format(
                        Locale.ENGLISH,
                        "%.0f",
                        powerRating.toFloat()
                    )
                )
            }

            binding.connectorCard.connectorView.bind(
                literals = literals,
                info = ConnectorInfoView.ConnectorInfo(
                    number = literals.get("emobility_chargesummary_connectorcodelabel"),
                    id = chargeSummary.evseId,
                    type = chargeSummary.connectorType,
                    power = getChargerTypeLabel(chargeSummary.chargePointType),
                    metric = connectorKw,
                    background = colorResolver.getSurfaceColor()
                )
            )
        }

        // The accept button exists only in the finishing process; otherwise it is hidden.
        if (isFinishingProcess) {
            binding.accept.text =
                literals.get("emobility_chargesummary_positivebutton")
        } else {
            binding.accept.isVisible = false
        }
    }

    /**
     * The top-level views that each state toggles as a group through setVisibleViews.
     */
    private fun getKeepLoadingViews(): List<View> {
        return listOf(
            binding.appBarLayout,
            binding.scrollView,
            binding.loadingView,
            binding.errorView,
            binding.keepLoadingLayout
        )
    }

    /**
     * Pending shows a disabled row in surface color without an arrow; Paid shows an
     * accent-colored, clickable row with an arrow; every other status hides the row.
     */
    private fun updateStatus(status: ChargeStatus) {
        when (status) {
            ChargeStatus.Pending -> {
                binding.chargingDataInvoiceRow.setVisibility(View.VISIBLE)
                binding.chargingDataInvoiceIcon.setTint(
                    this.colorResolver.getSurfaceColor()
                )
                // resources.getColor with a null theme resolves the color without the current
                // theme.
                binding.chargingDataInvoiceText.setTextColor(
                    resources.getColor(
                        this.colorResolver.getSurfaceColor(), null
                    )
                )
                binding.chargingDataInvoiceText.setText(literals.get("emobility_chargesummary_pendingtext"))
                binding.chargingDataInvoiceArrow.setVisibility(View.GONE)
                binding.chargingDataInvoiceRow.setClickable(false)
                // Setting the click listener below makes the row clickable again, so it is the
                // disabled state that stops taps while Pending.
                binding.chargingDataInvoiceRow.setEnabled(false)
            }

            ChargeStatus.Paid -> {
                binding.chargingDataInvoiceRow.setVisibility(View.VISIBLE)
                binding.chargingDataInvoiceIcon.setTint(
                    this.colorResolver.resolveAccentColor(requireContext())
                )
                binding.chargingDataInvoiceText.setTextColor(resources.getColor(this.colorResolver.resolveAccentColor(requireContext()), null))
                binding.chargingDataInvoiceText.setText(literals.get("emobility_chargesummary_receiptbuttontext"))
                binding.chargingDataInvoiceArrow.setVisibility(View.VISIBLE)
                binding.chargingDataInvoiceRow.setClickable(true)
            }

            else -> binding.chargingDataInvoiceRow.setVisibility(View.GONE)
        }
        // Attached for every status; a tap asks the presenter for the receipt of this transaction.
        binding.chargingDataInvoiceRow.setOnClickListener { onReceiptClick(it) }
    }

    /**
     * Only the two listed types map to literals; null or any other type gives an empty string.
     */
    private fun getChargerTypeLabel(chargingType: ChargingType?): String {
        return when (chargingType) {
            ChargingType.AC -> literals.get("emobility_chargesummary_ac")
            ChargingType.DC -> literals.get("emobility_chargesummary_dc")
            else -> ""
        }
    }

    private fun setupToolbar() {
        // The callback is tied to the view lifecycle, so it is removed with the view; system back
        // goes through the same logging and navigation as the close button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            closingScreen()
        }
        with(binding.toolbar) {
            setNavigationOnClickListener { onCloseButtonClick(it) }
        }
        binding.stoppedPositiveButton.setOnClickListener {
            onStoppedPositiveClick(it)
        }
        binding.accept.setOnClickListener { onSummaryPositiveClick(it) }

        binding.collapsingToolbar.title =
            literals.get("emobility_chargesummary_title")

        // A close icon in the finishing process and a back icon otherwise, matching
        // restartActivity versus popBackStack.
        binding.toolbar.navigationIcon = if (isFinishingProcess) {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_close
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_back
            )
        }
    }

    private fun onCloseButtonClick(view: View) {
        closingScreen()
    }

    private fun onStoppedPositiveClick(view: View) {
        val chargePresenter = presenter as ChargePresenter
        // The tracked state reflects whether the presenter reports the summary as available when
        // the button is tapped.
        val state = if (chargePresenter.isSummaryAvailable) Tracker.ScreenState.SUMMARY else Tracker.ScreenState.LOADING
        chargePresenter.tracker.eventForwarder(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargestopped_view",
            "itemName" to "emobility_chargestopped_positivebutton",
            "state" to state.value
        )
        // Same exit as closingScreen, but logged as the positive button of the stopped view.
        if (isFinishingProcess) {
            navigator.restartActivity()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun onSummaryPositiveClick(view: View) {
        (presenter as ChargePresenter).tracker.eventForwarder(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargesummary_view",
            "itemName" to "emobility_chargesummary_positivebutton"
        )
        // Same navigation rule as the other exits; only the logged item name differs.
        if (isFinishingProcess) {
            navigator.restartActivity()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Passes the transaction id so the presenter can fetch the receipt, which later arrives as a
     * ReceiptAvailable state.
     */
    private fun onReceiptClick(view: View) {
        (presenter as ChargePresenter).handleReceiptClick(
            transactionId = transactionIdProvider
        )
    }

    private fun onStoppedSummaryClick(view: View) {
        (presenter as ChargePresenter).handleStoppedSummaryClick(
            transactionIdProvider
        )
    }

    /**
     * The logged item is the close button in the finishing process and the negative button
     * otherwise; navigation then follows the same rule.
     */
    private fun closingScreen() {
        val chargePresenter = presenter as ChargePresenter
        if (isFinishingProcess) {
            chargePresenter.tracker.eventForwarder(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargesummary_view",
                "itemName" to "emobility_chargesummary_closebutton"
            )
        } else {
            chargePresenter.tracker.eventForwarder(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargesummary_view",
                "itemName" to "emobility_chargesummary_negativebutton"
            )
        }
        if (isFinishingProcess) {
            navigator.restartActivity()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    companion object
}
