/*
 * A title with an optional image URL, made Parcelable by @Parcelize.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class GenericChooserModel(
    val title: String,
    val imageUrl: String? = null
) : Parcelable
