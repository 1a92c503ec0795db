/*
 * A closed set of parcelable profile destinations, so a target can be passed in a Bundle or
 * Intent; only MpWebView carries arguments.
 */
package com.zalrelio.common.profile

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class ProfileDirections : Parcelable {

    @Parcelize
    data object AccountSettings : ProfileDirections()

    @Parcelize
    data object PrivaTraProfile : ProfileDirections()

    /**
     * A plain class rather than a data class, so equality and hashing go by identity, not by url,
     * title and flag.
     */
    @Parcelize
    class MpWebView(
        val url: String,
        @StringRes
        val titleRes: Int,
        val shouldGoBackInWebView: Boolean,
    ) : ProfileDirections()

    @Parcelize
    data object Umbrella : ProfileDirections()

    @Parcelize
    data object MergeCard : ProfileDirections()

    @Parcelize
    data object DigitalReceipts : ProfileDirections()

    @Parcelize
    data object MPaySettings : ProfileDirections()
}
