/*
 * Hosts the filter screen. Dependencies are injected on attach, the FilterViewModel is created in
 * onCreate, and the view is then wired to a Compose body plus a toolbar and two buttons. Apply
 * runs ApplyFilters, which saves the selection and sets the dismiss event that this fragment
 * observes to close itself. Clear only resets the on-screen state.
 */
package dorvatix.filter

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

import dorvatix.common.EventObserver
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.literals.ComposeHost
import dorvatix.di.getEmobilityComponent
import dorvatix.model.UserFilters
import dorvatix.viewmodel.ViewModelFactory

import kotlinx.coroutines.launch

class FilterFragment : Fragment(R.layout.l) {
    internal lateinit var literals: SchwarzEmobLiteralsProvider
    internal lateinit var viewModelFactory: ViewModelFactory
    internal lateinit var filterViewModel: FilterViewModel

    private val binding by FragmentViewBindingProperty(this, FilterBindingFactory::invoke)

    /**
     * Injection happens here so the lateinit fields are ready before onCreate reads
     * viewModelFactory. Reading one that is still unset throws
     * UninitializedPropertyAccessException.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val frc = requireContext()
        val component = frc.getEmobilityComponent().network
        component
            .create(this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterViewModel = ViewModelProvider(this, viewModelFactory)
            .get(FilterViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so dismiss events stop reaching the back handler once
        // the view is destroyed, even if the fragment itself lives on.
        filterViewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver(FilterBackHandler(this)))

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to the
            // ComposeView detaching.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ComposeHost.setContentWithLiterals(this) {
                FilterScreenContent(this@FilterFragment)()
            }
        }

        bindViews()
    }

    private fun bindViews(): Unit = with(binding) {
        toolbar.title = literals["emobility_filters_title"]
        toolbar.setNavigationOnClickListener(::onBackClicked)
        clearButton.text = literals["emobility_filters_clearbutton"]
        clearButton.setOnClickListener(::onClearClicked)
        positiveButton.text = literals["emobility_filters_positivebutton"]
        positiveButton.setOnClickListener(::onApplyClicked)
    }

    internal fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Rebuilds the UI state from an empty UserFilters without saving anything. Nothing is stored
     * until Apply.
     */
    internal fun onClearClicked(view: View) {
        filterViewModel.updateFilterState(UserFilters())
    }

    internal fun onApplyClicked(view: View) {
        // Launched in the view model's scope, so the save outlives the view but is cancelled when
        // the view model is cleared.
        filterViewModel.scope.launch { ApplyFilters(filterViewModel).run() }
    }
}
