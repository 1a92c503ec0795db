/*
 * Shows past charges. onAttach injects the adapter, presenter, literals and version provider.
 * onViewCreated then wires back navigation, the toolbar, the list and item clicks, and starts a
 * load in the presenter's coroutine scope. The load reports back through renderState, which shows
 * exactly one of the loading, error, list or empty views and fills it. The injected fields are
 * lateinit, so injection must run before any view code. The presenter is cast to
 * ChargingHistoryPresenterImpl to reach its scope, tracker and navigator.
 */
package dorvatix.chargehistory

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.launch
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import dorvatix.marker.Marker2
import dorvatix.chargehistory.ChargeLogState.UiState
import dorvatix.chargelog.FetchFailure
import dorvatix.di.getEmobilityComponent
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.state.setVisibleViews
import javax.inject.Inject

/**
 * Fragment to display the charging history of past charges made.
 */
internal class ChargingHistoryFragment :
    Fragment(R.layout.schwarz_emob_fragment_charging_history), ChargeLogState {

    private val bindingDelegate = FragmentViewBindingProperty(this, ChargingHistoryBinder)
    private val binding by bindingDelegate

    /**
     * This is a lambda rather than a list, so the binding is read when the lambda is called. It is
     * not read at construction, when no view exists yet.
     */
    private var stateViews = { with(binding) { listOf(loadingView, errorView, chargingList, emptyView) } }

    @Inject
    lateinit var chargingHistoryAdapter: ChargeHistoryAdapter
    @Inject
    lateinit var presenter: SortKey
    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider
    @Inject
    lateinit var buildConfigProvider: Marker2

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireContext is valid here because super.onAttach has already run. The component is
        // created with this fragment as its state view.
        requireContext().getEmobilityComponent()
            .chargingHistoryComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        // Back then pops the parent back stack, like the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        (presenter as ChargingHistoryPresenterImpl).run {
            // loadChargingHistory is a suspend function, so it needs a coroutine; the scope
            // belongs to the presenter, not to this fragment.
            mainScope.launch {
                loadChargingHistory()
            }
        }


        binding.toolbar.title = literals.get(
            "emobility_charginghistory_title"
        )


            // Taps on pending charges do nothing. For other charges the tap is tracked with its
            // index as the position, then the charge-stopped screen opens for that transaction.
            chargingHistoryAdapter.onItemClick = { chargeLogHistory, index ->
                (presenter as ChargingHistoryPresenterImpl).run {
                    if (!chargeLogHistory.isPendingCharge) {
                        tracker.trackSessionDetailSelection(
                            status = chargeLogHistory.paymentStatus,
                            position = index
                        )
                        navigator.showChargeStopped(
                            transactionId = chargeLogHistory.id,
                            finishingProcess = false,
                            useAdd = false,
                            chargeStopped = true
                        )
                    }
                }
            }

        binding.chargingList.apply {
            // The sticky header manager matches the month sections the adapter receives, keeping
            // each month header pinned while its charges scroll.
            layoutManager = StickyHeaderLayoutManager()
            adapter = chargingHistoryAdapter
        }
    }

    override fun renderState(state: UiState) {
        when (state) {
            UiState.ChargeLogLoadingState -> {
                //show loading
                stateViews().setVisibleViews(binding.loadingView)
            }

            is UiState.ChargeLogErrorState -> {
                val error = state.throwable
                stateViews().setVisibleViews(binding.errorView)
                // A FetchFailure gets the no-connection placeholder. Any other error gets the
                // technical one with the version name. Both retry by reloading the whole history.
                if (error is FetchFailure) {
                    binding.errorView.showNoConnectionError {
                        (presenter as ChargingHistoryPresenterImpl).run {
                            mainScope.launch {
                                loadChargingHistory()
                            }
                        }
                    }
                } else {
                    binding.errorView.showTechnicalError(onClick = {
                        (presenter as ChargingHistoryPresenterImpl).run {
                            mainScope.launch {
                            loadChargingHistory()
                        }
                    }}, sdkVersion = buildConfigProvider.versionName)
                }
            }

            is UiState.ChargeLogDataState -> {
                val listItems = state.sections
                stateViews().setVisibleViews(binding.chargingList)
                chargingHistoryAdapter.sections = listItems
                // The full section list is replaced each time, so the whole adapter is refreshed
                // rather than individual rows.
                chargingHistoryAdapter.notifyDataSetChanged()
            }

            is UiState.ChargeLogEmptyState -> {
                // The image comes from the state, while the title and description are looked up
                // from the literals provider.
                val image = state.imageRes
                stateViews().setVisibleViews(binding.emptyView)
                binding.emptyView.showImagePlaceholder(
                    imageRes = image,
                    titleText = literals.get("emobility_charginghistory_emptytitle"),
                    descriptionText = literals.get("emobility_charginghistory_emptydescription"),
                    showButton = false
                )
            }
        }
    }

    /**
     * The unused view parameter lets this be passed as a click listener method reference.
     */
    private fun  navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }

}
