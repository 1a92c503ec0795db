/*
 * Turns screen events into new ProfileBlockedState values and one-off effects. Selecting PENDING
 * looks up the title, text and button labels through the literals provider using fixed keys, and
 * stores them with an icon. A null placeholder type throws PlaceholderException instead. Closing
 * first clears the content back to all-null data and then sends FinishActivity. Each update builds
 * a new ProfileBlockedState rather than changing the old one.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.base.BaseViewModel
import eu.solratec.schwarz.payments.presentation.security.profileblocked.PlaceHolderEnum
import eu.solratec.schwarz.payments.presentation.security.profileblocked.data.PlaceholderException
import eu.solratec.schwarz.payments.presentation.security.profileblocked.data.ProfileBlockedData
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedSideEffect as Effect
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedEvent as Event

internal class ProfileBlockedViewModel(
    private val literalsProvider: InternalSchwarzPayLiteralsProvider,
) : BaseViewModel<Event, ProfileBlockedState, Effect>() {

    /**
     * The displayed texts are whatever the literals provider returns for these keys.
     */
    private val titleKey = "schwarzpay_blockedprofile_title"
    private val textKey = "schwarzpay_blockedprofile_text"
    private val positiveButtonKey = "schwarzpay_blockedprofile_positivebutton"

    /**
     * Starts with empty data, so every field stays null until a placeholder type is selected.
     */
    override fun createInitialState(): ProfileBlockedState {
        return ProfileBlockedState(ProfileBlockedData())
    }

    override fun handleEvent(event: Event) {
        when (event) {

            is Event.PlaceholderTypeSelected -> {
                // The elvis throw turns a missing type into PlaceholderException. The when has one
                // branch because PENDING is the enum's only constant.
                when (event.placeholderType ?: throw PlaceholderException("No type for PlaceHolderView found")) {
                    PlaceHolderEnum.PENDING -> {
                        val title = literalsProvider.get(titleKey)
                        val description = literalsProvider.get(textKey)
                        val buttonText = literalsProvider.get(positiveButtonKey)
                        val iconRes = R.drawable.H

                        // The current state is the receiver here, so updateContent copies its data
                        // and overwrites all four fields.
                        setState {
                            this.updateContent(
                                iconRes = iconRes,
                                title = title,
                                description = description,
                                buttonText = buttonText
                            )
                        }
                    }
                }
            }
            // Content is reset before the effect is sent, so the state already holds all-null data
            // when FinishActivity goes out.
            Event.OnCloseClicked -> {
                setState { this.resetContent() }
                sendEffect { finishActivityEffect() }
            }
        }
    }

    /**
     * Update the view content
     */

    private fun ProfileBlockedState.updateContent(
        iconRes: Int,
        title: String?,
        description: String?,
        buttonText: String?
    ): ProfileBlockedState {

        return ProfileBlockedState(
            data = this.data.copy(
                iconRes = iconRes, title = title, description = description, buttonText = buttonText
            )
        )
    }

    /**
     * Resets  the view content to null values
     */
    private fun ProfileBlockedState.resetContent() =
        ProfileBlockedState(data = ProfileBlockedData())

    /**
     * Finish activity that shows this view
     */
    private fun finishActivityEffect() = Effect.FinishActivity
}
