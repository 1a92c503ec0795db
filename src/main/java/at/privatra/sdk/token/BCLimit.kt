/*
 * Parcelable limit bundle of optional value and velocity parts plus per_tx.
 */
package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BCLimit(
    val value: BCLimitValue?,
    val velocity: BCLimitVelocity?,
    val per_tx: Int
) : Parcelable
