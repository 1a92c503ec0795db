/*
 * Declares one map-backed item with a nullable string key and value, stored under "key" and
 * "value".
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IXtraPointsItem : MapSupport {

    companion object {
        const val KEY = "key"
        const val VALUE = "value"
    }

    var key : String?

    var value : String?

}
