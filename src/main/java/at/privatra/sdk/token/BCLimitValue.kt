/*
 * Parcelable group of four integer limits: p1w, p1d, p4d, p10d.
 */
package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BCLimitValue(
    val p1w: Int,
    val p1d: Int,
    val p4d: Int,
    val p10d: Int,
) : Parcelable
