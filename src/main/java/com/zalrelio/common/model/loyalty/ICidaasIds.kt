/*
 * Declares a MapSupport type with one nullable string, android, whose name a constant repeats.
 */
package com.zalrelio.common.model.loyalty

import com.schwarz.crystalapi.MapSupport

interface ICidaasIds: MapSupport {

    var android: String?
    companion object {
        const val ANDROID = "android"
    }


}
