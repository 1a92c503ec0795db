/*
 * Shows the start screen of the e-mobility onboarding and switches between a content layout and an
 * error placeholder. Dependencies are injected in onAttach, before any view exists. onViewCreated
 * then sets up back handling and the toolbar, and asks the presenter for ScreenStateOne.
 * showState, the OnboardingView callback, applies each UiState it receives, and its error views
 * let the user retry with ScreenStateTwo.
 */
package dorvatix.charging2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobFragmentStartEmobilityBinding
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import dorvatix.chargelog.FetchFailure
import dorvatix.component.getEmobilityComponent
import dorvatix.config.BuildConfig
import dorvatix.state.setVisibleViews
import dorvatix.state.viewBinding

class StartEmobilityFragment : Fragment(R.layout.schwarz_emob_fragment_start_emobility), OnboardingView {
    private val binding by viewBinding(SchwarzEmobFragmentStartEmobilityBinding::bind)

    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider

    @Inject
    lateinit var buildConfigProvider: BuildConfig

    /**
     * The lateinit fields must be injected here, because onViewCreated and showState read them and
     * would throw if injection had not run yet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects presenter, literals and buildConfigProvider
        requireContext().getEmobilityComponent()
            .startEmobilityComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it goes away with the view. Back
        // finishes the whole activity instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            activity?.finish()
        }

        setupToolbar()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view re-enters STARTED, so ScreenStateOne is sent
            // again, for example after returning from the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.onChangeState(OnboardingAction.ScreenStateOne)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = literals.get("emobility_master_emobility")
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun showState(state: UiState) {
        when (state) {
            // Each branch passes both containers plus the one meant to be visible to
            // setVisibleViews.
            UiState.Idle ->
                listOf(binding.layout, binding.placeholder).setVisibleViews(
                    binding.layout,
                )

            is UiState.Error -> {
                listOf(binding.layout, binding.placeholder).setVisibleViews(
                    binding.placeholder,
                )

                val error = state.error
                Log.i("USERCONFUIG", "show error Fragment")
                // A FetchFailure gets the no-connection view, and any other Throwable gets the
                // technical error with the app version. Both retry through ScreenStateTwo.
                if (error is FetchFailure) {
                    binding.placeholder.showNoConnectionError {
                        presenter.onChangeState(OnboardingAction.ScreenStateTwo)
                    }
                } else {
                    binding.placeholder.showTechnicalError(
                        buttonClickListener = {
                            presenter.onChangeState(OnboardingAction.ScreenStateTwo)
                        },
                        versionName = buildConfigProvider.getVersionName(),
                    )
                }
            }
        }
    }

    companion object
}
