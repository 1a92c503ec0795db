/*
 * Hosts a RecyclerView of favorites backed by a FavoritesAdapter. At construction it fills its
 * @Inject fields by hand from the emobility component. Those fields are set in init before the
 * adapter is attached, so they are ready once the constructor returns. FavoriteEvent defines the
 * events that the forwarders build from the adapter's click callbacks.
 */
package dorvatix.favorites

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import javax.inject.Inject
import dorvatix.binding.FavoritesViewBinding
import dorvatix.di.getEmobilityComponent
import dorvatix.distance.DistanceFormatter
import dorvatix.model.Favorite
import dorvatix.resources.AssetResolver

class FavoritesView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: FavoritesViewBinding = FavoritesViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initializers run in declaration order before init, so the adapter already exists
     * when init attaches it to the list.
     */
    internal val adapter = FavoritesAdapter()

    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider
    @Inject
    lateinit var sessionDataProvider: SchwarzEmobSessionDataProvider
    @Inject
    lateinit var assetProvider: AssetResolver
    @Inject
    lateinit var distanceFormatter: DistanceFormatter


    init {
        inject(context)

        with(binding) {

            favoriteList.adapter = adapter
        }
    }

    /**
     * Assigns each lateinit field straight from the payment component instead of running an
     * injector. assetProvider comes from surveyComponentFactory.
     */
    private fun inject(context: Context) = with(context.getEmobilityComponent().payment.component) {
        this@FavoritesView.literals = literalsProvider
        this@FavoritesView.sessionDataProvider = sessionDataProvider
        this@FavoritesView.assetProvider = surveyComponentFactory.get()
        // Builds a new DistanceFormatter for each view from the same literals and session data,
        // instead of taking one from the component.
        this@FavoritesView.distanceFormatter = DistanceFormatter(literalsProvider, sessionDataProvider)
    }


    /**
     * Events that the [FavoritesView] can trigger
     */
    sealed class FavoriteEvent {

        /**
         * FavoriteEvent for when an user clicks on a favorite row
         *
         * @param favorite the clicked [Favorite]
         * @param position the position of the clicked row
         */
        data class OnFavoriteClick(val favorite: Favorite, val position: Int) : FavoriteEvent()

        /**
         * FavoriteEvent for when an user clicks "How to get"
         */
        data class OnHowToGetClicked(val latitude: Double, val longitude: Double) : FavoriteEvent()
    }
}
