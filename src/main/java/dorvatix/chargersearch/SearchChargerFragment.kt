/*
 * Runs a charger search screen where typed queries go to SearchQueryHandler and results come back
 * through the presenter's state flow into a sticky-header list. Injection happens in onAttach, so
 * the injected fields are filled before onViewCreated sets up the toolbar, back handling, adapter,
 * empty-state texts and search view. Each emitted state toggles the shimmer, loading, not-found
 * and list views, and a state carrying a selected charge point ID is returned to the caller as a
 * fragment result before the fragment pops itself. The toolbar's navigation tap and the system
 * back press share one path that records a tracking event and pops the back stack.
 */
package dorvatix.chargersearch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import dorvatix.binding.SearchChargerBinding
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.di.getEmobilityComponent
import dorvatix.map.SearchQueryListener
import dorvatix.search.ChargerSearchAdapter

class SearchChargerFragment : Fragment(R.layout.schwarz_emob_fragment_search_charger) {
    @Inject
    lateinit var presenter: ChargeSearchSource

    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider

    private val binding: SearchChargerBinding by FragmentViewBindingProperty(this, SearchChargerBinding::bind)

    @Inject
    lateinit var searchCoordinator: EmobilityNavigator

    @Inject
    lateinit var searchChargerAdapter: ChargerSearchAdapter

    @Inject
    lateinit var tracker: SearchTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the injected fields through the search charger subcomponent.
        requireContext().getEmobilityComponent()
            .searchChargerComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        registerBackPressCallback()

        binding.searchChargerRecyclerView.layoutManager = StickyHeaderLayoutManager()
        binding.searchChargerRecyclerView.adapter = searchChargerAdapter
        // A tapped row passes the search view's current query text, the charge point and its
        // adapter position to the presenter, inside a coroutine on the fragment's lifecycle scope.
        searchChargerAdapter.itemClickListener = { chargePoint, position ->
            lifecycleScope.launch {
                presenter.onItemTapped(
                    query = binding.searchView.query.toString(),
                    chargePoint = chargePoint,
                    position = position,
                )
            }
        }
        binding.searchChargerNotFound.title =
            literals.get("emobility_search_emptytitle")
        binding.searchChargerNotFound.description =
            literals.get("emobility_search_emptydescription")
        setupSearchView()
        // Collecting on the view lifecycle scope ends the collection when the view is destroyed,
        // and the presenter is cast to ChargeSearchViewModel to reach its state flow.
        viewLifecycleOwner.lifecycleScope.launch {
            (presenter as ChargeSearchViewModel).state.collect { searchViewState ->
                with(binding) {
                    // A selected ID ends the screen: it is sent under "searchChargerRequestKey"
                    // with the bundle key "searchChargerBundleKey" to whatever listener the parent
                    // registered, and then this fragment is popped.
                    searchViewState.chargePointIDSelected?.run {
                        setFragmentResult(
                            "searchChargerRequestKey",
                            bundleOf("searchChargerBundleKey" to this),
                        )
                        parentFragmentManager.popBackStack()
                    }
                    searchChargerRecyclerViewShimmer.isVisible = searchViewState.isSearching
                    loadingView.isVisible = searchViewState.isLoading
                    searchChargerNotFound.isVisible = searchViewState.hasNotFound
                    // Sections are replaced only when there are results, so after an empty result
                    // the adapter keeps its old section but the list is hidden. For example, query
                    // "berlin" with two results gives one section whose title is the resultstitle
                    // literal formatted with "berlin", holding both results.
                    if (searchViewState.results.isNotEmpty()) {
                        searchChargerAdapter.sections = listOf(
                            literals.get(
                                "emobility_search_resultstitle",
                                searchViewState.query,
                            ) to searchViewState.results,
                        )
                        searchChargerAdapter.notifyAllSectionsDataSetChanged()
                    }
                    searchChargerRecyclerView.isVisible = searchViewState.results.isNotEmpty()
                    // The not-found view's image comes from the state on every emission, whether
                    // or not that view is visible.
                    searchChargerNotFound.image = searchViewState.searchChargerNotFound
                }
            }
        }
    }

    private fun registerBackPressCallback() {
        binding.toolbar.setNavigationOnClickListener {
            onNegativeButtonClick()
        }
        // Tying the callback to viewLifecycleOwner removes it along with the view, and while it is
        // registered it takes over system back so the tracking event fires before the pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            onNegativeButtonClick()
        }
    }

    /**
     * The toolbar's up button and system back both land here, so each dismissal records the same
     * tap event before leaving.
     */
    private fun onNegativeButtonClick() {
        tracker.trackEvent(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_search_view",
            "itemName" to "emobility_search_negativebutton",
        )
        parentFragmentManager.popBackStack()
    }

    private fun setupSearchView() {
        with(binding.searchView) {
            // A maximum width of Int.MAX_VALUE lets the search view stretch across the whole
            // toolbar.
            maxWidth = Int.MAX_VALUE
            queryHint = literals.get("emobility_search_searchbutton")
            // When the query field gains focus, the keyboard is requested for the focused inner
            // view, using 0 for no extra show flags.
            setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val editText: View = v.findFocus()
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                        editText,
                        0,
                    )
                }
            }
            // SearchQueryListener decides when runSearch is called, and each call launches a new
            // coroutine with a new SearchQueryHandler for that query.
            setOnQueryTextListener(object : SearchQueryListener() {
                override fun runSearch(query: String) {
                    lifecycleScope.launch { SearchQueryHandler(query, presenter as ChargeSearchViewModel).handleQuery() }
                }
            })
        }
    }

    companion object
}
