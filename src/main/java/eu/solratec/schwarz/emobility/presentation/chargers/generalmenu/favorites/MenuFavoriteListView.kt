/*
 * A self-inflating panel listing favorite chargers, which receives its literals through a
 * subcomponent built in init. bind must run before any show call. It hands the adapter the
 * literals, an optional current location and the click callbacks, and it sets the panel's own
 * texts. showLoading, showFavorites and showEmpty then switch between shimmer placeholder, list
 * and empty panel by visibility.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.favorites

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import eu.solratec.schwarz.emobility.databinding.MenuFavoriteListViewBinding
import eu.solratec.schwarz.emobility.di.ComponentProvider
import eu.solratec.schwarz.emobility.domain.model.Favorite
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.MenuStates
import eu.solratec.schwarz.emobility.requirements.Literals

class MenuFavoriteListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MenuFavoriteListViewBinding =
        MenuFavoriteListViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: FavoriteListAdapter
    lateinit var literals: Literals

    /**
     * Injection runs before anything else, because bind reads the lateinit literals.
     */
    init {
        inject()
        adapter = FavoriteListAdapter()
        binding.favoriteList.adapter = adapter
    }

    fun bind(
        location: Location?,
        onFavoriteClick: (Favorite) -> Unit,
        onHowToGetClicked: (Double, Double) -> Unit
    ) {
        // The adapter gets its literals and location again on each bind. A null location is passed
        // through unchanged.
        adapter.setLiterals(literals)
        adapter.setLocation(location)
        // Only the favorite is forwarded; the adapter's position argument is ignored.
        adapter.setOnFavoriteClickListener { item, position ->
            onFavoriteClick(item)
        }
        // Coordinates are forwarded in the adapter's order, longitude first, to the caller's
        // (Double, Double) callback.
        adapter.setOnHowToGetClickListener { longitude, latitude ->
            onHowToGetClicked(longitude, latitude)
        }
        binding.chargermapMenuFavoriteTitle.text = literals.get("emobility_chargermap_favorites")
        binding.chargermapMenuFavoriteListEmptyTitle.text =
            literals.get("emobility_chargermap_emptyfavoritestitle")
        binding.chargermapMenuFavoriteListEmptyDescription.text =
            literals.get("emobility_chargermap_emptyfavoritesdescription")
    }

    /**
     * Unlike showLoading, this keeps the section title visible above the empty message.
     */
    fun showEmpty() {
        binding.chargermapMenuFavoriteTitle.visibility = VISIBLE
        binding.favoriteList.visibility = GONE
        binding.chargermapMenuFavoriteListEmpty.visibility = VISIBLE
        binding.loadingFavoriteList.visibility = GONE
    }

    fun showFavorites(state: MenuStates.FavoritesState) {
        binding.chargermapMenuFavoriteTitle.visibility = VISIBLE
        adapter.setFavorites(state.favorites)
        binding.chargermapMenuFavoriteListEmptyTitle.visibility = VISIBLE
        binding.favoriteList.visibility = VISIBLE
        binding.chargermapMenuFavoriteListEmpty.visibility = GONE
        binding.loadingFavoriteList.visibility = GONE
        // Redraws every row from the favorites just set on the adapter.
        adapter.notifyDataSetChanged()
    }

    fun showLoading() {
        binding.chargermapMenuFavoriteTitle.visibility = GONE
        binding.favoriteList.visibility = GONE
        binding.chargermapMenuFavoriteListEmpty.visibility = GONE
        binding.loadingFavoriteList.visibility = VISIBLE
        // The placeholder is shown and its shimmer started, while title, list and empty panel are
        // hidden.
        binding.loadingFavoriteList.startShimmer()
    }

    private fun inject() {
        ComponentProvider.getComponent(context).favoriteListSubcomponentFactory().create(this).inject(this)
    }

    /**
     * Contract used by inject(): the factory takes this view and returns a subcomponent that fills
     * literals.
     */
    interface FavoriteListSubcomponent {
        fun inject(view: MenuFavoriteListView)

        interface FavoriteListSubcomponentFactory {
            fun create(view: MenuFavoriteListView): FavoriteListSubcomponent
        }
    }

}
