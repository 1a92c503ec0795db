/*
 * Hosts the nearby chargers screen: inflates its layout, gets literals and session data by
 * injection and installs a NearbyChargerAdapter in the list. bindNearbyState must follow
 * construction to set the empty-state texts and give the adapter the location, literals, formatter
 * and click forwarders. Every click path reports to one NearbySideEffectHandler as a
 * NearbySideEffect.
 */
package dorvatix.nearby

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.NearbySideEffectHandler
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.component.EmobilityComponents
import dorvatix.distance.DistanceFormatter
import dorvatix.model2.ChargePoint
import dorvatix.ui2.NearbyViewBinding

internal class NearbyPageLayout(context: Context) : ConstraintLayout(context, null, 0) {

    lateinit var literals: SchwarzEmobLiteralsProvider
    lateinit var sessionDataProvider: SchwarzEmobSessionDataProvider
    lateinit var distanceFormatter: DistanceFormatter

    private val binding: NearbyViewBinding

    private val adapter: NearbyChargerAdapter

    init {
        binding = NearbyViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Injection must fill literals and sessionDataProvider before the formatter below is built
        // from them, since reading an unset lateinit property throws.
        EmobilityComponents.getEmobilityComponent(getContext())
            .loggerHolder
            .inject(this)

        distanceFormatter = DistanceFormatter(literals, sessionDataProvider)

        adapter = NearbyChargerAdapter()

        binding.nearbyRecyclerView.setAdapter(adapter)
    }

    /**
     * The adapter fields set here are read in onBindViewHolder, so they take effect for rows bound
     * after this call.
     */
    fun bindNearbyState(
        currentLocation: Location?,
        onNearbySideEffect: NearbySideEffectHandler
    ) {
        binding.emptyStateTitle.setText(literals.get("emobility_chargermap_emptynearbytitle"))
        binding.emptyStateDescription.setText(literals.get("emobility_chargermap_emptynearbydescription"))
        binding.emptyStateButton.setText(literals.get("emobility_chargermap_emptynearbybutton"))

        adapter.literals = literals

        adapter.currentLocation = currentLocation

        sessionDataProvider.localeIdentifier

        // Both forwarders wrap the same handler, so row taps, directions taps and the empty-state
        // button all reach one place.
        adapter.onItemClick = ChargePointClickForwarder(onNearbySideEffect)
        adapter.onDirectionsClick = CoordinatesForwarder(onNearbySideEffect)
        adapter.distanceFormatter = distanceFormatter
        binding.emptyStateButton.setOnClickListener { view ->
            onEmptyStateButtonClick(onNearbySideEffect, view)
        }
    }

    private fun onEmptyStateButtonClick(
        onNearbySideEffect: NearbySideEffectHandler,
        view: View
    ) {
        onNearbySideEffect(NearbySideEffect.EmptyStateButtonClick)
    }

    /**
     * The events sent to the handler: one for the empty-state button, one for a row tap with its
     * position, and one for a directions tap with coordinates.
     */
    sealed class NearbySideEffect {
        object EmptyStateButtonClick : NearbySideEffect()
        data class OnNearbyClick(val chargePoint: ChargePoint, val position: Int) : NearbySideEffect()
        data class OnHowToGetClicked(val latitude: Double, val longitude: Double) : NearbySideEffect()
    }
}
