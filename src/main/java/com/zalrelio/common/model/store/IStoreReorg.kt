/*
 * Holds a store reorganization's from and to values as nullable strings, with matching name
 * constants.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface IStoreReorg : MapSupport {

    var from: String?

    var to: String?

    companion object {

        const val TO = "to"
        const val FROM = "from"
    }
}
