/*
 * Hosts the charger map menu. It inflates its layout, wires a presenter and helpers from the
 * emobility component reached through the context, and redraws the favorites, nearby and banner
 * sections from the ChargerMenuState values passed to renderState. Each section is switched
 * between loading shimmer, list, empty or disabled views only by visibility flags, so a section
 * keeps its last rendered look until another state for it arrives. Coroutines launched from the
 * view run on the main dispatcher under a job that is replaced on attach and cancelled on detach.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.Navigator as EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import dorvatix.binding.ChargerMenuBinding
import dorvatix.chargepoints.ChargePointsFlowUseCaseImpl
import dorvatix.chargepoints.EventObservable
import dorvatix.chargepoints.ObserveStampcardRepository as ObserveStampcardRepositoryImpl
import dorvatix.chargermenu.ChargerMenuViewContract as ChargerMenuContract
import dorvatix.events.EventSource2 as ChargerMenuPresenterContract
import dorvatix.di.getEmobilityComponent
import dorvatix.favorites.FavoritesView
import dorvatix.time.SettingsConstants as DistanceCalculator
import dorvatix.nearby.NearbyChargersView
import dorvatix.ui.helpers.applyTopMargin

class ChargerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), CoroutineScope, ChargerMenuContract {
    /**
     * Not assigned in this class; reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EmobilityNavigator
    private var job: CompletableJob? = null
    override val coroutineContext: CoroutineContext
        get() {
            // True when no job exists yet or the last one was cancelled, for example after
            // onDetachedFromWindow, so a fresh Job is created and launches never land in a dead
            // scope.
            if (job?.isCancelled != false) {
                job = Job()
            }
            return Dispatchers.Main + job!!
        }
    internal val binding: ChargerMenuBinding

    val favoritesBinding = FavoritesView(context)
    val nearbyBinding = NearbyChargersView(context)

    lateinit var presenter: ChargerMenuPresenterContract

    lateinit var loggedInUseCase: EventObservable
    lateinit var literalsProvider: SchwarzEmobLiteralsProvider
    internal var lastButtonSheetState: Int

    init {
        // With attachToParent set to true, the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = ChargerMenuBinding.inflate(LayoutInflater.from(context), this, true)
        // Starting value of the remembered sheet state; nothing in this class changes it
        // afterwards.
        lastButtonSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
        BottomSheetBehavior<View>()

        // Dependency wiring
        val componentFactory = context.getEmobilityComponent().events
        Preconditions.checkNotNull(this)
        val emobilityComponent = componentFactory.component
        val favoritesRepository = emobilityComponent.assetUseCaseProvider.get()
        val observeStampcardRepository = Preconditions.checkNotNullFromProvides(ObserveStampcardRepositoryImpl(favoritesRepository))
        // This view is passed to the presenter as its first argument, and the repository and use
        // cases all come from the same component instance fetched above.
        presenter = ChargerMenuPresenter(
            this,
            observeStampcardRepository,
            DistanceCalculator(),
            ChargePointsFlowUseCaseImpl(emobilityComponent.useCaseProvider.get()),
            emobilityComponent.createBuyAndChargeFlow())

        literalsProvider = emobilityComponent.literalsProvider
        loggedInUseCase = emobilityComponent.createNavigationUseCase()
    }

    fun renderState(state: ChargerMenuState) {
        when (state) {
            is ChargerMenuState.Loading -> {
                // Each flag resets only its own section, so Loading(favoriteLoading = false)
                // leaves the favorites views untouched and restarts only the nearby shimmer.
                if (state.favoriteLoading) {
                    favoritesBinding.binding.favoriteList.isVisible = false
                    favoritesBinding.binding.chargermapMenuFavoriteListEmpty.isVisible = false
                    favoritesBinding.binding.loadingFavoriteList.isVisible = true
                    favoritesBinding.binding.loadingFavoriteList.startShimmer()
                }
                if(state.nearbyLoading) {
                    nearbyBinding.binding.nearbyList.visibility = View.GONE
                    nearbyBinding.binding.loadingNeabyList.visibility = View.VISIBLE
                    nearbyBinding.binding.nearbyUserLocationDisabled.visibility = View.GONE
                    nearbyBinding.binding.loadingNeabyList.startShimmer()
                }
            }
            is ChargerMenuState.FavoriteList -> {
                // The location and the list are both set before notifyDataSetChanged runs last, so
                // the rebind sees the new values together.
                favoritesBinding.adapter.userLocation = state.userLocation
                favoritesBinding.adapter.favorites = state.favoriteResult
                favoritesBinding.binding.chargermapMenuFavoriteListEmptyTitle.isVisible = true
                favoritesBinding.binding.favoriteList.isVisible = true
                favoritesBinding.binding.chargermapMenuFavoriteListEmpty.isVisible = false
                favoritesBinding.binding.loadingFavoriteList.isVisible = false
                favoritesBinding.adapter.notifyDataSetChanged()
            }
            is ChargerMenuState.FavoriteListEmpty -> {
                // Only the list, empty and loading views change here; the empty-title view keeps
                // whatever visibility an earlier FavoriteList state gave it.
                favoritesBinding.binding.favoriteList.isVisible = false
                favoritesBinding.binding.chargermapMenuFavoriteListEmpty.isVisible = true
                favoritesBinding.binding.loadingFavoriteList.isVisible = false
            }
            is ChargerMenuState.NearbyList -> {
                nearbyBinding.adapter.userLocation = state.userLocation
                nearbyBinding.adapter.items = state.nearbyResult
                nearbyBinding.binding.nearbyList.visibility = View.VISIBLE
                nearbyBinding.binding.loadingNeabyList.visibility = View.GONE
                nearbyBinding.binding.nearbyUserLocationDisabled.visibility = View.GONE
                nearbyBinding.adapter.notifyDataSetChanged()
            }
            is ChargerMenuState.NearbyLocationDisabled -> {
                nearbyBinding.binding.nearbyList.visibility = View.GONE
                nearbyBinding.binding.loadingNeabyList.visibility = View.GONE
                nearbyBinding.binding.nearbyUserLocationDisabled.visibility = View.VISIBLE
            }
            is ChargerMenuState.SheetBanner -> {
                // A null banner hides the info view and drops the sheet's top margin; the text and
                // image are replaced only when a banner is present.
                binding.chargermapMenuBottomsheetInfo.isVisible = state.sheetBanner != null
                state.sheetBanner?.let { banner ->
                    binding.bottomsheetText.text = banner.text
                    binding.bottomsheetImage.setImageResource(banner.image)
                }
                binding.chargermapMenuBottomsheet.applyTopMargin(state.sheetBanner != null)
            }
        }
    }

    fun bindSearchButton(onSideEffect: GeneralMenuSideEffect) {
        // Reads literalsProvider, which init assigns, so this can be called at any time after
        // construction.
        binding.searchField.hint = literalsProvider.get("emobility_chargermap_searchbutton")
        binding.searchField.setOnClickListener {
            onSearchClick(onSideEffect)
        }
    }

    fun onSearchClick(onGeneralMenuSideEffect: GeneralMenuSideEffect) {
        onGeneralMenuSideEffect(ChargerMenuSideEffect.OnSearchClick)
    }

    override fun onAttachedToWindow() {
        // Every attach gets a new job, so work launched after a re-attach is not tied to the job
        // cancelled at the previous detach.
        job = Job()
        super.onAttachedToWindow()
        try {
            // Gives the pager's inner RecyclerView a fixed id
            val mRecyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerView.isAccessible = true
            (mRecyclerView.get(binding.pager) as? View)?.id = Int.MAX_VALUE - 1
        } catch (e: NoSuchFieldException) {
            // A missing or unreadable field is caught and ignored, and attaching continues with
            // the inner RecyclerView's own id.
            e.message
        } catch (e: IllegalAccessException) {
            e.message
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the coroutines launched in this scope; the coroutineContext getter creates a new
        // job on its next access.
        job?.cancel()
    }
}
