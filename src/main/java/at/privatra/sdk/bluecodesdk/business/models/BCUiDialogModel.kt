/*
 * Parcelable description of a dialog: optional tinted icon, title, message and typed action
 * buttons.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BCUiDialogModel(
    @DrawableRes val iconRes: Int?,
    @ColorRes val iconTintColorRes: Int? = null,
    val limitIconSize: Boolean = true,
    val title: String?,
    val message: String?,
    val actions: List<ActionModel>?
) : Parcelable {

    @Parcelize
    data class ActionModel(val title: String?, val type: Type) : Parcelable {

        /**
         * Not parceled, so it is null after a restore and must be set again; equals and hashCode
         * ignore it too.
         */
        @IgnoredOnParcel
        var action: (() -> Unit)? = null

        enum class Type {
            PRIMARY, ERROR, CANCEL
        }
    }
}
