/*
 * Shows or dismisses one tagged message dialog in a fragment's child fragment manager. Requests
 * come in directly, or from a notifications flow that subscribeMessageRequests collects and
 * forwards in order. The tag links a shown dialog to later replace and dismiss requests.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.presentation.views.MessageDialog
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest

import timber.log.Timber

/**
 * View Service responsible for showing and dismissing message dialogs within the [currentFragment].
 * The service does not keep track of messages.
 * Dialogs are built from [at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel]
 */
internal class MessageServiceImpl(private val currentFragment: Fragment? = null) : MessageService {

    /**
     * With a null fragment every request does nothing, and request subtypes other than the two
     * below are ignored.
     */
    override fun executeMessageRequest(messageRequest: MessageRequest) {
        when (messageRequest) {
            is DialogRequest -> {
                // An earlier dialog under the tag is dismissed first, so a new request replaces it
                // rather than stacking a second one.
                val fragment =
                    currentFragment?.childFragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as? DialogFragment
                fragment?.dismiss()
                val messageDialog = MessageDialog.createInstance(messageRequest.model)
                messageDialog.isCancelable = false
                currentFragment?.childFragmentManager?.let {
                    // showNow commits at once, so the next request's tag lookup already finds this
                    // dialog.
                    messageDialog.showNow(it, MESSAGE_DIALOG_TAG)
                }
            }
            is DismissRequest -> {
                val fragment =
                    currentFragment?.childFragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as? DialogFragment
                fragment?.dismiss()
            }
        }
    }

    override suspend fun subscribeMessageRequests(viewRequest: ViewRequest<MessageRequest>) {
        viewRequest.notifications.collect {
            Timber.d("Message request $it was received")
            executeMessageRequest(it)
        }
    }

    companion object {
        private const val MESSAGE_DIALOG_TAG = "message_dialog_fragment"
    }
}
