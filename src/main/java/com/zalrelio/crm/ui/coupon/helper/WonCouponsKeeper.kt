/*
 * Keeps a list of won-coupon strings, stored as JSON, and a flip-animation flag in
 * SharedPreferences. Each value lives in its own preferences file, named after its key.
 */
package com.zalrelio.crm.ui.coupon.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.androidannotations.annotations.EBean

@EBean
class WonCouponsKeeper {
    companion object {
        const val WON_COUPONS_KEY = "won_coupons"
        const val WON_COUPON_FLIP_ANIM = "won_coupon_flip_anim"
    }

    /**
     * Returns null when nothing was saved, because Gson gives null for a null string. A saved null
     * list is written as "null" and also comes back as null.
     */
    fun getWonCouponsList(context: Context): ArrayList<String>? {
        val sharedPrefs = context.getSharedPreferences(WON_COUPONS_KEY, Context.MODE_PRIVATE)

        val gson = Gson()
        val json = sharedPrefs.getString(WON_COUPONS_KEY, null)
        val type = object : TypeToken<ArrayList<String>>() {}.type

        return gson.fromJson(json, type)
    }

    fun saveWonCouponsList(wonCouponsList: ArrayList<String>?, context: Context) {
        val sharedPrefs = context.getSharedPreferences(WON_COUPONS_KEY, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()

        val gson = Gson()
        val json = gson.toJson(wonCouponsList)

        editor.putString(WON_COUPONS_KEY, json)
        // apply updates memory at once but writes to disk asynchronously.
        editor.apply()
    }

    fun setFlipAnimationShow(context: Context, show: Boolean) {
        val sharedPrefs = context.getSharedPreferences(WON_COUPON_FLIP_ANIM, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(WON_COUPON_FLIP_ANIM, show)
        editor.apply()
    }

    /**
     * Defaults to false, so the animation stays hidden until setFlipAnimationShow stores true.
     */
    fun shouldShowFlipAnimation(context: Context) = context.getSharedPreferences(
        WON_COUPON_FLIP_ANIM, Context.MODE_PRIVATE
    ).getBoolean(WON_COUPON_FLIP_ANIM, false)
}
