/*
 * Keeps, per storage key, the coupon identifiers saved within the last 24 hours, plus a separate
 * boolean coupon-active flag. Each key names its own SharedPreferences file, which holds a JSON
 * map from coupon identifier to save time in milliseconds. Reads drop entries older than 24 hours,
 * and saveCoupon writes that filtered map back with the new entry, which is the point where stale
 * entries leave storage. AndroidAnnotations injects the context, and it must be set before any
 * method runs.
 */
package com.zalrelio.crm.ui.coupon.helper

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class CouponsKeeper {

    @RootContext
    protected open lateinit var context: Context

    /**
     * Never actually returns null: the list is empty when nothing recent is stored.
     */
    open fun getCouponsList(key: String): ArrayList<String>? {
        return ArrayList(getCouponsMap(key).keys)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun getCouponsMap(key: String): Map<String, Long> {
        val preferences = context.getSharedPreferences(key, MODE_PRIVATE)

        val gson = Gson()
        val json = preferences.getString(key, null)
        val type = object : TypeToken<Map<String, Long>>() {}.type

        // Missing JSON makes Gson return null and malformed JSON throws; both cases end as an
        // empty map.
        val result: Map<String, Long>? = try {
            val mapValue: Map<String, Long>? = gson.fromJson(json, type)
            if (mapValue != null) {
                // it's getting all the stored coupons gcn keys with their timestamp value
                // and return the "unexpired" coupon gcn keys, removing all the one older than 24 hours
                mapValue.filter {
                    // Example: an entry saved at time T is kept while the clock reads less than T
                    // + 86,400,000 ms.
                    System.currentTimeMillis() < it.value + TWENTY_FOUR_HOURS_MILLIS
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }

        return result ?: emptyMap()
    }

    open fun saveCoupon(couponGcn: String?, key: String) {
        // it's getting all the previously already won coupons and save a new one
        // with the current timestamp value
        val timestamp = System.currentTimeMillis()
        val couponsList = getCouponsMap(key).toMutableMap()
        // A null gcn is stored under the text "null"; saving an existing gcn replaces its
        // timestamp with the current one.
        couponsList[couponGcn.toString()] = timestamp // Store timestamp as value
        val preferences = context.getSharedPreferences(key, MODE_PRIVATE).edit()
        val json = Gson().toJson(couponsList)
        preferences.putString(key, json)
        // apply writes to disk asynchronously, but later reads through the same preferences
        // already see the new value.
        preferences.apply()
    }

    open fun saveCouponStatus(isCouponActive: Boolean) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(WOF_COUPON_SHARED_PREFS, MODE_PRIVATE)
        sharedPreferences
            .edit()
            .putBoolean(IS_COUPON_ACTIVE, isCouponActive)
            .apply()
    }

    /**
     * Defaults to false until saveCouponStatus has been called.
     */
    open fun getCouponStatus(): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(WOF_COUPON_SHARED_PREFS, MODE_PRIVATE)
        return sharedPreferences.getBoolean(IS_COUPON_ACTIVE, false)
    }

    companion object {
        const val DAILY_SURPRISE_WON_COUPONS_KEY = "daily_surprise_won_coupons_v2"
        const val QUALIFIO_WON_COUPONS_KEY = "qualifio_won_coupons_v2"
        const val WOF_WON_COUPONS_KEY = "won_coupons_v2"
        const val COUPON_UNLOCK_WON_COUPONS_KEY = "coupon_unlock_won_coupons_v2"
        const val SMP_CLAIM_COUPONS_KEY = "smp_ad_coupons_v2"
        const val TWENTY_FOUR_HOURS_MILLIS = 24 * 60 * 60 * 1000
        private const val WOF_COUPON_SHARED_PREFS = "WOF_COUPON_SHARED_PREFS"
        private const val IS_COUPON_ACTIVE = "IS_COUPON_ACTIVE"
    }
}
