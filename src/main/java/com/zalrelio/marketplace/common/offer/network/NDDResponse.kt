/*
 * Holds a delivery window whose min and max arrive as strings, plus an optional cut-off time.
 */
package com.zalrelio.marketplace.common.offer.network

import com.google.gson.annotations.SerializedName

data class NDDResponse(@SerializedName("cut_off_time") val cutOffTime: String?, val max: String, val min: String, val text: String)
