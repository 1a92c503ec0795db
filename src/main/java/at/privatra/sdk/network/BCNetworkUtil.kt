/*
 * Answers network questions from Android system services: which country the device is in, whether
 * the active connection counts as slow, and whether any connection is up. getCountryCode tries its
 * sources in a fixed order and upper-cases the first non-null answer. The two connectivity checks
 * each read ConnectivityManager.activeNetworkInfo on their own. Nothing is cached, so every call
 * queries the services again.
 */
package at.privatra.sdk.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.utils.tryOrNull

object BCNetworkUtil {
    /**
     * Returns the ISO country code of the registered mobile network, or null when it is empty, so
     * that the caller falls through to its next source.
     */
    private fun getTelephonyCountryCode(context: Context): String?
    {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountry = tm.networkCountryIso
        if (networkCountry.isNotEmpty())
        {
            return networkCountry
        }
        return null
    }

    @SuppressLint("MissingPermission")
    fun getCountryCode(context: Context): String?
    {
        // Order of precedence: a forced code from settings, then the mobile network, then the last
        // known location; a null from any step moves on to the next.
        with(DependencyProvider) {
            val countryCode = settingsRepository.forcedCountryCode
                    ?:
                    tryOrNull { getTelephonyCountryCode(context) }
                            ?:
                            locationService.countryCodeOfLastKnownLocation

            // Upper-cases whichever source answered, so "at" becomes "AT"; the result is null only
            // when all three sources give null.
            return countryCode?.uppercase()
        }
    }

    /**
     * Returns true when nothing is connected, when the connection is neither Wi-Fi nor mobile, or
     * when it is a 2G mobile subtype; it returns false for Wi-Fi and for every other mobile
     * subtype. For example, connected LTE gives false, while a connected Ethernet network gives
     * true.
     */
    @SuppressLint("MissingPermission")
    fun isBadNetwork(context: Context): Boolean
    {
        //2G is slow
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info != null && info.isConnected)
        {
            //wifi is good
            if (info.type == ConnectivityManager.TYPE_WIFI)
            {
                return false
            }
            else if (info.type == ConnectivityManager.TYPE_MOBILE)
            {
                //2g is bad: one of GPRS, EDGE, 1XRTT, CDMA, GSM; any other mobile network is not bad
                if (info.subtype != TelephonyManager.NETWORK_TYPE_GPRS
                        && info.subtype != TelephonyManager.NETWORK_TYPE_EDGE
                        && info.subtype != TelephonyManager.NETWORK_TYPE_1xRTT
                        && info.subtype != TelephonyManager.NETWORK_TYPE_CDMA
                        && info.subtype != TelephonyManager.NETWORK_TYPE_GSM)
                {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Also counts a connection that is still being set up; returns false when there is no active
     * network.
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }
}
