/*
 * Shows the end of a charging session for one transaction: first a charge-stopped screen, then a
 * detailed summary of cost, energy, duration, rate, store and connector. onAttach builds the
 * presenter and every helper by hand and must run before onViewCreated. onViewCreated wires the
 * listeners, gives the presenter the view lifecycle scope and starts the first refresh. The
 * presenter answers through renderState, whose states decide which of loadingViews are shown and
 * what fills them. The transaction id and the two flags are read lazily from the arguments.
 * finishingProcess decides, on every exit path, whether the activity restarts or the back stack is
 * popped.
 */
package dorvatix.chargesummary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.Balloon
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.presentation.views.ConnectorInfoView
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.launch
import org.joda.time.Interval
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder
import dorvatix.locale.DateFormatter
import dorvatix.factory.CountryConfigurationStore
import dorvatix.factory.SurveyPreferences
import dorvatix.factory.UserPreferences
import dorvatix.chargelog.WrappedError
import dorvatix.di.getEmobilityComponent
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.common.applyTooltipStyle
import dorvatix.common.setTintColor
import dorvatix.common.setVisibleOnly
import dorvatix.theme2.ThemeResolver
import dorvatix.error.ChargePointFilter
import dorvatix.model.ChargeSummary
import dorvatix.model.PaymentStatus
import dorvatix.chargepoints.ChargePointStatusUseCaseImpl
import dorvatix.chargepoints.SurveyVisibilityUseCase as SurveyVisibilityUseCaseImpl
import dorvatix.tracking.NullSafeTrackEventUseCase
import dorvatix.views.bindPendingPayment
import dorvatix.ui.helpers.setStrikeThrough
import dorvatix.formatting.DefaultFormatter
import dorvatix.formatting.Formatter
import dorvatix.marker.DefaultMarker
import dorvatix.marker.Marker2
import java.util.Locale

/**
 * Shows either the charge-stopped screen or the summary for one transaction, driven through
 * renderState. Several methods cast presenter to ChargeSummaryPresenter, so any other
 * presenter type fails with ClassCastException.
 */
