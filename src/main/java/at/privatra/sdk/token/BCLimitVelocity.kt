/*
 * Parcelable pair of integer velocity limits, p1h and p1d, used by BCLimit.
 */
package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BCLimitVelocity(
    val p1h: Int,
    val p1d: Int,
) : Parcelable
