/*
 * Shows the charge point search screen. After injection in onAttach, the view sets up the toolbar,
 * search box, sticky-header result list and back handling, then renders each state from the
 * presenter's searchState flow through StateCollector. Result taps reach the presenter through
 * ChargePointClickHandler, and both toolbar up and system back log a tracking event and pop the
 * back stack.
 */
package dorvatix.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import dorvatix.chargemap.SearchQueryListener
import dorvatix.chargersearch.SearchResultAdapter
import dorvatix.component.EmobilityComponents
import dorvatix.state.viewBinding
import dorvatix.ui2.SearchChargerBinding

internal class SearchChargerFragment : Fragment(LayoutIds2.schwarz_emob_fragment_search_charger) {

    @Inject
    lateinit var presenter: SearchFilter

    @Inject
    lateinit var viewModel: Navigator
    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider

    @Inject
    lateinit var searchChargerAdapter: SearchResultAdapter

    @Inject
    lateinit var tracker: SearchTracker

    /**
     * Built from the fragment's view with SearchChargerBinding::bind; StateCollector and
     * ChargePointClickHandler reach the views through it too.
     */
    val binding by viewBinding(SearchChargerBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so the @Inject fields are set before onViewCreated reads presenter,
        // literals, the adapter and the tracker.
        EmobilityComponents.from(requireContext())
            .searchChargerComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        setupBackPress()

        binding.searchChargerRecyclerView.layoutManager = StickyHeaderLayoutManager()
        binding.searchChargerRecyclerView.adapter = searchChargerAdapter
        // Taps go through a handler that reads the current query from this fragment's search view.
        searchChargerAdapter.onItemClick = ChargePointClickHandler(this)
        with(binding) {
            searchChargerNotFound.setTitle(literals.get("emobility_search_emptytitle"))
            searchChargerNotFound.setDescription(literals.get("emobility_search_emptydescription"))

            setupSearchView()

            // Collection is tied to the view's lifecycle, so it stops when the view is destroyed
            // and starts again with the next view.
            viewLifecycleOwner.lifecycleScope.launch {
                presenter.searchState.collect(StateCollector(this@SearchChargerFragment))
            }
        }
    }

    private  fun setupSearchView(){
        with(binding) {
            // The anonymous subclass overrides nothing, so query handling is whatever
            // SearchQueryListener provides.
            searchView.setOnQueryTextListener(object: SearchQueryListener() {
            })
            searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    val queryText = view.findFocus()
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

                    imm?.showSoftInput(queryText, 0)
                }
            }
            searchView.queryHint = literals.get("emobility_search_searchbutton")
            // Integer.MAX_VALUE lifts the width limit so the expanded search view can fill the
            // toolbar.
            searchView.maxWidth = Integer.MAX_VALUE
        }
    }

    private fun setupBackPress() {
        binding.toolbar.setNavigationOnClickListener {
            onNegativeClick(it)
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onNegativeClick(null)
        }
    }

    /**
     * The toolbar passes its clicked view and system back passes null; the view is unused, so both
     * paths log the same event and leave.
     */
    private fun onNegativeClick(view: View?) {
        tracker.searchTrack(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_search_view",
            "itemName" to "emobility_search_negativebutton"
        )
        parentFragmentManager.popBackStack()
    }

    companion object
}
