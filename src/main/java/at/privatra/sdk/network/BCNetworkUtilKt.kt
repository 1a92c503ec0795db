/*
 * Lets any Context ask whether a network is connected or connecting, by delegating to
 * BCNetworkUtil.
 */
package at.privatra.sdk.network

import android.content.Context

fun Context.isNetworkConnected(): Boolean = BCNetworkUtil.isNetworkConnected(this)
