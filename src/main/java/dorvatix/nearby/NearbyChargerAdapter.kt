/*
 * Shows charge points as RecyclerView rows with name, provider icon and either the address or the
 * distance from the current location. Callers set the list, the two callbacks and the optional
 * location, literals and formatter as plain mutable properties, and each is read when a row is
 * bound. Row taps and chevron taps go to the two callbacks, which default to no-op objects so taps
 * before wiring do nothing.
 */
package dorvatix.nearby

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.distance.DistanceFormatter
import dorvatix.model2.ChargePoint
import dorvatix.state.setProviderDrawable
import dorvatix.ui2.ChargingItemBinding

internal class NearbyChargerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var chargePoints: List<ChargePoint> = emptyList()
    var onItemClick: (ChargePoint, Int) -> Unit = NoOpChargePointCallback
    var onDirectionsClick: (Double, Double) -> Unit = NoOpCoordinateCallback

    var currentLocation: Location? = null

    var literals: SchwarzEmobLiteralsProvider? = null
    var distanceFormatter: DistanceFormatter? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder =
        ChargerViewHolder(ChargingItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int = chargePoints.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ChargerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(
        holder as ChargerViewHolder
    ) {
        val chargePoint = chargePoints[position]

        binding.value.text = chargePoint.publicName

        binding.title.text = chargePoint.address

        binding.icon.setProviderDrawable(chargePoint.provider, chargePoint.isFavorite)

        // The position sent on click is the one captured when this row was bound.
        binding.root.setOnClickListener { view -> notifyItemClicked(chargePoint, position, view) }
        binding.chevron.setOnClickListener { view -> notifyDirectionsClicked(chargePoint, view) }

        // Hides the divider under the last row: with three items, position 2 gives 3 == 2 + 1, so
        // GONE.
        binding.separator.setVisibility(if (chargePoints.size == position + 1) View.GONE else View.VISIBLE)

        // Copies the mutable nullable properties into locals so the null checks below can
        // smart-cast them.
        val location = currentLocation
        val stringResolver = literals
        val formatter = distanceFormatter

        // The address is replaced by the distance once location, literals and formatter are all set
        if (location != null && stringResolver != null && formatter != null) {
            val destination = Location("").apply {
                latitude = chargePoint.latitude
                longitude = chargePoint.longitude
            }
            // Straight-line distance in meters from the current fix to the charge point, computed
            // by Location.distanceTo.
            val distanceMeters = location.distanceTo(destination)
            binding.title.text = formatter.formatDistance(distanceMeters)
        }
    }

    private fun notifyItemClicked(
        chargePoint: ChargePoint, position: Int, view: View
    ) {
        onItemClick(chargePoint, position)
    }

    private fun notifyDirectionsClicked(chargePoint: ChargePoint, view: View) {
        onDirectionsClick(chargePoint.latitude, chargePoint.longitude)
    }

    class ChargerViewHolder(val binding: ChargingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Default callbacks that ignore their input until a caller assigns real ones.
     */
    object NoOpCoordinateCallback: (Double, Double) -> Unit {
        override fun invoke(latitude: Double, longitude: Double) = Unit
    }

    object NoOpChargePointCallback: (ChargePoint, Int) -> Unit {
        override fun invoke(chargePoint: ChargePoint, position: Int) = Unit
    }
}
