/*
 * Wraps a dialog model as a message request for showing.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel

internal class DialogRequest(val model: BCUiDialogModel) : MessageRequest()