internal class ChargingSummaryFragment :
    Fragment(R.layout.schwarz_emob_fragment_charging_summary),
    ChargeSummaryView {

    /**
     * The binder throws on the first required view that is absent, so a layout change surfaces on
     * the first access to binding.
     */
    private val bindingDelegate =
        FragmentViewBindingProperty(this, ChargingSummaryBinder)

    private val binding by bindingDelegate

    /**
     * Assigned a ChargeSummaryPresenter in onAttach, and the handlers downcast to reach its
     * tracker, scope and data. All lateinit fields here are set in onAttach, so reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: ChargingSummaryPresenter
    internal lateinit var literals: SchwarzEmobLiteralsProvider
    internal lateinit var navigator: EmobilityNavigator
    internal lateinit var dateFormatter: DateFormatter
    internal lateinit var amountFormatter: Formatter
    internal lateinit var buildConfigProvider: Marker2

    /**
     * A single shared resolver whose typedValue is overwritten by each attribute lookup. Its
     * resourceId must therefore be read straight after resolveAttribute, as summaryBackgroundColor
     * does.
     */
    private val themeResolver = ThemeResolver.getInstance()

    /**
     * Evaluated once, on first use. A missing bundle or a missing key makes requireNotNull throw
     * IllegalArgumentException.
     */
    internal val transactionId: String by lazy {
        requireNotNull(arguments?.getString(EXTRA_TRANSACTION_ID))
    }

    /**
     * requireArguments throws IllegalStateException when there is no bundle, while an absent key
     * reads as false. chargeStopped behaves the same way.
     */
    private val finishingProcess: Boolean by lazy {
        requireArguments().getBoolean(EXTRA_FINISHING_PROCESS)
    }

    private val chargeStopped: Boolean by lazy {
        requireArguments().getBoolean(EXTRA_IS_CHARGE_STOPPED)
    }

    /**
     * Only resourceId is read, so the theme attribute has to point at a color resource rather than
     * hold a literal color.
     */
    private val summaryBackgroundColor: Int by lazy {
        val context = requireContext()
        requireContext().theme.resolveAttribute(R.attr.summaryHeaderColor, themeResolver.typedValue, true)
        ContextCompat.getColor(context, themeResolver.typedValue.resourceId)
    }

    private val loadingBackgroundColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.f)
    }

    /**
     * Rebuilt from the current binding on every access. These five views are the ones each state
     * toggles; each state passes the subset it wants shown to setVisibleOnly.
     */
    private val loadingViews: List<View>
        get() = with(binding) {
            listOf(
                appBar,
                scrollView,
                loadingView,
                placeholderView,
                bottomLayout
            )
        }

    private fun onNavigationClick(view: View) {
        dismissSummary()
    }

    /**
     * The tracked state reports SUMMARY if the presenter has already shown the summary, and
     * LOADING otherwise.
     */
    private fun onStoppedPositiveClick(view: View) {
        val summaryPresenter = presenter as ChargeSummaryPresenter
        val currentState = if (summaryPresenter.summaryShown) {
            ChargeSummaryTracker.SummaryState.SUMMARY
        } else {
            ChargeSummaryTracker.SummaryState.LOADING
        }
        summaryPresenter.tracker.trackEvent.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargestopped_view",
            "itemName" to "emobility_chargestopped_positivebutton",
            "state" to currentState.value
        )
        // Same exit rule as dismissSummary: a finishing flow restarts the activity, and any other
        // entry just pops this fragment.
        if (finishingProcess) {
            navigator.restartActivity()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Only the tracked screen and item names differ from onStoppedPositiveClick; the exit follows
     * the same finishingProcess rule.
     */
    private fun onSummaryPositiveClick(view: View) {
        (presenter as ChargeSummaryPresenter).tracker.trackEvent.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargesummary_view",
            "itemName" to "emobility_chargesummary_positivebutton"
        )
        if (finishingProcess) {
            navigator.restartActivity()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Does nothing, not even tracking, unless the loaded summary is Paid. A null summary also
     * falls through without effect.
     */
    private fun onReceiptClick(view: View) {
        val id = transactionId
        val summaryPresenter = presenter as ChargeSummaryPresenter
        // The receipt can only be downloaded once the charge has been paid
        if (summaryPresenter.chargeSummary?.paymentStatus == PaymentStatus.Paid) {
            // Idle shows the loading overlay during the download; ReceiptAvailable or SnackbarError
            // hide it again.
            summaryPresenter.view.renderState(ChargeSummaryView.ViewState.Idle)
            summaryPresenter.tracker.trackEvent.invoke(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargesummary_view",
                "itemName" to "emobility_chargesummary_receiptbutton"
            )
            // Runs in the scope set in onViewCreated, which is the view lifecycle scope, so the
            // download is cancelled once the view is destroyed.
            summaryPresenter.scope.launch {
                summaryPresenter.findInvoice(id)
            }
        }
    }

    /**
     * Passes false for both flags instead of this fragment's own argument values, unlike the first
     * refresh in onViewCreated.
     */
    private fun onSummaryButtonClick(view: View) {
        val id = transactionId
        val summaryPresenter = presenter as ChargeSummaryPresenter
        summaryPresenter.tracker.trackEvent.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargestopped_view",
            "itemName" to "emobility_chargestopped_summarybutton"
        )
        summaryPresenter.scope.launch {
            summaryPresenter.refresh(id, false, false)
        }
    }

    /**
     * Pending shows the card disabled, tinted in the on-brand color and without the hero image.
     * Paid shows the hero image and a clickable card in the primary color. Every other status
     * hides the card.
     */
    private fun updateStateButton(paymentStatus: PaymentStatus) = with(binding) {
        when (paymentStatus) {
            PaymentStatus.Pending -> {
                summaryCard.isVisible = true
                logoImage.setTintColor(ThemeResolver.getOnBrandColor())
                // The value from getOnBrandColor is used as a color resource id for
                // resources.getColor, just as the primary attribute id is in the Paid branch.
                titleText.setTextColor(
                    resources.getColor(
                        ThemeResolver.getOnBrandColor(),
                        null
                    )
                )
                titleText.text = literals.get("emobility_chargesummary_pendingtext")
                heroImage.isVisible = false
                summaryCard.run {
                    isClickable = false
                    isEnabled = false
                }
            }
            PaymentStatus.Paid -> {
                summaryCard.isVisible = true
                logoImage.setTintColor(
                    themeResolver.getPrimaryAttrResId(requireContext())
                )
                titleText.setTextColor(
                    resources.getColor(
                        themeResolver.getPrimaryAttrResId(requireContext()),
                        null
                    )
                )
                titleText.text = literals.get("emobility_chargesummary_receiptbuttontext")
                heroImage.isVisible = true
                summaryCard.isClickable = true
            }
            else -> summaryCard.isVisible = false
        }
        // The listener is attached for every status, because onReceiptClick itself ignores taps
        // unless the summary is Paid.
        summaryCard.setOnClickListener(::onReceiptClick)
    }

    private fun showChargeStopped(isSummaryAvailable: Boolean, @DrawableRes image: Int) {
        // Among the loading views only bottomLayout stays visible. The rest of this method fills
        // the empty view and sets up the summary row depending on whether a summary exists yet.
        loadingViews.setVisibleOnly(binding.bottomLayout)

        with(binding.emptyView) {
            title = literals.get("emobility_chargestopped_title")
            description = literals.get("emobility_chargestopped_description")
            this.image = image
        }

        with(binding) {
            if (isSummaryAvailable) {
                progressBar.isVisible = false
                // When a summary is ready, the avatar takes the primary tint and the whole row
                // becomes a button that loads the summary.
                avatarImage.run {
                    setTintColor(themeResolver.getPrimaryAttrResId(requireContext()))
                }
                avatarImage.isVisible = true
                infoText.run {
                    text = literals.get("emobility_chargestopped_summarybutton")
                    setTextColor(
                        ContextCompat.getColor(context, themeResolver.getPrimaryAttrResId(context))
                    )
                }
                iconImage.isVisible = true
                contentBox.setOnClickListener(::onSummaryButtonClick)
            } else {
                progressBar.isVisible = true
                // isInvisible keeps the avatar's space in the layout, so the row does not shift
                // while the progress bar is shown instead.
                avatarImage.isInvisible = true
                infoText.text = literals.get("emobility_chargestopped_processingbutton")
                infoText.setTextColor(
                    ContextCompat.getColor(infoText.context, ThemeResolver.getOnBrandColor())
                )
                iconImage.isVisible = false
                // Clears the listener so taps do nothing while the summary is still being
                // processed.
                contentBox.setOnClickListener(null)
            }
        }

        binding.actionButton.text = literals.get("emobility_chargestopped_positivebutton")
    }

    private fun dismissSummary() {
        val summaryPresenter = presenter as ChargeSummaryPresenter
        // A finishing flow shows a close icon (see setupListeners), so the tap is tracked as the
        // close button; otherwise it is tracked as the negative button.
        val hasReturnedToMap = finishingProcess
        if (hasReturnedToMap) {
            summaryPresenter.tracker.trackEvent.invoke(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargesummary_view",
                "itemName" to "emobility_chargesummary_closebutton"
            )
        } else {
            summaryPresenter.tracker.trackEvent.invoke(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargesummary_view",
                "itemName" to "emobility_chargesummary_negativebutton"
            )
        }
        if (finishingProcess) {
            navigator.restartActivity()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setupListeners() {
        // Registered with viewLifecycleOwner, so it is removed together with the view. While
        // active, it replaces the default back handling with dismissSummary.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismissSummary()
        }
        with(binding) {
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            actionButton.setOnClickListener(::onStoppedPositiveClick)
            backButton.setOnClickListener(::onSummaryPositiveClick)
            collapsingToolbar.title =
                literals.get("emobility_chargesummary_title")

            // The icon matches what dismissSummary will do: a close icon for an activity restart,
            // a back arrow for a back-stack pop.
            toolbar.navigationIcon = if (finishingProcess) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_24dp)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            }
        }
    }

    /**
     * The presenter receives this fragment as its view, so its renderState calls land here. Every
     * lateinit field is filled in this method, so it must complete before onViewCreated or any
     * handler reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val items = requireContext().getEmobilityComponent().items
        Preconditions.checkNotNull(this)
        val appComponent = items.component
        presenter = ChargeSummaryPresenter(
            this,
            appComponent.apiProvider.get(),
            ChargeSummaryTracker(NullSafeTrackEventUseCase(appComponent.trackEventUseCase)),
            UserPreferences(appComponent.createSharedPreferencesDataSource()),
            Preconditions.checkNotNullFromProvides(ChargePointStatusUseCaseImpl(appComponent.apiProvider.get())),
            appComponent.createSiteInfoUseCase(),
            Preconditions.checkNotNullFromProvides(
                SurveyVisibilityUseCaseImpl(
                    SurveyPreferences(appComponent.createSharedPreferencesDataSource()),
                    CountryConfigurationStore(appComponent.createSharedPreferencesDataSource())
                )
            )
        )
        literals = appComponent.literalsProvider
        navigator = Preconditions.checkNotNullFromProvides(FragmentNavigator(this))
        dateFormatter = appComponent.createLocaleComponent()
        amountFormatter = DefaultFormatter()
        buildConfigProvider = DefaultMarker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scope is assigned before the first refresh and before any click handler can launch
        // into it. The first refresh passes both argument flags.
        setupListeners()
        (presenter as ChargeSummaryPresenter).scope = viewLifecycleOwner.lifecycleScope
        (presenter as ChargeSummaryPresenter).refresh(transactionId, finishingProcess, chargeStopped)
    }

    /**
     * A null type gives an empty label, AC maps to the AC literal, and every other filter value
     * maps to the DC literal.
     */
    private fun getChargingTypeLabel(type: ChargePointFilter?): String = when (type) {
        null -> {
            ""
        }
        ChargePointFilter.AC -> literals.get("emobility_chargesummary_ac")
        else -> literals.get("emobility_chargesummary_dc")
    }

    /**
     * Each state chooses which views are visible and what fills them. States that only toggle
     * loadingView leave the rest of the screen as it was.
     */
    override fun renderState(state: ChargeSummaryView.ViewState) {
        when (state) {
            is ChargeSummaryView.ViewState.Data -> {
                bindSummary(state.chargeSummary)
            }
            ChargeSummaryView.ViewState.Loading -> {
                // Full loading screen: only the spinner stays visible, and both backgrounds switch
                // to the loading color. Only collapsingToolbar gets the header color back, in
                // bindSummary.
                loadingViews.setVisibleOnly(binding.loadingView)
                with(binding) {
                    contentLayout.setBackgroundColor(loadingBackgroundColor)
                    collapsingToolbar.setBackgroundColor(loadingBackgroundColor)
                }
            }
            ChargeSummaryView.ViewState.Idle -> {
                // Unlike Loading, nothing else is hidden here, so the spinner sits on top of the
                // current content.
                binding.loadingView.isVisible = true
            }
            is ChargeSummaryView.ViewState.Error -> {
                val throwable = state.throwable
                // Only the app bar and the placeholder stay visible. A WrappedError is treated as
                // a connection problem with a retry action; any other throwable is shown as a
                // technical error together with the version name.
                loadingViews.setVisibleOnly(binding.appBar, binding.placeholderView)
                if (throwable is WrappedError) {
                    binding.placeholderView.showNoConnectionError(RetryClickListener(this))
                } else {
                    binding.placeholderView.showTechnicalError(
                        SubmitClickListener(this),
                        buildConfigProvider.versionName
                    )
                }
            }
            is ChargeSummaryView.ViewState.SnackbarError -> {
                // Hides the overlay first. The two branches below differ only in the literal key
                // of the message.
                binding.loadingView.isVisible = false
                if (state.throwable is WrappedError) {
                    Snackbar.make(
                        binding.root,
                        literals.get("emobility_noconnectionerrorsnackbar_text"),
                        Snackbar.LENGTH_LONG
                    )
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                themeResolver.getSecondaryAttrResId(requireContext())
                            )
                        )
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.f))
                        .show()
                } else {
                    Snackbar.make(
                        binding.root,
                        literals.get("emobility_technicalerrorsnackbar_text"),
                        Snackbar.LENGTH_LONG
                    )
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                themeResolver.getSecondaryAttrResId(requireContext())
                            )
                        )
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.f))
                        .show()
                }
            }
            is ChargeSummaryView.ViewState.FinishingLoading -> {
                val isSummaryAvailable = state.isSummaryAvailable
                @DrawableRes val image = state.image
                showChargeStopped(isSummaryAvailable, image)
            }
            ChargeSummaryView.ViewState.TooltipRequested -> {
                // Skipped when the fragment has no context, so no tooltip is built while it is
                // detached.
                context?.let {
                    val balloonTooltip = Balloon.Builder(it)
                        .setText(literals.get("emobility_chargesummary_tooltip"))
                        .applyTooltipStyle(it)
                        .setArrowPosition(0.8f)
                        .build()
                    balloonTooltip.showAlignBottom(binding.headerBinding.first.actionButton)
                }
            }
            is ChargeSummaryView.ViewState.ReceiptAvailable -> {
                val pdfUrl = state.url
                // Hides the overlay before handing the URL to the navigator.
                binding.loadingView.isVisible = false
                navigator.openPdf(pdfUrl)
            }
        }
    }

    private fun bindSummary(chargeSummary: ChargeSummary) {
        // Leaves only the app bar and the scroll content visible, then fills the header, rate
        // card, dates, store and connector from a single ChargeSummary.
        loadingViews.setVisibleOnly(
            binding.appBar,
            binding.scrollView
        )
        binding.collapsingToolbar.setBackgroundColor(summaryBackgroundColor)
        // Free and Pending use fixed literal keys. Any other status uses the string resource's
        // value as the literal key.
        val paymentLabelKey = when (chargeSummary.paymentStatus) {
            PaymentStatus.Free -> "emobility_chargesummary_freelabel"
            PaymentStatus.Pending -> "emobility_chargesummary_pendinglabel"
            else -> getString(R.string.charge_summary_status_label)
        }
        with(binding.headerBinding) {
            bindPendingPayment(
                this,
                R.drawable.ic_expense,
                R.drawable.ic_power,
                R.drawable.ic_time,
                chargeSummary.currency ?: "-",
                Formatter.Util2.formatDecimal(amountFormatter, chargeSummary.totalAmount) ?: "-",
                literals.get("emobility_chargesummary_powerlabel"),
                Formatter.Util2.formatDecimal(amountFormatter, chargeSummary.energyConsumption) ?: "-",
                literals.get(paymentLabelKey),
                literals.get("emobility_chargesummary_timelabel"),
                with(chargeSummary) {
                    // The duration uses only time fields, so days stay counted as hours. A start
                    // at 10:00:00 and an end at 11:05:09 give 01:05:09, and 26 hours give
                    // 26:00:00. Joda's Interval throws IllegalArgumentException if the end
                    // precedes the start, and a missing date gives "-".
                    if (dateStart != null && dateEnd != null) {
                        (Interval(dateStart, dateEnd).toPeriod(PeriodType.time()).toString(
                            PeriodFormatterBuilder()
                                .printZeroAlways()
                                .minimumPrintedDigits(2)
                                .appendHours()
                                .appendSeparator(":")
                                .appendMinutes()
                                .appendSeparator(":")
                                .appendSeconds()
                                .toFormatter()
                        ))
                    } else {
                        "-"
                    }
                },
                chargeSummary.paymentStatus.labelRes,
                TooltipShowHandler(this@ChargingSummaryFragment)
            )
        }
        // Runs after the header is bound and sets the receipt card's look for the current payment
        // status.
        updateStateButton(chargeSummary.paymentStatus)

        // Rate information needs a description and, when a promotion applies, also the short
        // description. A promotion without a short description therefore hides the whole rate
        // card.
        val hasRateInformation = chargeSummary.rateDescription != null &&
            (chargeSummary.promotionId == null || chargeSummary.rateShortDescription != null)

        if (hasRateInformation) {
            with(binding.headerInfo) {
                chargeTypeText.text = getChargingTypeLabel(chargeSummary.chargePointType)
                cardRatePrice.text = chargeSummary.rateDescription
                // A promotion switches the price to the strikethrough color attribute, because
                // that price is then shown struck through next to the discounted one.
                cardRatePrice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        themeResolver.resolveResourceId(
                            requireContext(),
                            if (chargeSummary.promotionId != null) R.attr.ratePriceStrikethroughColor else R.attr.c
                        )
                    )
                )

                if (chargeSummary.promotionId != null) {
                    cardRatePrice.setStrikeThrough(true)
                    cardRateDisccountedPrice.text = chargeSummary.rateShortDescription
                    cardRateDisccountedPrice.isVisible = true
                }
            }
        } else {
            binding.headerInfo.root.isVisible = false
        }

        with(binding) {
            subtitleText.text = literals.get("emobility_chargesummary_secondtitle")
            valueText.text = literals.get("emobility_chargesummary_starttimelabel")
            // The pattern prints the full month name, the day, the year and a 24-hour time with no
            // leading zero on the hour. A missing date prints "-".
            labelText.text = chargeSummary.dateStart?.run {
                dateFormatter.format(
                    this,
                    "MMMM d, yyyy, H:mm"
                ).toString()
            } ?: "-"

            statusText.text = literals.get("emobility_chargesummary_endingtimelabel")
            descriptionText.text = chargeSummary.dateEnd?.run {
                dateFormatter.format(
                    this,
                    "MMMM d, yyyy, H:mm"
                ).toString()
            } ?: "-"

            noteText.text = literals.get("emobility_chargesummary_storelabel")
            // trimMargin strips only a line whose first non-blank character is "|". A missing name
            // turns " |Addr" into "Addr", and both missing give an empty string that becomes "-".
            // A missing address leaves "Name |" unchanged.
            totalText.text = (
                (chargeSummary.storeName ?: "") +
                    " |" + (chargeSummary.storeAddress ?: "")
                ).trimMargin().takeIf(String::isNotBlank) ?: "-"

            // Without an EVSE id the connector view is removed from the layout entirely.
            if (chargeSummary.evseId == null) {
                connectorInfoBinding.connectorInfo.isGone = true
            } else {
                // Maximum power is rounded to whole kilowatts with English digits. Java's %.0f
                // rounds half up, so 22.5 prints 23 and 11.0 prints 11. A null rating passes null
                // as the power text.
                val maxPowerText =
                    chargeSummary.maxPowerRating?.run {
                        literals.get(
                            "emobility_chargesummary_connectorkw",
                            (String.format(Locale.ENGLISH, "%.0f", this.toFloat()))
                        )
                    }

                connectorInfoBinding.connectorInfo.bindData(
                    literals,
                    ConnectorInfoView.ConnectorInfoViewData(
                        literals.get("emobility_chargesummary_connectorcodelabel"),
                        chargeSummary.evseId,
                        chargeSummary.connectorType,
                        getChargingTypeLabel(chargeSummary.chargePointType),
                        maxPowerText,
                        ThemeResolver.getOnBrandColor()
                    )
                )
            }
            // The back button appears only in a finishing flow. Otherwise the toolbar icon and the
            // back press are the only exits.
            if (finishingProcess) {
                backButton.text = literals.get("emobility_chargesummary_positivebutton")
            } else {
                backButton.isGone = true
            }
        }
    }

    companion object {
        /**
         * These are the argument keys read by the lazy properties above, so whatever creates this
         * fragment must use the same strings.
         */
        private const val EXTRA_TRANSACTION_ID = "arg_transaction_id"
        private const val EXTRA_FINISHING_PROCESS = "arg_finishing_process"
        private const val EXTRA_IS_CHARGE_STOPPED = "arg_is_charge_Stopped"
    }
}
