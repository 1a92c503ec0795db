/*
 * Shows the overview of one charging connector before charging starts, and forwards the user's
 * actions to a presenter. onAttach builds the presenter and all its use cases by hand.
 * onViewCreated then sets up back handling, the toolbar menu item and the start button before
 * asking the presenter to load through showConfirmation. The presenter answers through
 * renderState, which switches between a shimmer loading state, the data view and a full-screen
 * error placeholder whose retry calls showConfirmation again. The menu item is shared state:
 * setupToolbar creates it, and it is visible only while data is shown.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.addCallback
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import dagger.internal.Preconditions

import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import dorvatix.animation.ConnectorLoadJob
import dorvatix.binding.OverviewBinding
import dorvatix.browser.BrowserLauncher as CustomTabsLauncher
import dorvatix.browser.Event as UrlLauncher
import dorvatix.marker.DefaultMarker
import dorvatix.marker.Marker2
import dorvatix.chargelog.WrappedError
import dorvatix.chargepoints.BillingAddressUseCaseImpl
import dorvatix.chargepoints.ChargePointDetailsUseCaseImpl
import dorvatix.chargepoints.ChargePointRepositoryImpl
import dorvatix.chargepoints.ChargePointsUpdateUseCaseImpl
import dorvatix.chargepoints.ChargePointsUseCaseImpl
import dorvatix.chargepoints.UpdateAddressUseCaseImpl
import dorvatix.chargepoints.StartChargingInfoWriter
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.common.bindScrollElevation
import dorvatix.state.viewLifecycleScope as getViewLifecycleScope
import dorvatix.common.showSnackbar
import dorvatix.di.SessionHolder
import dorvatix.di.getEmobilityComponent
import dorvatix.di.DispatcherProvider.provideDispatcher
import dorvatix.factory.CountryConfigurationStore
import dorvatix.format.FallbackCurrencyFormatter
import dorvatix.address.AddressFormatter as ViewDataMapper
import dorvatix.consent.DefaultAddressRepository
import dorvatix.consent.LocalConfigStore
import dorvatix.charging.BackPressCallback
import dorvatix.charging.ConnectorArguments
import dorvatix.state.EventTracker
import dorvatix.charging.ReferenceIdProvider as OverviewMapper
import dorvatix.charging.PreauthResultHandler
import dorvatix.charging.PresenterContract
import dorvatix.charging.OverviewView
import dorvatix.time.DayCounter
import dorvatix.time.UrlClickListener
import dorvatix.time.UrlClickSpan
import dorvatix.tenant.TenantResolverImpl
import dorvatix.theme2.ThemeResolver
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Implements OverviewView so the presenter can drive the screen through renderState, showError and
 * hideLoading.
 */
class OverviewFragment : Fragment(R.layout.schwarz_emob_fragment_overview), OverviewView {

    private val resourceResolver = ThemeResolver.getInstance()
    val binding by FragmentViewBindingProperty(this, OverviewBinding::bind)
    /**
     * Stays null until setupToolbar runs, so the safe calls in renderState tolerate a state that
     * arrives before the toolbar exists.
     */
    private var menuItem: MenuItem? = null

    /**
     * Each branch sets the visibility of the containers it owns, so a new state replaces the
     * previous one. Loading and the error state hide bottomCard, and the Data branch relies on
     * bindViewData to show it again.
     */
    override fun renderState(state: ScreenState) {
        when (state) {
            is ScreenState.Data -> {
                menuItem?.isVisible = true
                binding.shimmerFb.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                bindViewData(state.viewData)
            }

            ScreenState.Loading -> {
                menuItem?.isVisible = false
                binding.bottomCard.visibility = View.GONE
                binding.shimmerFb.visibility = View.VISIBLE
                binding.shimmerFb.startShimmer()
                binding.scrollView.visibility = View.GONE
            }

            is ScreenState.FullScreenError -> {
                menuItem?.isVisible = false
                binding.shimmerFb.visibility = View.GONE
                binding.scrollView.visibility = View.GONE
                binding.bottomCard.visibility = View.GONE
                binding.placeholderView.visibility = View.VISIBLE
                // A WrappedError gets the no-connection placeholder and any other error gets the
                // technical one with the version name. Both retry actions hide the placeholder and
                // rerun showConfirmation, which leads back into renderState.
                if (state.error is WrappedError) {
                    binding.placeholderView.showNoConnectionError {
                        binding.placeholderView.visibility = View.GONE
                        presenter.showConfirmation()
                    }
                } else {
                    binding.placeholderView.showTechnicalError({
                        binding.placeholderView.visibility = View.GONE
                        presenter.showConfirmation()
                    }, buildConfigProvider.getVersionName())
                }
            }
        }
    }

