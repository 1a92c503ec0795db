/*
 * Collects the presenter's charger-detail state flow and applies each emitted state to the view:
 * favorite button and effect animations, store and station opening times, login-dependent favorite
 * visibility, an optional error snackbar, connectors and the banner sheet. collect() suspends for
 * as long as the flow runs, so it must be called from a coroutine tied to the view's lifetime.
 * collectLatest cancels an unfinished update when a newer state arrives. The view's presenter must
 * be a ChargerDetailPresenterImpl, or the cast throws.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import eu.solratec.schwarz.emobility.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

import dorvatix.binding.ChargerDetailBinding
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointDetails

internal class ChargerDetailCollector(
    private val view: ChargerDetailView,
    private val chargePoint: ChargePoint,
    private val chargePointDetails: ChargePointDetails,
    private val showBanner: Boolean,
    private val binding: ChargerDetailBinding,
) {
    suspend fun collect() {
        (view.presenter as ChargerDetailPresenterImpl).state(
            chargePointId = chargePoint.chargePointId,
            connectors = chargePointDetails.connectors,
            chargePointDetails = chargePointDetails,
            showSheetBanner = showBanner,
        )
            .collectLatest { state ->
                view.animationRunning = state.isFavorite
                with(view.binding) {
                    val favAnimation: Int? = state.favButtonAnimation
                    // The animation is set only once, when none is loaded yet and the state
                    // supplies one; later states reuse the loaded composition.
                    if (favoriteButton.favoriteAnimation.composition == null && favAnimation != null) {
                        favoriteButton.favoriteAnimation.setAnimation(favAnimation)
                    }

                    if (state.isFavorite) {
                        favoriteButton.favoriteAnimation.playAnimation()
                    } else {
                        // Cancelling and then moving to frame 0 leaves a non-favorite showing the
                        // animation's first frame rather than wherever it stopped.
                        favoriteButton.favoriteAnimation.cancelAnimation()
                        favoriteButton.favoriteAnimation.frame = 0
                    }

                    if (state.isFavorite) {
                        // Pausing before playing makes each favorite state trigger the effect
                        // animation from its current state instead of being ignored.
                        favoriteEffectAnimation.pauseAnimation()
                        favoriteEffectAnimation.playAnimation()
                    } else {
                        favoriteEffectAnimation.cancelAnimation()
                        favoriteEffectAnimation.frame = 0
                    }
                }

                view.bindStoreOpeningTime(state.storeOpeningTime)
                view.bindStationOpeningTimes(state.stationOpeningTimes)
                // Only the first login value is read, so visibility changes only when a new state
                // is emitted, not when the login flow later changes.
                binding.favoriteButton.root.visibility =
                    if (view.isLoggedInUseCase().first()) View.VISIBLE else View.GONE
                binding.favoriteButton.root.isEnabled = true

                // errorKey is a key into view.literals; a snackbar appears for every state that
                // still carries a key, not only the first.
                state.errorKey?.let { errorKey ->
                    Snackbar.make(
                        /* view = */ view.binding.root,
                        /* text = */ view.literals[errorKey],
                        /* duration = */ Snackbar.LENGTH_LONG,
                    )
                        .setBackgroundTint(
                            ContextCompat.getColor(view.context, view.colorResolver.getSecondaryAttrResId(view.context)),
                        )
                        .setTextColor(ContextCompat.getColor(view.context, R.color.f))
                        .show()
                }

                view.bindConnectors(state.connectors)
                view.bindBannerSheet(state.sheetBanner)
            }
    }
}
