/*
 * Checks the blocked-profile view model. Events are sent through `sendEvent`, and their effect on
 * `uiState` is checked only after the main looper has been idled. Texts come through the internal
 * literals provider, which wraps the host's provider: with one, the host's text is used; with
 * none, the literal key itself is shown. Closing clears the screen data and emits `FinishActivity`
 * on `effects`. A selection without a placeholder type throws `PlaceholderException`.
 */
package eu.solratec.schwarz.payments.presentation

import android.os.Looper
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl
import eu.solratec.schwarz.payments.presentation.security.profileblocked.PlaceHolderEnum
import eu.solratec.schwarz.payments.presentation.security.profileblocked.data.PlaceholderException
import eu.solratec.schwarz.payments.presentation.security.profileblocked.data.ProfileBlockedData
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedEvent
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedSideEffect
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedViewModel
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The blocked-profile screen's view model: the texts come from the host's literals, closing
 * clears them and finishes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileBlockedViewModelTest {

    private val hostLiterals = object : SchwarzPayLiteralsProvider {
        // Prefixes each key, so an assertion shows both that the host was asked and which key was
        // used.
        override fun get(key: String, vararg objects: Any): String = "text of $key"
    }

    /**
     * Runs every task queued on Robolectric's main looper; without it, the events sent just before
     * would not yet show in `uiState`.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun blockedProfileShowsItsTextsAndCloses() {
        val viewModel = ProfileBlockedViewModel(InternalSchwarzPayLiteralsProviderImpl(hostLiterals))

        // PENDING selects the blocked-profile texts, icon and button asserted below.
        viewModel.sendEvent(ProfileBlockedEvent.PlaceholderTypeSelected(PlaceHolderEnum.PENDING))
        idle()
        val shown = viewModel.uiState.value.data
        assertEquals("text of schwarzpay_blockedprofile_title", shown.title)
        assertEquals("text of schwarzpay_blockedprofile_text", shown.description)
        assertEquals("text of schwarzpay_blockedprofile_positivebutton", shown.buttonText)
        assertEquals(R.drawable.H, shown.iconRes)

        viewModel.sendEvent(ProfileBlockedEvent.OnCloseClicked)
        idle()
        // After closing, the data equals a default `ProfileBlockedData`, so every field has been
        // reset.
        assertEquals(ProfileBlockedData(), viewModel.uiState.value.data)
        // Waits up to 60 seconds for the first side effect and requires it to be the one that
        // finishes the screen.
        assertEquals(ProfileBlockedSideEffect.FinishActivity, runBlocking { withTimeout(60_000) { viewModel.effects.first() } })
    }

    @Test
    fun withoutALiteralTheKeyIsShown() {
        // No host provider: the wrapper falls back to the key, as the assertion below shows.
        val viewModel = ProfileBlockedViewModel(InternalSchwarzPayLiteralsProviderImpl(null))

        viewModel.sendEvent(ProfileBlockedEvent.PlaceholderTypeSelected(PlaceHolderEnum.PENDING))
        idle()

        assertEquals("schwarzpay_blockedprofile_title", viewModel.uiState.value.data.title)
    }

    @Test(expected = PlaceholderException::class)
    fun noPlaceholderTypeIsRefused() {
        // `handleEvent` is called directly, not through `sendEvent`, so the exception is thrown on
        // the test thread where `expected` can catch it.
        ProfileBlockedViewModel(InternalSchwarzPayLiteralsProviderImpl(hostLiterals)).handleEvent(
            ProfileBlockedEvent.PlaceholderTypeSelected(null)
        )
    }
}
