/*
 * Wires the charging history screen by hand, behind a Dagger subcomponent interface. The factory
 * extension wraps the SDK component's DaggerEmobilityComponent. create checks the view and returns
 * an Impl holding both. inject then builds the fragment's adapter and presenter from the
 * component's services and sets its literals and build-config provider. Every inject call
 * constructs a new adapter, presenter and marker, so calling it twice replaces the fragment's
 * adapter and presenter with fresh ones.
 */
package dorvatix.chargehistory

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.FragmentNavigator2
import kotlinx.coroutines.MainScope
import dorvatix.di.DaggerEmobilityComponent
import dorvatix.di.SdkComponent
import dorvatix.events.EventForwarder
import dorvatix.format.FallbackCurrencyFormatter
import dorvatix.map.ChargeItemFormatter
import dorvatix.marker.DefaultMarker

/**
 * The charging history screen's subcomponent: the fragment hands itself in as the view its
 * presenter renders to, and gets its adapter, presenter, literals and version provider injected.
 */
@Subcomponent
internal interface ChargingHistoryComponent {
    fun inject(fragment: ChargingHistoryFragment)

    @Subcomponent.Factory
    interface Factory {
        // The view is bound as an instance. It must also be a Fragment, because the presenter's
        // navigator is built by casting it.
        fun create(@BindsInstance view: ChargeLogState): ChargingHistoryComponent
    }
}

/**
 * The subcomponent factory as the component hands it out (requireContext().getEmobilityComponent()
 * .chargingHistoryComponentFactory()).
 */
internal fun SdkComponent.chargingHistoryComponentFactory(): ChargingHistoryComponent.Factory =
    ChargingHistoryComponentFactory(jobs.component)

/**
 * Keeps only the parent component; each create returns a new Impl around it.
 */
internal class ChargingHistoryComponentFactory(private val component: DaggerEmobilityComponent) :
    ChargingHistoryComponent.Factory {
    override fun create(view: ChargeLogState): ChargingHistoryComponent {
        // Throws NullPointerException on a null view, which only callers that ignore Kotlin's null
        // checks could pass.
        Preconditions.checkNotNull(view)
        return ChargingHistoryComponentImpl(component, view)
    }
}

internal class ChargingHistoryComponentImpl(
    private val component: DaggerEmobilityComponent,
    private val view: ChargeLogState,
) : ChargingHistoryComponent {

    private fun chargeItemFormatter() = ChargeItemFormatter(
        component.createLocaleComponent(),
        component.literalsProvider,
        FallbackCurrencyFormatter(component.currencyFormatter),
        component.createSiteInfoUseCase(),
    )

    /**
     * MainScope() gives each presenter its own main-dispatcher scope, so cancelling one
     * presenter's scope does not touch another's. The cast view as Fragment throws
     * ClassCastException if the ChargeLogState is not a Fragment.
     */
    private fun chargingHistoryPresenterImpl() = ChargingHistoryPresenterImpl(
        view,
        component.apiProvider.get(),
        MainScope(),
        component.createLocaleComponent(),
        FragmentNavigator2(view as Fragment),
        ChargingHistoryTracker(EventForwarder(component.trackEventUseCase)),
        component.createSiteInfoUseCase(),
    )

    /**
     * The adapter and presenter are constructed at this point, so the fragment has them only after
     * inject returns.
     */
    override fun inject(fragment: ChargingHistoryFragment) {
        fragment.chargingHistoryAdapter = ChargeHistoryAdapter(chargeItemFormatter())
        fragment.presenter = chargingHistoryPresenterImpl()
        fragment.literals = component.literalsProvider
        fragment.buildConfigProvider = DefaultMarker()
    }
}
