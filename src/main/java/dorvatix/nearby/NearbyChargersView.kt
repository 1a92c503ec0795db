/*
 * Hosts the nearby chargers section: it inflates a layout with a loading shimmer, the charger list
 * and an empty-state panel, and wraps the found children in a binding. Construction takes the
 * literals and session providers from the SDK component, builds a distance formatter from them,
 * then attaches a NearbyChargersAdapter. Call bind afterwards to fill the empty-state texts and
 * give the adapter the location, literals and formatter. bind also turns list and button clicks
 * into NearbyAction events for the caller.
 */
package dorvatix.nearby

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout

import dagger.internal.Preconditions

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

import dorvatix.binding.NearbyChargersBinding
import dorvatix.di.getEmobilityComponent
import dorvatix.distance.DistanceFormatter
import dorvatix.model.ChargePoint

@StabilityInferred(parameters = 0)
class NearbyChargersView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: NearbyChargersBinding
    lateinit var literals: SchwarzEmobLiteralsProvider
    lateinit var sessionDataProvider: SchwarzEmobSessionDataProvider
    lateinit var distanceFormatter: DistanceFormatter
    internal val adapter: NearbyChargersAdapter

    init {
        // The layout is inflated without attaching, so the returned view is its root, which is
        // added here as a child and cast to ConstraintLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.schwarz_emob_view_nearby_chargers, this, false)
        addView(view)
        val root = view as ConstraintLayout

        // Finds a required child of the inflated layout, failing when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val shimmerLayout = requireChild<ShimmerFrameLayout>(R.id.schwarz_emob_nearby_list_loading)
        val nearbyRecyclerView = requireChild<RecyclerView>(R.id.schwarz_emob_nearby_list)
        // The empty image is only checked for presence and is not kept in the binding.
        requireChild<ImageView>(R.id.schwarz_emob_nearby_empty_image)
        val emptyLayout = requireChild<ConstraintLayout>(R.id.schwarz_emob_nearby_location_disabled)
        val emptyDescriptionText = requireChild<TextView>(R.id.schwarz_emob_nearby_empty_description)
        val emptyButton = requireChild<AppCompatButton>(R.id.schwarz_emob_nearby_empty_button)
        val emptyTitleText = requireChild<AppCompatTextView>(R.id.schwarz_emob_nearby_empty_title)
        // Each lookup above throws a NullPointerException naming the missing ID, so a layout that
        // lacks any of these children fails at construction.
        binding = NearbyChargersBinding(
            root,
            shimmerLayout,
            nearbyRecyclerView,
            emptyLayout,
            emptyDescriptionText,
            emptyButton,
            emptyTitleText,
        )

        // Takes the providers from the SDK component and builds the formatter from them
        val schwarzEmobilitySDKComponent = context.getEmobilityComponent()
        val nearbyComponentFactory = schwarzEmobilitySDKComponent.query
        Preconditions.checkNotNull(this)
        val component = nearbyComponentFactory.component
        // Both providers must be assigned before the formatter is built, because reading an
        // uninitialized lateinit property throws.
        literals = component.literalsProvider
        sessionDataProvider = component.sessionDataProvider
        distanceFormatter = DistanceFormatter(literals, sessionDataProvider)

        // The adapter starts with an empty list and a null location, literals and formatter, so
        // rows show addresses until bind supplies these.
        adapter = NearbyChargersAdapter()
        binding.nearbyList.adapter = adapter
    }

    fun bind(
        userLocation: Location?,
        onNearbySideEffect: (NearbyAction) -> Unit,
    ) {
        with(binding) {
            // Each text is looked up by key in the literals provider, and the adapter gets the
            // same provider for its null check before showing distances.
            emptyTitleText.text = literals["emobility_chargermap_emptynearbytitle"]
            emptyDescriptionText.text = literals["emobility_chargermap_emptynearbydescription"]
            emptyButton.text = literals["emobility_chargermap_emptynearbybutton"]
            adapter.literals = literals
            adapter.userLocation = userLocation
            val locale = sessionDataProvider.localeIdentifier
            // The adapter callbacks are wrapped so the caller receives all events through one
            // NearbyAction callback instead of separate listeners.
            adapter.onItemClickListener = { cp, pos ->
                onNearbySideEffect(NearbyAction.OnNearbyClick(cp, pos))
            }
            adapter.onCoordinatesClickListener = { lat, lon ->
                onNearbySideEffect(NearbyAction.OnHowToGetClicked(lat, lon))
            }
            adapter.distanceFormatter = distanceFormatter
            emptyButton.setOnClickListener {
                onNearbySideEffect(NearbyAction.OnEmptyButtonClicked)
            }
        }
    }

    /**
     * These are the events sent through bind's callback: a row click with its charge point and
     * position, a request for directions to coordinates, or a press on the empty-state button.
     */
    sealed class NearbyAction {
        data class OnNearbyClick(val chargePoint: ChargePoint, val position: Int) :
            NearbyAction()
        data class OnHowToGetClicked(val latitude: Double, val longitude: Double) : NearbyAction()
        object OnEmptyButtonClicked : NearbyAction()
    }
}
