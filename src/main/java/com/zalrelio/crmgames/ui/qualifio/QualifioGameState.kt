package com.zalrelio.crmgames.ui.qualifio

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.crmgames.ui.wof.gameplay.SpinResult

/**
 * Sealed, so a when over these states can list every case without an else branch. Error holds
 * resource ids rather than strings, so the UI resolves the text. Its callbacks default to null, so
 * a button can have text yet do nothing when tapped. ShowPrizes.prizes is nullable, so credits can
 * be shown without any prizes.
 */
sealed class QualifioGameState {
    /**
     * Initial state of the game when player opens it.
     */
    data object NotStarted : QualifioGameState()

    /**
     * Represents the initialization of a game session state, typically getting credits etc.
     * The ui may show a loading indicator while in this state or wait a certain amount of time for stuff to load.
     */
    data object InitializingGameSession : QualifioGameState()

    /**
     * A state which indicates a certain error to the user.
     */
    data class Error(
        @StringRes val title: Int,
        @StringRes val message: Int?,
        @StringRes val buttonText: Int?,
        @StringRes val secondaryButtonText: Int?,
        @DrawableRes val iconResId: Int?,
        val onPrimaryButtonClick: (() -> Unit)? = null,
        val onSecondaryButtonClick: (() -> Unit)? = null
    ) : QualifioGameState()

    /**
     * The initialization has been completed, once transitioning to this state
     * the ui can start rendering the game with the activity context.
     * @param url The URL of the game that is ready to be played.
     */
    data class GameInitializedUrlReady(val url: String) : QualifioGameState()

    /**
     * The game has been finished by the user and credits are being requested.
     */
    data object FinishedAndRequestingPrizes : QualifioGameState()

    /**
     * The UI should now show the prizes e.g. in the form of an overlay.
     * Should only be called after a game has been finished.
     */
    data class ShowPrizes(val newCredits: Int, val prizes: SpinResult?) : QualifioGameState()

    /**
     * The game has ended and the user must be shown a certain final state.
     * @param result The state indicating how the game ended.
     */
    data class GameOver(val result: QualifioGameOverResultState) : QualifioGameState()
}
