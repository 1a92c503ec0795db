/*
 * Shows a list of charge points in a RecyclerView, each row with name, address or distance, a
 * provider icon and a divider. Callers set the public properties, each row bind reads them, and
 * clicks go to the two listener lambdas, which do nothing until they are replaced.
 */
package dorvatix.nearby

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

import dorvatix.binding.DetailRowBinding
import dorvatix.common.setProviderIcon
import dorvatix.distance.DistanceFormatter
import dorvatix.model.ChargePoint

@StabilityInferred(parameters = 0)
internal class NearbyChargersAdapter :
    RecyclerView.Adapter<NearbyChargersAdapter.NearbyChargerViewHolder>() {

    /**
     * Rows are read from this list by position, and both getItemCount and the last-row divider
     * check follow its size.
     */
    var items: List<ChargePoint> = emptyList()
    var userLocation: Location? = null
    var literals: SchwarzEmobLiteralsProvider? = null
    /**
     * Defaults to a no-op object, so the click lambdas below can call the listeners without null
     * checks.
     */
    var onItemClickListener: (ChargePoint, Int) -> Unit = NoOpChargerClickHandler
    var onCoordinatesClickListener: (Double, Double) -> Unit = NoOpCoordinatesHandler
    var distanceFormatter: DistanceFormatter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyChargerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DetailRowBinding.inflate(inflater, parent)
        return NearbyChargerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NearbyChargerViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            valueText.text = item.publicName
            titleText.text = item.address
            endIcon.setProviderIcon(item.provider, item.isFavorite)
            // The position is captured when the row is bound, so the listener gets the index the
            // row had at its last bind.
            rootView.setOnClickListener { onItemClickListener(item, position) }
            startIcon.setOnClickListener {
                onCoordinatesClickListener(
                    item.latitude,
                    item.longitude,
                )
            }
            // Only the last row hides its divider: with 3 items, position 2 gives 3 != 3, which is
            // false.
            divider.isVisible = items.size != position + 1
            val userLoc = userLocation
            val distanceFormatter = distanceFormatter
            val literals = literals
            // Because with is inline, this return leaves onBindViewHolder, so the row keeps the
            // address set above unless all three values are present.
            if (userLoc == null || literals == null || distanceFormatter == null) return
            val chargerLocation = Location("").apply {
                latitude = item.latitude
                longitude = item.longitude
            }
            // distanceTo gives the distance in meters between the two points, and the formatted
            // text replaces the address.
            val distance = userLoc.distanceTo(chargerLocation)
            titleText.text = distanceFormatter.formatDistance(distance)
        }
    }

    override fun getItemCount(): Int = items.size

    internal class NearbyChargerViewHolder(val binding: DetailRowBinding) :
            RecyclerView.ViewHolder(binding.rootView)

    private object NoOpChargerClickHandler : (ChargePoint, Int) -> Unit {
        override fun invoke(chargePoint: ChargePoint, position: Int) {
        }
    }

    private object NoOpCoordinatesHandler : (Double, Double) -> Unit {
        override fun invoke(latitude: Double, longitude: Double) {
        }
    }
}
