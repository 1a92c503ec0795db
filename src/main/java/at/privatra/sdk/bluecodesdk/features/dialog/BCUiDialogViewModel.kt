/*
 * Holds the dialog model for the fragment and exposes its fields through read-only getters;
 * dialogModel must be assigned first, since each computed getter reads it.
 */
package at.privatra.sdk.bluecodesdk.features.dialog

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest

class BCUiDialogViewModel(context: Application) : ViewModel() {

    /**
     * Set by the fragment from its arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogModel: BCUiDialogModel

    val navigationRequest: ViewRequest<NavigationRequest> = ViewRequestImpl<NavigationRequest>()

    /**
     * Falls back to an empty list, so callers can iterate without a null check.
     */
    val buttons: List<BCUiDialogModel.ActionModel>
        get() = dialogModel.actions ?: listOf()

    val icon: Drawable? get() = dialogModel.iconRes?.let { null }

    val limitIconSize get() = dialogModel.limitIconSize

    val message get() = dialogModel.message

    val title get() = dialogModel.title
}
