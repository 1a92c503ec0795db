/*
 * Binds a list of favorites into detail rows for a RecyclerView. Callers set the public
 * properties, and onBindViewHolder reads them each time a row is bound, so a change shows only
 * after that row is bound again. Nothing here calls notify. Both click callbacks default to no-op
 * objects. The distance text replaces the description only when the location, literals and
 * formatter are all set.
 */
package dorvatix.favorites

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.binding.DetailRowBinding
import dorvatix.common.setProviderIcon
import dorvatix.distance.DistanceFormatter
import dorvatix.model.Favorite

internal class FavoritesAdapter : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    var userLocation: Location? = null
    var literals: SchwarzEmobLiteralsProvider? = null
    var distanceFormatter: DistanceFormatter? = null
    var onFavoriteClick: (Favorite, Int) -> Unit = NoOpFavoriteListener
    var onHowToGetClick: (Double, Double) -> Unit = NoOpCoordinateListener
    /**
     * Assigning a new list makes no notify call here, so the rows refresh only when they are
     * rebound.
     */
    var favorites : List<Favorite> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteViewHolder {
        return FavoriteViewHolder(
            DetailRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onBindViewHolder(
        viewHolder: FavoriteViewHolder,
        position: Int
    ) {
        val favorite = favorites[position]

        viewHolder.binding.apply {
            titleText.text = favorite.address
            valueText.text = favorite.description
            // Passes the favorite's raw coordinates to the how-to-get callback, which the view
            // turns into an event through HowToGetForwarder.
            startIcon.setOnClickListener { onHowToGetClick(favorite.latitude, favorite.longitude) }
            endIcon.setProviderIcon(favorite.provider, enabled = true)
            // The position is captured when the row is bound, so if rows move without a rebind the
            // callback still receives the old index.
            rootView.setOnClickListener { onFavoriteClick(favorite, position) }

            // Hides the divider under the last row. With 3 favorites, position 2 gives 3 == 2 + 1,
            // so the divider is GONE.
            divider.visibility = if (favorites.size == position + 1) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Show the distance to the favorite once location, literals and formatter are available
            userLocation?.let { userLocation ->
                literals?.let { literals ->
                    distanceFormatter?.let {

                        // Builds a Location from the favorite's coordinates only so that
                        // distanceTo can be called on it.
                        val contractedLocation = Location("").apply {
                            latitude = favorite.latitude
                            longitude = favorite.longitude
                        }

                        // distanceTo returns meters as a Float. The formatted result overwrites
                        // the description set above.
                        val distance = userLocation.distanceTo(contractedLocation)
                        valueText.text = it.formatDistance(distance)
                    }
                }
            }
        }
    }

    class FavoriteViewHolder(
        val binding: DetailRowBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * These listeners are the defaults, so a click before a real callback is assigned does
     * nothing.
     */
    private object NoOpFavoriteListener : (Favorite, Int) -> Unit {
        override fun invoke(favorite: Favorite, position: Int) {}
    }

    private object NoOpCoordinateListener : (Double, Double) -> Unit {
        override fun invoke(latitude: Double, longitude: Double) {}
    }
}
