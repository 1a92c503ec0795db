/*
 * Gson model that holds only the server timestamp, `tsServer`.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class XtraMetaDataResponse(
    @SerializedName("tsServer")
    val tsServer: Long = 0
)