    /**
     * Fills every view from ViewData and ends by making scrollView and bottomCard visible.
     */
    private fun bindViewData(viewData: ViewData) = binding.run {
        // The header holds a theme attribute, not a drawable id. resourceResolver turns it into a
        // concrete resource id for the current theme before ContextCompat loads it, and the status
        // colour is resolved the same way.
        connectorImage.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                resourceResolver.resolveResourceId(root.context, viewData.header.connectorImage)
            )
        )
        connectorStatus.text = viewData.header.connectorStatus
        connectorStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                resourceResolver.resolveResourceId(
                    requireContext(),
                    viewData.header.connectorStatusColor
                )
            )
        )
        typeAndPower.text = viewData.header.typeAndPower
        val evseIdValue = viewData.header.evseId
        // Splits the EVSE ID so its last four characters get their own view. For example,
        // "DE*ABC*E1234" gives the prefix "DE*ABC*E" and the suffix "1234". An empty ID leaves
        // both views with whatever text they already had.
        if (evseIdValue.isNotEmpty()) {
            evseIdPrefix.text = evseIdValue.take(evseIdValue.length - 4)
            evseIdSuffix.text = evseIdValue.takeLast(4)
        }
        // The contract and preauth rows are always bound, with null in place of their actions.
        contractRow.bind(viewData.contractRow, null)
        preauthRow.bindViewData(viewData.preauthRow, null, null)
        // Optional rows are shown when present. A null row hides its view.
        if (viewData.addressRow != null) {
            addressRow.visibility = View.VISIBLE
            addressRow.bindViewData(
                viewData.addressRow,
                TooltipAction(this@OverviewFragment),
                PushInfoAction(this@OverviewFragment)
            )
        } else {
            addressRow.visibility = View.GONE
        }
        if (viewData.couponRow != null) {
            couponRow.visibility = View.VISIBLE
            couponRow.bind(
                viewData.couponRow,
                LoadDataAction(this@OverviewFragment),
                CheckStatusAction(this@OverviewFragment)
            )
        } else {
            couponRow.visibility = View.GONE
        }

        // LinkMovementMethod is needed for the clickable spans set below to receive taps at all.
        legalInfo.movementMethod = LinkMovementMethod.getInstance()
        val urlClickListener = object : UrlClickListener { override fun onUrlClick(url: String) = launchUrl(url) }
        // Newlines become <br> because HTML parsing collapses plain line breaks into spaces.
        val legalHtml = viewData.legalInfo.replace("\n", "<br>")
        // Copies the result into a SpannableString so spans can be added and removed on it.
        val legalText = SpannableString(HtmlCompat.fromHtml(legalHtml, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Route link taps through the URL launcher instead of the default span handling
        val urlSpans = legalText.getSpans(0, legalText.length, URLSpan::class.java)
        // For each URLSpan, a UrlClickSpan is laid over the same range and then the original span
        // is removed. Only the replacement handles the tap, sending it to launchUrl. The start and
        // end are read before removal, while the original span is still attached.
        for (urlSpan in urlSpans) {
            legalText.setSpan(
                UrlClickSpan(urlClickListener, urlSpan),
                legalText.getSpanStart(urlSpan),
                legalText.getSpanEnd(urlSpan),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            legalText.removeSpan(urlSpan)
        }
        legalInfo.text = legalText
        // The presenter decides the title and enabled state; setupConfirmButton additionally
        // disables the button for a moment after each tap.
        startButton.text = viewData.startButton.title
        startButton.isEnabled = viewData.startButton.isEnabled
        scrollView.visibility = View.VISIBLE
        bottomCard.visibility = View.VISIBLE
    }

    /**
     * Opens a link with the launcher created in onAttach. Any exception, from the cast or from
     * opening the URL, is caught and dropped.
     */
    private fun launchUrl(url: String) {
        try {
            (urlLauncher as CustomTabsLauncher).openUrl(requireContext(), url, "")
        } catch (e: Exception) {
            // Failures to open the link are ignored
        }
    }

    /**
     * Assigned in onAttach, which runs before onViewCreated and onResume, the first places that
     * read it.
     */
    lateinit var presenter: OverviewPresenter

    private lateinit var literalsProvider: SchwarzEmobLiteralsProvider
    private lateinit var urlLauncher: UrlLauncher
    private lateinit var outNavigator: SchwarzEmobOutNavigatorProvider
    /**
     * Read only for the version name shown in the technical-error placeholder.
     */
    private lateinit var buildConfigProvider: Marker2

    /**
     * Builds the presenter's dependency graph from the session component. Each Retrofit-backed use
     * case gets its own createRetrofitDataSource call, and each CountryConfigurationStore gets its
     * own shared-preferences source.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the presenter's dependencies by hand
        val sessionHolder: SessionHolder = requireContext().getEmobilityComponent().session
        val preauthCallback = PreauthResultHandler(this)
        Preconditions.checkNotNull(this)
        Preconditions.checkNotNull(preauthCallback)
        val component = sessionHolder.component
        val literals = component.literalsProvider
        val dispatcher = provideDispatcher()
        // lifecycleScope belongs to the fragment, not its view, so work the presenter launches
        // there lasts until the fragment is destroyed.
        val scope = Preconditions.checkNotNullFromProvides(lifecycleScope)
        val navigator = Preconditions.checkNotNullFromProvides(FragmentNavigator(this))
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the connector
        // argument is null, so a missing connector fails here rather than later in the presenter.
        val connector: Connector = Preconditions.checkNotNullFromProvides(ConnectorArguments.getConnector(this))
        val tracker = EventTracker(NullSafeTrackEventUseCase(component.trackEventUseCase))
        val currencyFormatter = FallbackCurrencyFormatter(component.currencyFormatter)
        val outNavigatorProvider =
            Preconditions.checkNotNullFromProvides(component.outNavigatorProviderFactory.create(this, null, preauthCallback))
        val configurationUseCase = StartChargingInfoWriter(LocalConfigStore(component.createSharedPreferencesDataSource()))
        val chargePointsUseCase = Preconditions.checkNotNullFromProvides(ChargePointsUseCaseImpl(component.createRetrofitDataSource()))
        val countryConfiguration = CountryConfigurationStore(component.createSharedPreferencesDataSource())
        val chargePointDetailsUseCase =
            Preconditions.checkNotNullFromProvides(ChargePointDetailsUseCaseImpl(component.createRetrofitDataSource()))
        val overviewMapper = OverviewMapper()
        val billingAddressRepository = DefaultAddressRepository(
            component.createRetrofitDataSource(),
            component.addressProvider,
            TenantResolverImpl(component.tenderProvider),
            component.sessionDataProvider
        )
        val billingAddressUseCase = Preconditions.checkNotNullFromProvides(
            BillingAddressUseCaseImpl(
                billingAddressRepository,
                CountryConfigurationStore(component.createSharedPreferencesDataSource())
            )
        )
        val viewDataMapper = ViewDataMapper()
        val chargePointsDataSource = component.createRetrofitDataSource()
        // The DayCounter is fixed to the time of attachment, so any day differences it yields are
        // counted from when the fragment attached.
        val dateDiffer = Preconditions.checkNotNullFromProvides(DayCounter(DateTime.now()))
        val chargePointsUpdateUseCase = ChargePointsUpdateUseCaseImpl(component.createRetrofitDataSource())
        val chargePointRepository = ChargePointRepositoryImpl(component.createRetrofitDataSource())
        // Arguments are positional and must follow the presenter's constructor order; the last two
        // are a fresh DefaultMarker and null.
        presenter = OverviewPresenter(
            this,
            literals,
            dispatcher,
            scope,
            navigator,
            connector,
            tracker,
            currencyFormatter,
            outNavigatorProvider,
            configurationUseCase,
            chargePointsUpdateUseCase,
            countryConfiguration,
            UpdateAddressUseCaseImpl(component.createRetrofitDataSource()),
            overviewMapper,
            billingAddressUseCase,
            viewDataMapper,
            chargePointsDataSource,
            dateDiffer,
            chargePointRepository,
            chargePointsUseCase,
            chargePointDetailsUseCase,
            DefaultMarker(),
            null
        )
        // The fragment keeps its own references for its own use. outNavigator is a second instance
        // from the same factory, separate from the one passed to the presenter.
        literalsProvider = component.literalsProvider
        urlLauncher = CustomTabsLauncher()
        outNavigator = Preconditions.checkNotNullFromProvides(component.outNavigatorProviderFactory.create(this, null, preauthCallback))
        buildConfigProvider = DefaultMarker()
    }

    /**
     * checkPaymentsOnResume is a one-shot flag on the presenter. It is cleared before
     * showConfirmation is called, so the reload happens once each time the flag is set, not on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        val overviewPresenter = presenter
        if (overviewPresenter.checkPaymentsOnResume) {
            overviewPresenter.checkPaymentsOnResume = false
            overviewPresenter.showConfirmation()
        }
    }

    /**
     * Shows the message in a snackbar with the error colour and the secondary theme attribute.
     */
    override fun showError(error: String) {
        binding.root.showSnackbar(
            error,
            R.color.schwarz_emob_error,
            resourceResolver.getSecondaryAttrResId(requireContext())
        )
    }

    /**
     * Hides the spinner overlay, which is separate from the shimmer used by the Loading state.
     */
    override fun hideLoading() {
        binding.run {
            spinnerBackground.visibility = View.GONE
            loadingSpinner.visibility = View.GONE
        }
    }

    /**
     * debouncePaymentJob is captured by the click listener, so it persists across taps. Each tap
     * cancels the previous job before launching a new one. If the view lifecycle scope is null,
     * the tap does nothing.
     */
    private fun setupConfirmButton() {
        var debouncePaymentJob: Job? = null

        binding.startButton.setOnClickListener {
            debouncePaymentJob?.cancel()
            debouncePaymentJob = getViewLifecycleScope()?.launch {
                binding.startButton.isEnabled = false
                val presenter = presenter as OverviewPresenter
                with(presenter) {
                    tracker.eventUseCase.invoke(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_overview_view",
                        "itemName" to "emobility_overview_positivebutton"
                    )
                    // The payment runs in the presenter's mainScope rather than in the debounce
                    // job. Cancelling the job on a later tap therefore only cuts short the
                    // re-enable delay, not a payment already started.
                    mainScope.launch {
                        StartPaymentCoroutine(this@with).invokeSuspend()
                    }
                    // Keeps the button disabled for one second: a tap at t = 0 re-enables it at
                    // about t = 1000 ms, unless the job is cancelled first.
                    delay(1000)
                    binding.startButton.isEnabled = true
                }
            }
        }
    }

    /**
     * The navigation icon leads to onBackClicked. The details item has an id taken from an integer
     * resource and an empty title, so only its icon shows, always in the toolbar.
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(this@OverviewFragment::onBackClicked)
        menuItem = binding.toolbar.menu.add(
            Menu.NONE,
            R.integer.schwarz_emob_overview_details_item,
            Menu.NONE,
            ""
        ).also { menuItem ->
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menuItem.icon = ContextCompat.getDrawable(requireContext(), R.drawable.schwarz_emob_ic_details)
            menuItem.setOnMenuItemClickListener { menuItem ->
                onMenuAction(menuItem)
            }
        }
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed together with the view.
     * setupToolbar runs before showConfirmation so the menu item exists when the first state is
     * rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this)
        )

        setupToolbar()
        lifecycle.bindScrollElevation(binding.scrollView, binding.appBar, binding.bottomCard)
        setupConfirmButton()

        presenter.showConfirmation()
    }

    /**
     * Removes this fragment in its own transaction and then pops the parent's back stack.
     */
    private fun onBackClicked(view: View) {
        parentFragmentManager.beginTransaction().remove(this).commit()
        parentFragmentManager.popBackStack()
    }

    /**
     * Starts the connector load on the presenter's mainScope and returns true so the click counts
     * as handled.
     */
    private fun onMenuAction(item: MenuItem): Boolean {
        val overviewPresenter = presenter
        overviewPresenter.mainScope.launch {
            ConnectorLoadJob(overviewPresenter)()
        }
        return true
    }

    /**
     * The nullable addressRow and couponRow hide their views when null. legalInfo is HTML that may
     * contain plain newlines, converted in bindViewData.
     */
    data class ViewData(
        val header: Header,
        val contractRow: OverviewContractItemView.ViewData,
        val preauthRow: OverviewListItemView.ViewData,
        val addressRow: OverviewListItemView.ViewData?,
        val couponRow: MiniCouponView.ViewData?,
        val legalInfo: String,
        val startButton: StartButton
    ) {
        /**
         * connectorImage and connectorStatusColor are theme attribute ids, resolved to real
         * resources in bindViewData.
         */
        data class Header(
            @AttrRes val connectorImage: Int,
            val connectorStatus: String,
            @AttrRes val connectorStatusColor: Int,
            val evseId: String,
            val typeAndPower: String
        )

        /**
         * isEnabled is applied directly to the start button on each bind.
         */
        data class StartButton(
            val title: String,
            val isEnabled: Boolean
        )
    }

    companion object
}
