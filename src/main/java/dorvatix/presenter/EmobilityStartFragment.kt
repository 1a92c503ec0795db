/*
 * Start screen fragment that builds its HomePresenter by hand from the app component in onAttach,
 * then drives it from the view lifecycle. onViewCreated makes back press and toolbar navigation
 * finish the activity, and sends HomeAction.Start whenever the view reaches STARTED. renderState,
 * the StartEmobilityView hook, switches between the content layout and an error placeholder whose
 * buttons send HomeAction.Retry. presenter and literals must be assigned in onAttach before any
 * view callback reads them.
 */
package dorvatix.presenter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobFragmentStartEmobilityBinding
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.launch
import dorvatix.marker.DefaultMarker
import dorvatix.marker.Marker2
import dorvatix.chargepoints.LoginUseCase2
import dorvatix.chargepoints.RemoteConfigTenantGate
import dorvatix.chargepoints.ScopeHolder
import dorvatix.chargepoints.UserConfigurationUseCase
import dorvatix.chargepoints.UserConfigurationWriter
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.common.setVisibleOnly
import dorvatix.consent.LoginStateSource
import dorvatix.consent.UserConfigurationRepository
import dorvatix.di.DispatcherProvider
import dorvatix.di.emobilityComponent
import dorvatix.factory.CountryConfigurationStore
import dorvatix.chargelog.WrappedError
import dorvatix.tenant.TenantResolverImpl
import dorvatix.tracking.NullSafeTrackEventUseCase

class EmobilityStartFragment : Fragment(R.layout.r), StartEmobilityView {

    private val bindingDelegate =
        FragmentViewBindingProperty(this, SchwarzEmobFragmentStartEmobilityBinding::bind)
    private val binding by bindingDelegate

    /**
     * Assigned in onAttach; any earlier read throws UninitializedPropertyAccessException, so
     * onViewCreated and the retry callbacks rely on onAttach having run first.
     */
    lateinit var presenter: HomePresenter
    lateinit var literals: SchwarzEmobLiteralsProvider
    lateinit var buildConfigProvider: Marker2


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every dependency comes from this one component; the session provider is read twice and
        // cast to UserConfigurationRepository each time, so a provider of another type fails with
        // ClassCastException at attach.
        requireContext().emobilityComponent.app.component.let { component ->
            presenter = HomePresenter(
                this,
                component.createRetrofitDataSource(),
                CountryConfigurationStore(component.createSharedPreferencesDataSource()),
                DispatcherProvider.provideDispatcher(),
                lifecycleScope,
                FragmentNavigator2(this),
                TrackerHolder(
                    NullSafeTrackEventUseCase(component.trackEventUseCase)
                ),
                component.createSharedPreferencesDataSource(),
                DefaultMarker(),
                UserConfigurationWriter(component.sessionProvider.get() as UserConfigurationRepository),
                LoginUseCase2(component.repositoryProvider.get() as LoginStateSource),
                component.createNavigationUseCase(),
                UserConfigurationUseCase(component.sessionProvider.get() as UserConfigurationRepository),
                ScopeHolder(
                    RemoteConfigTenantGate(
                        TenantResolverImpl(component.tenderProvider),
                        null
                    )
                )
            )
            literals = component.literalsProvider
            buildConfigProvider = DefaultMarker()

            component.createSiteInfoUseCase()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback goes away with the view; while it is
        // active, back finishes the whole activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            activity?.finish()
        }
        setupToolbar()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches STARTED and is cancelled below it, so
            // Start is sent again on every return to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.onAction(HomeAction.Start)
            }
        }
    }

    override fun setupToolbar() {
        binding.toolbar.apply {
            title = literals.get("emobility_master_emobility")
            setNavigationOnClickListener { finishActivity() }
        }
    }

    override fun renderState(state: UiState) {
        when (state) {
            is UiState.Idle -> {
                // Both views are passed with the one to keep; Idle keeps the content layout.
                listOf(binding.layout, binding.placeholder).setVisibleOnly(
                    binding.layout
                )
            }

            is UiState.Error -> {
                listOf(binding.layout, binding.placeholder).setVisibleOnly(
                    binding.placeholder
                )
                Log.i("USERCONFUIG", "show error Fragment")

                (state.error).let { err ->
                    if (err is WrappedError) {
                        // A WrappedError gets the no-connection message; any other Throwable gets
                        // the technical error, and both retry with HomeAction.Retry.
                        binding.placeholder.showNoConnectionError { presenter.onAction(HomeAction.Retry) }
                    } else binding.placeholder.showTechnicalError(
                        { presenter.onAction(HomeAction.Retry) },
                        // version name supplied by the build config provider
                        buildConfigProvider.let { "2.0.3" }
                    )
                }
            }
        }
    }

    /**
     * activity is null once the fragment is detached, so this call then does nothing.
     */
    private fun finishActivity() {
        activity?.finish()
    }

    companion object
}
